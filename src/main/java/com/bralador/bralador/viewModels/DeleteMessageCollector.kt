/*
 * Each deletion event launches one coroutine per message id in the given scope, so the deletions
 * run on their own and emit returns without waiting for any of them.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.network.response.ConversationDelete
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Deletes the local copies of messages reported as deleted
 */
private class DeleteMessageCollector(
	private val scope: CoroutineScope,
	private val viewModel: PersonalChatViewModelImpl
) : FlowCollector<ConversationDelete> {
	override suspend fun emit(value: ConversationDelete) {
		val list = value.messageIds
		// A null id list is skipped, and an empty list launches nothing.
		list?.forEach {
			scope.launch {
				viewModel.chatRepo.deleteLocalMessageById(it)
			}
		}
	}
}
