/*
 * FocusState variant that carries a PointerState, unlike the stateless singleton variants.
 */
package app.wiring;

import pointer.PointerState;

public final class FocusStateHolder extends FocusState {
    public final PointerState focusState;

    public FocusStateHolder(PointerState focusState) {
        this.focusState = focusState;
    }
}
