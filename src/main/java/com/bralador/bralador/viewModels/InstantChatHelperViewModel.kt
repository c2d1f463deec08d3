/*
 * Contract for the instant-chat helper's view model. Views observe the accepted chat, the
 * available chats and the screen state as LiveData, and they start loading with getAvailableChats.
 * User actions are reported through the click and room-navigation callbacks.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.repositories.model.RepoResponse

import java.util.HashMap

interface InstantChatHelperViewModel {
	fun observeAcceptedChat(): LiveData<RepoResponse<ChatRoom>>

	fun observeAvailableChats(): LiveData<List<InstantChatItem>>

	fun observeScreenState(): LiveData<InstantChatHelperState>

	fun getAvailableChats()

	fun isPromotedBuddy(): Boolean

	fun getLifeChallengesNamesById(): HashMap<String, String>

	fun chatClicked(userId: String, position: Int, openRequests: Int)

	fun letsStartClicked()

	fun userNavigatedIntoTheRoom()

}
