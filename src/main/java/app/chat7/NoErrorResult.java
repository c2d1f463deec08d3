/*
 * UiState2 variant meaning no error, offered as the shared INSTANCE.
 */
package app.chat7;

public final class NoErrorResult extends UiState2 {
    public static final NoErrorResult INSTANCE = new NoErrorResult();
}
