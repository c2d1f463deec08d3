/*
 * Adapts a QuestionnaireAnswersRequest and a DragController into a ChatPayload that scrolls by an
 * amount and returns what was consumed.
 */
package app.wiring;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class FlingDecayAdapter implements ChatPayload {
    public final DragController animationSpec;
    public final QuestionnaireAnswersRequest state;

    public FlingDecayAdapter(QuestionnaireAnswersRequest scrollState, DragController controller) {
        this.state = scrollState;
        this.animationSpec = controller;
    }

    @Override
    public final float scrollBy(float velocity) {
        // A non-zero amount is refused with a FlingCancellationException when canScroll returns
        // false; a zero amount always goes through.
        if (!(Math.abs(velocity) == 0.0f || ((Boolean) this.state.canScroll.invoke()).booleanValue())) {
            throw new FlingCancellationException("The fling animation was cancelled");
        }
        QuestionnaireAnswersRequest qu = this.state;
        long e = qu.adjustOffset(qu.toOffset(velocity));
        // The amount is turned into an offset and adjusted, then dispatched with mode 2. The
        // result is converted back to a delta and adjusted again before it is returned.
        return this.state.adjustDelta(qu.toDelta(this.animationSpec.dispatch(2, e)));
    }
}
