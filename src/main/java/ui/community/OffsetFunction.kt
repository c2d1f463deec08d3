package ui.community

import androidx.compose.ui.graphics.GraphicsLayerScope

import androidx.compose.runtime.State

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

/**
 * classId 0 turns a Dp state into a vertical IntOffset. Any other id sets layer alpha from a
 * numeric state, so the state's value type must match the id.
 */
class OffsetFunction(
    @JvmField val offsetState: State<*>,
    @JvmField val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (this.classId) {
            0 -> {
                val density = obj as Density
                // x is 0 and y is the state's value in pixels.
                // Example: 8 dp at density 2.0 rounds to 16 px, which means x 0 and y 16.
                return IntOffset(0, density.run { (offsetState.value as Dp).roundToPx() })
            }
            else -> {
                (obj as GraphicsLayerScope).alpha = (this.offsetState.value as Number).toFloat()
                return Unit
            }
        }
    }
}
