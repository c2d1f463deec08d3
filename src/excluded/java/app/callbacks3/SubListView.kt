/*
 * A mutable list view over the range of a BackingList that starts at offset and holds size
 * elements. Each operation adds offset to the index, delegates to the parent, and then copies the
 * parent's modification count. A later check can then tell the view's own writes from outside
 * changes to the parent. retainAll works on a persistent copy of the parent's state instead and
 * commits it through the snapshot machinery, retrying when the commit fails.
 */
package app.callbacks3

import app.focus.Check
import immutable.PersistentList
import preconditions.ScreenState

/**
 * end is exclusive: offset 2 and end 5 give size 3, covering parent indices 2, 3 and 4.
 */
class SubListView(private val parent: BackingList, private val offset: Int, end: Int) : MutableList<Any?> {

    /**
     * Stored copy of the parent's count, refreshed after each write made through this view.
     */
    private var modCount = ListSupport.modCountOf(parent)

    override var size: Int = end - offset
        private set

    /**
     * Fails when the parent has been changed other than through this view since the count was last
     * copied.
     */
    private fun checkForComodification() {
        if (ListSupport.modCountOf(parent) != modCount) {
            Check.failConcurrentModification()
        }
    }

    override fun add(element: Any?): Boolean {
        checkForComodification()
        // Inserts just past the view's last element, so parent elements after the range shift
        // right.
        parent.add(offset + size, element)
        ++size
        modCount = ListSupport.modCountOf(parent)
        return true
    }

    override fun add(index: Int, element: Any?) {
        checkForComodification()
        parent.add(offset + index, element)
        ++size
        modCount = ListSupport.modCountOf(parent)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkForComodification()
        // Size and count are updated only when the parent reports a change.
        val result = parent.addAll(offset + index, elements)
        if (result) {
            size += elements.size
            modCount = ListSupport.modCountOf(parent)
        }
        return result
    }

    override fun addAll(elements: Collection<Any?>) = addAll(size, elements)

    override fun clear() {
        // Clearing an empty view does nothing, not even the modification check.
        if (size > 0) {
            checkForComodification()
            parent.removeRange(offset, offset + size)
            size = 0
            modCount = ListSupport.modCountOf(parent)
        }
    }

    override fun contains(element: Any?) = indexOf(element) >= 0

    override fun containsAll(elements: Collection<Any?>) = elements.all { contains(it) }

    override fun get(index: Int): Any? {
        checkForComodification()
        // The index is checked against the view's size, so a read can't reach parent elements
        // outside the range.
        ListSupport.checkIndex(index, size)
        return parent[offset + index]
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        // Scans parent indices and converts a hit back to a view index: with offset 2, a match at
        // parent index 4 returns 2.
        for (i in offset until offset + size) {
            if (element == parent[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty() = size == 0

    override fun iterator() = listIterator()

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in offset + size - 1 downTo offset) {
            if (element == parent[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator() = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        return ListIteratorImpl(this, index - 1)
    }

    /**
     * Removes only the first occurrence, found through indexOf.
     */
    override fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAt(index: Int): Any? {
        checkForComodification()
        val result = parent.removeAt(offset + index)
        --size
        modCount = ListSupport.modCountOf(parent)
        return result
    }

    /**
     * Each element of the argument removes at most one occurrence, so a value repeated in the view
     * stays unless it is repeated in the argument too.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var changed = false
        elements.forEach {
            if (remove(it)) {
                changed = true
            }
        }
        return changed
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkForComodification()
        var result = false
        val from = offset
        val until = from + size
        // The parent's size before the change, used afterwards to work out how many items were
        // removed.
        var itemCount = parent.size

        // Retries until the changed list is committed against the state it was built from.
        while (true) {
            var currentSnapshotId: Int
            var currentState: PersistentList<Any?>
            synchronized(ListSupport.lock) {
                // Head value and snapshot id are read under one lock, so the id matches the state
                // that is copied.
                val currentHead = parent.head.readable().also { currentSnapshotId = it.snapshotId }
                currentState = currentHead.value
            }
            val mutatedState = currentState.builder()
            mutatedState.subList(from, until).retainAll(elements)
            val mutatedList = mutatedState.build()
            // When nothing was removed, the loop ends without writing anything.
            if (mutatedList == currentState) break
            val currentGlobalSnapshot: Snapshot
            synchronized(SnapshotObject) {
                currentGlobalSnapshot = takeGlobalSnapshot()
                result = ListSupport.commitRecord(
                    parent.head.writableRecord(parent, currentGlobalSnapshot),
                    currentSnapshotId,
                    mutatedList,
                    true
                )
            }
            // The snapshot is applied whether or not the commit succeeded; a failed commit goes
            // round the loop again with fresh state.
            applySnapshot(currentGlobalSnapshot, parent)
            if (result)
                break
        }

        // With a parent size of 10 before and 7 after, removeCount is 3 and the view shrinks by 3.
        val removeCount = itemCount - parent.size
        if (removeCount > 0) {
            modCount = ListSupport.modCountOf(parent)
            size -= removeCount
        }
        return removeCount > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        // Unlike get, set checks the index before checking for modification.
        ListSupport.checkIndex(index, size)
        checkForComodification()
        val result = parent.set(index + offset, element)
        modCount = ListSupport.modCountOf(parent)
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Bounds are relative to this view, while the new view's offsets are absolute in the
        // parent: offset 2 and subList(1, 3) cover parent indices 3 and 4.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size) {
            ScreenState.fail("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return SubListView(parent, fromIndex + offset, toIndex + offset)
    }
}
