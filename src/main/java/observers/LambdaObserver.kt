package observers

import androidx.lifecycle.Observer

/** Observer that hands each value to [function]. */
class LambdaObserver(
    private val function: (Any?) -> Unit,
    private val flags: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
