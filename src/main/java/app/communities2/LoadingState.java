/*
 * Single UiState instance that the view model sets when show my communities is tapped.
 */
package app.communities2;

public final class LoadingState extends UiState {
    public static final LoadingState instance = new LoadingState();
}
