/*
 * Click action that passes a session's id, isLive and isRegistered values, in that order, to a
 * three-argument callback.
 */
package jaldaza;

import app.feed.SessionUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mr.n_2;

public final class SessionClickAction implements Function0 {
    public final int $r8$classId;
    public final n_2 callback;
    public final SessionUI session;

    public SessionClickAction(n_2 callback, SessionUI sessionUI, int i) {
        this.$r8$classId = i;
        this.callback = callback;
        this.session = sessionUI;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both ids run the same call, so the id value does not change what happens.
        switch (this.$r8$classId) {
            case 0:
                // The casts throw ClassCastException if isLive or isRegistered holds anything
                // other than a Boolean.
                this.callback.invoke(this.session.id, (Boolean) this.session.isLive, (Boolean) this.session.isRegistered);
                break;
            default:
                this.callback.invoke(this.session.id, (Boolean) this.session.isLive, (Boolean) this.session.isRegistered);
                break;
        }
        return Unit.a;
    }
}
