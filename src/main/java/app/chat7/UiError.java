/*
 * Empty abstract base that NotAllowedMoreItemsError extends; it holds no state.
 */
package app.chat7;

public abstract class UiError {
    public UiError() {
    }
}
