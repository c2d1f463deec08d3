/*
 * Holds the mention state: the last result, a cursor, the mention list and an input text watcher.
 * It registers itself on the shared EventBus as the last step of its constructor.
 */
package app.text2;

import java.util.ArrayList;

import events.EventBus;
import events.EventPoster;

public final class MentionTracker implements EventPoster {
    public Object lastResult;
    public String cursor;
    public final MentionExtractor extractor;
    public final ArrayList mentions;
    public final InputTextWatcher textWatcher;

    public MentionTracker(MentionExtractor mentionExtractor) {
        lastResult = new ArrayList();
        mentions = new ArrayList();
        // The watcher receives this tracker before the extractor field has been assigned.
        textWatcher = new InputTextWatcher(this, 0);
        this.extractor = mentionExtractor;
        EventBus.getInstance().register(new Object[]{this});
    }
}
