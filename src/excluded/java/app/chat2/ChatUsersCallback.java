/*
 * Handles a room's users metadata response. For a non-empty list it drops the current user,
 * gathers the remaining ids and asks userApi for similarity data, leaving UserSimilarityCallback
 * to finish the work. Otherwise it passes the metadata, which may be null, straight to
 * showConnections.
 */
package app.chat2;

import app.chat.BaseRequestCallback;
import app.country.ui.ChatHelper;
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.ArrayList;
import java.util.List;

public final class ChatUsersCallback extends BaseRequestCallback {
    public final ChatManager presenter;
    public final ChatHelper responder;
    public final int mode;
    public final String roomId;

    public ChatUsersCallback(ChatManager chatManager, ChatHelper chatHelper, int mode, String roomId) {
        super();
        this.presenter = chatManager;
        this.responder = chatHelper;
        this.mode = mode;
        this.roomId = roomId;
    }

    @Override
    public final void onSuccess(Object object) {
        UsersMetaData metaData = (UsersMetaData) object;
        if (metaData != null) {
            List<User> users = metaData.users;
            if (users != null && users.size() != 0) {
                List<User> roomUsers = metaData.users;
                ChatManager chatManager = this.presenter;
                // Removes from metaData.users itself, matching by User.equals, so the follow-up
                // callback receives this same list without the current user.
                roomUsers.remove(chatManager.sessionProvider.getCurrentUser());
                ArrayList<String> arrayList = new ArrayList<String>();
                for (int n = 0; n < roomUsers.size(); ++n) {
                    arrayList.add(roomUsers.get(n).getId());
                }
                // The return skips showConnections here because the follow-up callback shows the
                // users. If only the current user was in the room, an empty id list is still sent.
                chatManager.userApi.getSimilarityUsers(arrayList).enqueue(new UserSimilarityCallback(this, roomUsers, metaData));
                return;
            }
        }
        this.responder.showConnections(metaData);
    }
}
