/*
 * Static helper that forwards its arguments to AppNavigator.openChat, passing null and false for
 * the last two parameters.
 */
package app.threading2;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import app.chat.AppNavigator;
import app.theme2.ThemedActivity;

public interface ChatSender {

    static void send(ChatSender chatSender, ChatThread chatRoom, String nameForHeader, String currentUserId, ThemedActivity activity, PrePopulatedData data) {
        // Throws ClassCastException unless chatSender is also an AppNavigator.
        AppNavigator openChat = (AppNavigator) chatSender;
        openChat.openChat(activity, data, chatRoom, nameForHeader, currentUserId, null, false);

    }
}
