/*
 * Shared single instance of the idle UI state, which ChatListViewModel2 sets first.
 */
package app.chat7;

public final class IdleState extends UiState2 {
    public static final IdleState INSTANCE = new IdleState();
}
