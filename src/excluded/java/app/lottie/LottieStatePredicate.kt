/*
 * Answers one of four questions about a LottieSpecHolder, picked by kind: 0 composition or error
 * set, 1 error set, 2 neither set, any other kind composition set.
 */
package app.lottie

class LottieStatePredicate(
    val stateHolder: LottieSpecHolder,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> {
                stateHolder.composition.value != null || stateHolder.error.value != null
            }

            1 -> {
                stateHolder.error.value != null
            }

            2 -> {
                stateHolder.composition.value == null && stateHolder.error.value == null
            }

            else -> {
                stateHolder.composition.value != null
            }
        }
    }
}
