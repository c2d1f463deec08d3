/*
 * Saved frame for a suspended NavigationAction.processScroll call. It keeps a nested scroll event
 * and a ScrollEvent in fields, which processScroll fills; this class only writes result and label.
 * On resume it flags label with its top bit and re-enters processScroll with a null argument.
 */
package app.wiring;

import nested.NestedScrollEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PendingScrollContinuation extends ContinuationImpl {
    public NestedScrollEvent request;
    public Object result;
    public int label;
    public ScrollEvent scroller;
    public final NavigationAction navigation;

    public PendingScrollContinuation(NavigationAction navigationAction, ContinuationImpl continuation2) {
        super(continuation2);
        this.navigation = navigationAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return NavigationAction.processScroll(this.navigation, null, this);
    }
}
