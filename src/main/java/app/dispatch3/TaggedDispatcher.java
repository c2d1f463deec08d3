package app.dispatch3;

import app.callbacks3.CallbackDispatcher;
import chat.callbacks.ChatMessageListener;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.fragments.replies.ReplyClickListener;
import events.EventBus;

/**
 * Pool of recycled items kept as a singly linked list: head is the first free item, and each item
 * links to the next one itself. The shake detector keeps its recycled samples here.
 */
public final class TaggedDispatcher implements ReplyClickListener {
    public final int tag;
    public Object head;

    public TaggedDispatcher(int tag, boolean unused) {
        this.tag = tag;
    }

    /** The chat screens' form: the listener of the given tag for the screen that owns it. */
    public Object target;

    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 23, the thread screen's reply listener: the tapped message is posted to the chat and
     * reply boxes (ChatMessageListener) as the message the next reply answers.
     */
    @Override
    public void onReplyButtonClicked(int position) {
        ChatThreadActivity activity = (ChatThreadActivity) target;
        EventBus.getInstance().post(ChatMessageListener.class, new CallbackDispatcher(activity.getMessages().get(position), 0));
    }

    @Override
    public void onReplyItemSelected(int position) {
        onReplyButtonClicked(position);
    }
}
