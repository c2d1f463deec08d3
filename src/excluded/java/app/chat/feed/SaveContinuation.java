/*
 * Holds the suspended state of SyncRepository.syncKey across resumptions: the repository, key, two
 * entities, a pinned flag, the last result and the step label. invokeSuspend stores the resumed
 * value, sets label's top bit and calls syncKey again with null, null, false and this frame.
 */
package app.chat.feed;

import continuation.ContinuationFrame;

import chat.feed.CommunityFeedMessageEntity;

public final class SaveContinuation extends ContinuationFrame {

    public SyncRepository repository;

    public String key;

    public CommunityFeedMessageEntity firstEntity;

    public CommunityFeedMessageEntity secondEntity;

    public boolean isPinned;

    public Object result;

    public int label;

    public final SyncRepository owner;

    public SaveContinuation(SyncRepository syncRepository, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncKey(null, null, false, this);
    }
}
