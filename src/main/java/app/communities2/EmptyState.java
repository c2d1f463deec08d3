/*
 * Single UiState instance that the view model sets when discover communities is tapped.
 */
package app.communities2;

public final class EmptyState extends UiState {
    public static final EmptyState instance = new EmptyState();
}
