/*
 * Completes the user lookup that ChatUsersCallback started. It attaches each matching
 * SimilarityUser to its User by id and caches the users on the ChatManager. It then stores or
 * extends the room's metadata according to the request mode and calls showConnections.
 */
package app.chat2;

import app.chat.BaseRequestCallback;
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.List;

public final class UserSimilarityCallback extends BaseRequestCallback {
    public final ChatUsersCallback request;
    public final List users;
    public final UsersMetaData metaData;

    public UserSimilarityCallback(ChatUsersCallback chatUsersCallback, List list, UsersMetaData usersMetaData) {
        super();
        this.request = chatUsersCallback;
        this.users = list;
        this.metaData = usersMetaData;
    }

    @Override
    public final void onSuccess(Object object) {
        List similarityUsers = (List) object;
        // A null similarity response ends here, and showConnections is not called for this
        // request.
        if (similarityUsers == null) {
            return;
        }
        List list = this.users;
        for (int n2 = 0; n2 < list.size(); ++n2) {
            User user = (User) list.get(n2);
            for (int n = 0; n < similarityUsers.size(); ++n) {
                SimilarityUser similarityUser = (SimilarityUser) similarityUsers.get(n);
                // The first SimilarityUser with an equal userId wins; a user with no match keeps
                // its current similarityUser value.
                if (!user.getId().equals(similarityUser.userId)) continue;
                user.similarityUser = similarityUser;
                break;
            }
        }
        ChatUsersCallback request = this.request;
        ChatManager chatManager = request.presenter;
        String string = request.roomId;
        chatManager.cacheUsers(list);
        // Mode 0 replaces the room's entry with this response. Any other mode appends to the users
        // of the stored entry, which must already exist, or get() returns null and addAll throws.
        if (request.mode == 0) {
            this.metaData.users = list;
            chatManager.metaDataByRoomId.put(string, this.metaData);
        } else {
            UsersMetaData usersMetaData = (UsersMetaData) chatManager.metaDataByRoomId.get(string);
            usersMetaData.users.addAll(list);
            chatManager.metaDataByRoomId.put(string, usersMetaData);
        }
        // The response metadata is shown in both modes, so after an append it holds only the new
        // batch and not the merged list.
        request.responder.showConnections(this.metaData);
    }
}
