package app.chat7;

/**
 * Base type for ChatItemsError, declaring no members itself.
 */
public abstract class ChatItemsState {
}
