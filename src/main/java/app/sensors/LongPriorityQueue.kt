package app.sensors

/**
 * Min-heap priority queue, whose elements are (Long priority, Int id) tuples.
 */
class LongPriorityQueue {
  lateinit var keys: LongArray
  lateinit var ids: IntArray
  // maps a slot to its heap position; a free slot holds the next free slot
  lateinit var slots: IntArray

  var size = 0
  var freeHead = 0

  /**
   * Add new element to the queue
   * @param key key for priority queue
   * @return slot index of the new element
   */
  fun insert(key : Long): Int {

    // The new element starts at the end of the heap. Keys and ids double in size when full.
    var i = size
    if (i + 1 > keys.size) {
      val capacity = 2*keys.size
      keys = keys.copyInto(LongArray(capacity), 0, 0, keys.size)
      ids = ids.copyInto(IntArray(capacity))
    }
    ++size

    // Grown slots chain each new entry to the next index, so the free list continues past the old
    // end.
    if (freeHead >= slots.size) {
      val next = IntArray(2*slots.size) { idx -> idx + 1 }
      slots.copyInto(next)
      slots = next
    }

    // Takes the head of the free list. The returned slot keeps naming this element as swaps move
    // it.
    val k = freeHead
    freeHead = slots[k]

    keys[i] = key
    ids[i] = k
    slots[k] = i

    while (i > 0) {
      // Parent in a zero-based heap, e.g. i=4 -> 1, i=2 -> 0.
      val parent = ((i+1) shr 1) - 1
      if (keys[parent] > key) {
        swap(parent, i)
        i = parent
      }
      else break
    }

    return k
  }

  fun swap(i: Int, j: Int) {
    var tmp = keys[i]
    keys[i] = keys[j]
    keys[j] = tmp

    val id = ids[i]
    val idj = ids[j]
    ids[i] = idj
    ids[j] = id

    // Re-point both slots at their elements' new heap positions.
    slots[idj] = i
    slots[id] = j
  }
}
