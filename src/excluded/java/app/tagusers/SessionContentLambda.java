/*
 * Captures ten values and passes them on to com.bumptech.glide.c_2.f each time it is invoked with
 * a composer, using b1.j_2.E(1) as the mask. Both changedArg and the constructor's changed
 * argument are unused.
 */
package app.tagusers;

import flow.i1_2;

import b1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.p_2;

public final class SessionContentLambda implements Function2 {
    public final i1_2 titleState;
    public final i1_2 subtitleState;
    public final Function2 body;
    public final Function1 onCancel;
    public final Function0 onConfirm;
    public final Function1 onChange;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final i1_2 scrollState;
    public final p_2 modifier;

    /**
     * Fields are stored in the order they are later passed to f, so a new parameter has to go in
     * the same position in both places.
     */
    public SessionContentLambda(i1_2 titleState, i1_2 subtitleState, Function2 body, Function1 onCancel, Function0 onConfirm, Function1 onChange, Function0 onOpen, Function0 onClose, i1_2 scrollState, p_2 modifier, int changed) {
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.body = body;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onChange = onChange;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.scrollState = scrollState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // The mask comes from a fixed 1 on every call, so the change bits passed in changedArg
        // never reach f.
        int flags = b1.j_2.E(1);
        com.bumptech.glide.c_2.f(this.titleState, this.subtitleState, this.body, this.onCancel, this.onConfirm, this.onChange, this.onOpen, this.onClose, this.scrollState, this.modifier, composer, flags);
        return Unit.a;
    }
}
