/*
 * Holds one loaded page: its items, the keys for the neighbouring pages, and the counts of items
 * before and after it. Construction validates the counts, and equality and hashing cover all five
 * fields.
 */
package app.coroutines

class PageResult<T : Any>(
    val data: List<T>,
    val prevKey: Any?,
    val nextKey: Any?,
    val itemsBefore: Int,
    val itemsAfter: Int
) {
    init {
        // Int.MIN_VALUE is exempt from the negative check; for example, -1 throws but
        // Int.MIN_VALUE passes.
        if (itemsBefore < 0 && itemsBefore != Int.MIN_VALUE) {
            throw IllegalArgumentException("Position must be non-negative")
        }
        // An empty page is allowed only when neither count is positive; for example, empty data
        // with itemsAfter 3 throws, while empty data with both counts 0 passes.
        if (data.isEmpty() && (itemsBefore > 0 || itemsAfter > 0)) {
            throw IllegalArgumentException("Initial result cannot be empty if items are present in data set.")
        }
        if (itemsAfter < 0 && itemsAfter != Int.MIN_VALUE) {
            throw IllegalArgumentException("List size + position too large, last item in list beyond totalCount.")
        }
    }

    override fun equals(other: Any?): Boolean =
        other is PageResult<*> &&
            data == other.data &&
            prevKey == other.prevKey &&
            nextKey == other.nextKey &&
            itemsBefore == other.itemsBefore &&
            itemsAfter == other.itemsAfter

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Null keys contribute 0, so a page with both keys null hashes from data and the two
        // counts alone.
        result = 31 * result + (prevKey?.hashCode() ?: 0)
        result = 31 * result + (nextKey?.hashCode() ?: 0)
        result = 31 * result + itemsBefore
        result = 31 * result + itemsAfter
        return result
    }
}
