/*
 * Drives a Material 3 bottom sheet to match a Boolean state: run suspends while the sheet is shown
 * or hidden according to visibleState's value.
 */
package ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class VisibilityEffect(
    val sheetState: SheetState,
    val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        val offset = bottomOffset
        // True shows the sheet; false hides it.
        if (visibleState.value) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}
