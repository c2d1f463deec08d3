package androidx.lifecycle

class u_2(
    @JvmField val flow: `as`.j_2<Any?>,
    @JvmField val oldInt: Int
) : suspend (Any?) -> Unit {
    // Collects the flow into the receiver: a live data scope for 0, a producer scope otherwise
    override suspend fun invoke(t: Any?) {
        // Any oldInt other than 0 takes this branch, so the receiver must be a zr.s_2.
        when (oldInt) {
            0 -> flow.e(s_2(t as w0_2<Any?>, 1))
            else -> flow.e(`as`.p_2(t as zr.s_2<Any?>, 0))
        }
    }
}
