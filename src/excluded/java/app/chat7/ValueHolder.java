/*
 * Keeps one final reference to a ConversationsViewModel, set once in the constructor.
 */
package app.chat7;

public final class ValueHolder {
    public final ConversationsViewModel target;

    public ValueHolder(ConversationsViewModel conversationsViewModel) {
        this.target = conversationsViewModel;
    }
}
