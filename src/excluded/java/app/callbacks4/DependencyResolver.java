/*
 * Resolves one of three dependencies from Injector each time invoke() runs, chosen by the kind
 * fixed at construction: 0 yields an EventSink and 1 a ChatSender. Every lookup passes the same
 * b_2.w(activity) argument and two nulls, so only the requested class differs between branches.
 */
package app.callbacks4;

import android.support.v4.media.session.b_2;

import com.bralador.bralador.activities.PersonalChatRoomActivity;

import kotlin.jvm.functions.Function0;

import analytics.EventSink;
import app.common.ToastPresenter;
import app.threading2.ChatSender;
import injection.Injector;

public final class DependencyResolver implements Function0 {
    public final int kind;
    public final PersonalChatRoomActivity activity;

    public DependencyResolver(PersonalChatRoomActivity personalChatRoomActivity, int i) {
        this.kind = i;
        this.activity = personalChatRoomActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Injector.resolve(EventSink.class, b_2.w(this.activity), null, null);
            case 1:
                return Injector.resolve(ChatSender.class, b_2.w(this.activity), null, null);
            // Any kind other than 0 or 1, negatives included, resolves a ToastPresenter.
            default:
                return Injector.resolve(ToastPresenter.class, b_2.w(this.activity), null, null);
        }
    }
}
