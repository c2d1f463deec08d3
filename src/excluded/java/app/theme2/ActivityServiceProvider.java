/*
 * Supplies one service per call as a no-argument Kotlin function. invoke picks a class by kind and
 * returns e_2.d called with that class, b_2.w of the held BaseChatActivity, and two nulls. Kinds 0
 * to 8 map in order to ToastPresenter, EventSink, ChatRoomService, ChatSender, AppContainer,
 * DateFormatter, UserPermissions, AppNotifier and ChatManager.
 */
package app.theme2;

import android.support.v4.media.session.b_2;

import kotlin.jvm.functions.Function0;

import g.e_2;

import analytics.EventSink;
import app.chat.query.ChatThreadApi;
import app.chat3.ChatManager;
import app.chat6.AppNotifier;
import app.chatrooms.ChatRoomService;
import app.common.ToastPresenter;
import app.events3.AppContainer;
import app.threading2.ChatSender;
import util.date.DateFormatter;
import user.access.UserPermissions;

public final class ActivityServiceProvider implements Function0 {
    /**
     * Selects the class in invoke and is fixed at construction, so one instance always asks for
     * the same class.
     */
    public final int kind;
    public final BaseChatActivity fragment;

    public ActivityServiceProvider(final BaseChatActivity fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return e_2.d(ToastPresenter.class, b_2.w(fragment), null, null);
            }
            case 1: {
                return e_2.d(EventSink.class, b_2.w(fragment), null, null);
            }
            case 2: {
                return e_2.d(ChatRoomService.class, b_2.w(fragment), null, null);
            }
            case 3: {
                return e_2.d(ChatSender.class, b_2.w(fragment), null, null);
            }
            case 4: {
                return e_2.d(AppContainer.class, b_2.w(fragment), null, null);
            }
            case 5: {
                return e_2.d(DateFormatter.class, b_2.w(fragment), null, null);
            }
            case 6: {
                return e_2.d(UserPermissions.class, b_2.w(fragment), null, null);
            }
            case 7: {
                return e_2.d(AppNotifier.class, b_2.w(fragment), null, null);
            }
            case 8: {
                return e_2.d(ChatManager.class, b_2.w(fragment), null, null);
            }
            // Any kind outside 0 to 8, negative values included, asks for ChatThreadApi.
            default: {
                return e_2.d(ChatThreadApi.class, b_2.w(fragment), null, null);
            }
        }
    }
}
