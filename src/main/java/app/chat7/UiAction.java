/*
 * Empty abstract base that DefaultKind extends; it holds no state.
 */
package app.chat7;

public abstract class UiAction {
    public UiAction() {
    }
}
