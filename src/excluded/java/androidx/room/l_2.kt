package androidx.room

import kotlinx.coroutines.CoroutineScope

/** Suspend block whose work on the tracker is selected by [a]. */
class l_2(
    private val c: m_2,
    private val a: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Modes 0 and 2 share one call; any value other than 0, 1 or 2 runs c.e().
        when (a) {
            0, 2 -> {
                c.c.g()
            }
            1 -> {
                c.c.e(
                    emptyArray(),
                    c.f,
                    c.g
                )
            }
            else -> {
                c.e()
            }
        }
    }
}
