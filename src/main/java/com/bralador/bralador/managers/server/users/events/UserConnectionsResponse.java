/*
 * Callback delivering a user's connections wrapped in UsersMetaData.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;

public interface UserConnectionsResponse {

    void onUserConnectionsReceived(UsersMetaData usersMetaData);
}
