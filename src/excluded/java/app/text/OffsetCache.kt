/*
 * Keeps the last horizontal position computed for a text offset in a single key/value slot.
 * resolveOffset needs the ListRow constructor, because it casts source to ListRow. addSuspending
 * treats source as a suspend function instead.
 */
package app.text

import app.layout.FontMatcher
import kotlin.coroutines.jvm.internal.SuspendFunction

class OffsetCache {
    @JvmField
    var cachedValue = 0f

    @JvmField
    var cachedKey: Int

    @JvmField
    val source: Any

    constructor(source: ListRow) {
        this.source = source
        // -1 never equals a key built from a non-negative offset, so the first lookup always
        // computes a value.
        cachedKey = -1
    }

    constructor(cachedKey: Int, source: SuspendFunction) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun resolveOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val row = source as ListRow
        var isBoundary = false
        // Boundary detection runs only for upstream lookups. Otherwise isBoundary stays false, and
        // the key uses slot 1 or 3.
        if (upstream) {
            val line = FontMatcher.getLineForOffset(row.layout, offset, upstream)
            val lineStart = row.layout.getLineStart(line)
            val lineEnd = row.getLineEnd(line)
            isBoundary = offset == lineStart || offset == lineEnd
        }
        // Four slots per offset: primary or secondary position, on a line boundary or not
        val key = offset * 4 + (if (primary) (if (isBoundary) 0 else 1) else (if (isBoundary) 2 else 3))
        // Example: offset 10, primary, not on a boundary, gives key 41. A repeat of that key
        // returns cachedValue without calling the row. With cache false, a miss leaves the old
        // entry in place.
        if (cachedKey != key) {
            val f = if (primary) row.getPrimaryHorizontal(offset, upstream) else row.getSecondaryHorizontal(offset, upstream)
            if (cache) {
                cachedKey = key
                cachedValue = f
            }
            return f
        }
        return cachedValue
    }

    suspend fun addSuspending(f: Float) {
        val delta = (source as suspend (Float) -> Float)(f)
        // Only the value changes. cachedKey stays the same, so the next hit on that key returns
        // the adjusted value.
        cachedValue += delta
    }
}
