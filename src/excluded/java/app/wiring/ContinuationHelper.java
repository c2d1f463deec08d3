/*
 * Saved frame for a suspended NavigationAction.awaitIdle call. On resume it records the result and
 * flags label with its top bit. It then calls awaitIdle again with the stored navigation, so that
 * call continues where it stopped instead of starting over.
 */
package app.wiring;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationHelper extends ContinuationImpl {
    public Object result;
    public int label;
    public final NavigationAction navigation;

    public ContinuationHelper(NavigationAction navigationAction, ContinuationImpl continuation2) {
        super(continuation2);
        this.navigation = navigationAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return NavigationAction.awaitIdle(this.navigation, this);
    }
}
