/*
 * Handle for one waiter parked in a MutableFlow's ring buffer. It remembers the slot's absolute
 * index, the element and the continuation, so dispose can find the slot again.
 */
package flow;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public final class SlotCancellation implements DisposableHandle {
    public final long index;
    public final Object element;
    public final CancellableContinuation continuation;
    public final MutableFlow slot;

    public SlotCancellation(MutableFlow flow, long index, Object element, CancellableContinuation continuation) {
        this.slot = flow;
        this.index = index;
        this.element = element;
        this.continuation = continuation;
    }

    // Clears this waiter from the buffer if it is still queued there
    @Override
    public final void dispose() {
        MutableFlow flow = this.slot;
        // The check and the clearing happen under the flow's lock, so the buffer cannot move
        // between them.
        synchronized (flow) {
            // An index below headIndex has already been consumed, so there is nothing to clear.
            if (this.index < flow.headIndex()) {
                return;
            }
            Object[] buffer = flow.buffer;
            long slotIndex = this.index;
            // The absolute index is masked to a slot, which picks the right slot only when the
            // buffer length is a power of two. Example: length 8 and index 13 give slot 5. If the
            // slot now holds something else, this waiter has already been replaced and nothing is
            // touched.
            if (buffer[((int) slotIndex) & (buffer.length - 1)] != this) {
                return;
            }
            RepositoryFactory.setBufferAt(buffer, slotIndex, RepositoryFactory.EMPTY);
            // The slot is marked EMPTY rather than removed, and cleanupTail then lets the flow
            // trim empty trailing slots.
            flow.cleanupTail();
        }
    }
}
