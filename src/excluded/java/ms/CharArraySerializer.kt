/*
 * Moves a CharArray one char at a time. f decodes the char at index i and stores it at position
 * o.b of o.a, then advances o.b. g wraps an existing array with o.b set to its length. k writes
 * each of the first i chars after its index.
 */
package ms

object CharArraySerializer : s0_2<Char, CharArray, k>(m_2.a) {
    override fun d(o: CharArray) = o.size

    override fun f(decoder: ls.a_2, i: Int, o: k) {
        val c = decoder.h(b, i)
        q0_2.c(o)
        o.a[o.b++] = c
    }

    override fun g(o: CharArray): k {
        val builder = ms.k()
        builder.a = o
        builder.b = o.size
        builder.b(10)
        return builder
    }

    override fun j() = CharArray(0)

    override fun k(encoder: ls.b_2, o: CharArray, i: Int) {
        for (index in 0 until i) {
            val c = o[index]
            // Only this JSON encoder type is accepted here; any other encoder fails this cast with
            // ClassCastException.
            val jsonEncoder = encoder as kotlinx.serialization.json.internal.c_2
            val descriptor = this.b
            jsonEncoder.r(descriptor, index)
            jsonEncoder.l(c)
        }
    }
}
