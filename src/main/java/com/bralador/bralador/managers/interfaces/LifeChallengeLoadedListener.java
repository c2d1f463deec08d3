/*
 * Callback that receives the loaded list of life-challenge items.
 */
package com.bralador.bralador.managers.interfaces;

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;

import java.util.List;

public interface LifeChallengeLoadedListener
{
	void onLifeChallengesReceived(List<LifeChallengeItem> invitationList);
}
