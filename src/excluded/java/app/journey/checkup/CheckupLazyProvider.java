/*
 * Supplies a value on demand for a JourneyCheckupDialogFragment, and kind chooses which value
 * invoke returns.
 */
package app.journey.checkup;

import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupDialogFragment;

import analytics.EventSink;

import activityresult.EventParams;

import kotlin.jvm.functions.Function0;

public final class CheckupLazyProvider implements Function0 {
    public final JourneyCheckupDialogFragment fragment;
    public final int kind;

    public CheckupLazyProvider(JourneyCheckupDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final JourneyCheckupDialogFragment fragment = this.fragment;
        // Kind 0 resolves an EventSink through EventParams.resolve, passing the result of b_2.w on
        // the fragment and two null arguments; any other kind returns the fragment itself.
        switch (this.kind) {
            case 0:
                return EventParams.resolve(EventSink.class, android.support.v4.media.session.b_2.w(fragment), null, null);
            default:
                return fragment;
        }
    }
}
