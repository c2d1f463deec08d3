/*
 * A Function2 callback that hands its stored host, title, style, timeout and flags, plus the
 * composer it is called with, to UiHelpers.drawEmailLinkText, then returns Unit.
 */
package app.pointer;

import b1.j_2;
import b1.o_2;

import app.events2.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p1.p_2;

import z2.q0_2;

public final class ContentInvoker implements Function2 {
    public final p_2 host;
    public final String title;
    public final q0_2 style;
    public final long timeout;
    public final int flags;

    public ContentInvoker(p_2 host, String title, q0_2 style, long timeout, int flags, int id) {
        this.host = host;
        this.title = title;
        this.style = style;
        this.timeout = timeout;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object id) {
        // The first argument must be an o_2 and the second an Integer, or the casts throw
        // ClassCastException.
        o_2 composer2 = (o_2) composer;
        ((Integer) id).intValue();
        // The last argument is always j_2.E of 1, whatever the stored flags are.
        int flags = j_2.E(1);
        UiHelpers.drawEmailLinkText(host, title, style, timeout, this.flags, composer2, flags);
        return Unit.a;
    }
}
