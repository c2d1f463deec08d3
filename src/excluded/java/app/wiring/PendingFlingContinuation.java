/*
 * Saved frame for a suspended NavigationAction.processFling call. The trackGroup field is left for
 * processFling to fill; this class only writes result and label. Resuming flags label with its top
 * bit and calls processFling again.
 */
package app.wiring;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingFlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NavigationAction navigation;
    public TrackGroupRequest trackGroup;

    public PendingFlingContinuation(NavigationAction navigationAction, ContinuationImpl continuation2) {
        super(continuation2);
        this.navigation = navigationAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return NavigationAction.processFling(this.navigation, null, this);
    }
}
