/*
 * Serializes UShort through its signed Short form: writing encodes value.toShort(), so 65535 is
 * written as -1, and reading converts the decoded value back with toUShort.
 */
package ms

public object UShortSerializer : `is`.a_2<UShort> {
    override val descriptor: ks.e_2 = n0_2.a(z0_2.a, "kotlin.UShort")

    override fun deserialize(decoder: ls.c_2): UShort = decoder.g(
        descriptor
    ).A().toUShort()

    override fun serialize(encoder: ls.d_2, value: UShort) {
        encoder.k(
            descriptor
        ).f(value.toShort())
    }
}
