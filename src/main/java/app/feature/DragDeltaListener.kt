package app.feature

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class DragDeltaListener(
    val onDelta: (Boolean) -> Unit,
    val state: MutableFloatState,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The vertical delta. Example: offset 350 with delta -80 gives 430, clamped to 400.
        val deltaY = available.y
        if (deltaY != 0.0f) {
            // true for a positive delta; a zero delta does not call onDelta.
            onDelta(deltaY > 0.0f)
        }
        // Keeps the accumulated offset within 0..400.
        state.floatValue = (state.floatValue - deltaY).coerceIn(0.0f, 400.0f)
        return Offset.Zero
    }
}
