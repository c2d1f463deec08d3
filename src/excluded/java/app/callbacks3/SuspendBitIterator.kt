package app.callbacks3

/**
 * SuspendBitIterator
 *
 * Yields the values of an [OffsetBitSet] into a sequence: first the entries of its value
 * array, then the offset positions of the set bits in its lower word, then those of its
 * upper word. Run `collect()` inside a `sequence { }` builder.
 */
class SuspendBitIterator(private val bitsSet: OffsetBitSet) {

    suspend fun SequenceScope<Long>.collect() {
        val upper = bitsSet.upperBits
        val lower = bitsSet.lowerBits
        val offset = bitsSet.offset
        val extra = bitsSet.values

        // Extra values come first, in array order and without sorting or removing duplicates.
        if (extra != null) {
            for (x in extra) yield(x)
        }

        if (lower != 0L) {
            for (i in 0 until 64) {
                // Bit i of the lower word yields offset + i. With offset 100, bit 3 gives 103.
                if (lower and (1L shl i) != 0L) {
                    yield(offset + i)
                }
            }
        }
        if (upper == 0L) return

        for (i in 0 until 64) {
            if (upper and (1L shl i) != 0L) {
                // The upper word continues from offset + 64. With offset 100, bit 0 gives 164.
                yield(offset + 64 + i)
            }
        }
    }

}
