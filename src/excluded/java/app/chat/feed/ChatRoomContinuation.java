/*
 * Keeps the suspended state of SyncRepository.refreshEntries (repository, entries, last result,
 * step label); resuming stores the result and re-enters refreshEntries with this frame.
 */
package app.chat.feed;

import continuation.ContinuationFrame;

import java.util.List;

public final class ChatRoomContinuation extends ContinuationFrame {

    public SyncRepository repository;

    public List entries;

    public Object result;

    public int label;

    public final SyncRepository owner;

    public ChatRoomContinuation(SyncRepository syncRepository, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its low bits, then re-enters with null
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshEntries(null, null, this);
    }
}
