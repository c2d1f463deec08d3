/*
 * Shared single instance of the ready UI state, set after a community list has been mapped.
 */
package app.chat7;

public final class ReadyState extends UiState2 {
    public static final ReadyState INSTANCE = new ReadyState();
}
