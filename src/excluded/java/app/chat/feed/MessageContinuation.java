/*
 * Holds the suspended state of SyncRepository.updateEntry: the repository, the entity being
 * written, the last result and the step label. invokeSuspend stores the resumed value, sets
 * label's top bit and calls updateEntry again with null arguments and this frame.
 */
package app.chat.feed;

import continuation.ContinuationFrame;

import chat.feed.CommunityFeedMessageEntity;

public final class MessageContinuation extends ContinuationFrame {

    public SyncRepository repository;

    public CommunityFeedMessageEntity entity;

    public Object result;

    public int label;

    public final SyncRepository owner;

    public MessageContinuation(SyncRepository syncRepository, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = syncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateEntry(null, null, this);
    }
}
