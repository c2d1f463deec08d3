/*
 * Callback receiving a list of promoted users; subtypes such as WorkingPromotedUser can appear in
 * it; tagged UiThreadEventListener.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.managers.server.users.models.PromotedUser;

import java.util.List;

@UiThreadEventListener
public interface PromotedUserListener {

	void onPromotedUsersResponse(List<PromotedUser> promoteUserList);
}
