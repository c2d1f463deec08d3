package app.theme2;

import android.net.Uri;

import androidx.lifecycle.p1_2;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.Objects;

import analytics.AnalyticsManager;

import app.analytics.events.GroupChatClickLink;
import app.analytics.events.ThreadChatClickLink;
import app.callbacks5.StringCallback;
import app.chat7.ChatRoomWorkerViewModel;
import app.chat7.ChatTypeMapping;
import app.chat7.ContextErrorHandler;
import app.chat7.OpenChatThreadCoroutine;
import app.bralador.coroutine.BackgroundSuspendLambda;
import app.parcelable.ChatType;

import xr.f0_2;

/**
 * onMessage gets a link string from the chat and opens it; onError gets a string used to look up a
 * user.
 */
public final class ChatActionListener implements StringCallback {
    public final BaseChatActivity fragment;

    public ChatActionListener(final BaseChatActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMessage(String m) {
        final ChatRoomWorkerViewModel viewModel = (ChatRoomWorkerViewModel) fragment.getChatViewModel();
        Uri uri = Uri.parse(m);
        // A null result is logged as "NONE".
        String s = com.bumptech.glide.c_2.u(uri);
        if (s == null) {
            s = "NONE";
        }
        final ChatRoom chatRoom = viewModel.chatRoom;
        if (chatRoom != null) {
            final ChatType valueOf = ChatType.valueOf(chatRoom.type);
            // An unknown chat type maps to -1; only a mapping value of 2 logs an event, as a
            // thread or group click depending on viewModel.thread.
            final int n = (valueOf == null) ? -1 : ChatTypeMapping.$SwitchMap$app$parcelable$ChatType[valueOf.ordinal()];
            if (n == 2) {
                // requireNonNull throws if the room title or id is null, before anything is
                // opened.
                if (viewModel.thread != null) {
                    ((AnalyticsManager) viewModel.analytics).logEventWithProperties(new ThreadChatClickLink(s, m, Objects.requireNonNull(chatRoom.title), Objects.requireNonNull(chatRoom.getRoomId()), chatRoom.isParticipant));
                } else {
                    ((AnalyticsManager) viewModel.analytics).logEventWithProperties(new GroupChatClickLink(s, m, Objects.requireNonNull(chatRoom.title), Objects.requireNonNull(chatRoom.getRoomId()), chatRoom.isParticipant));
                }
            }
        }
        // Starts OpenChatThreadCoroutine for the link whether or not a chat room or event was
        // present.
        f0_2.A(p1_2.k(viewModel), new ContextErrorHandler(viewModel, 0), null, new OpenChatThreadCoroutine(viewModel, m, null, 1), 2);
    }

    @Override
    public final void onError(final String s) {
        final BaseChatActivity fragment = this.fragment;
        final User user = fragment.getMessageHelper().findUser(s);
        // A string that matches no user does nothing.
        if (user != null) {
            f0_2.A(p1_2.i(fragment.getLifecycle()),
                    null, null,
                    new BackgroundSuspendLambda(fragment, user, null, 28),
                    3);
        }
    }
}
