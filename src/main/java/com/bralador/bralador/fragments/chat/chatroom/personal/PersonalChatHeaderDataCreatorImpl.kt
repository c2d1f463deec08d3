/*
 * Builds the optional header message shown at the top of a personal chat. It first asks the
 * conversation repository for a server-defined header and loads both users' selected goals in
 * parallel. Only when the server gives no usable header does it build one locally, from the
 * buddy-program role, the goals or the connection status. The chosen ChatHeaderData is wrapped
 * with the chat room id, and a null result means no header message.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.content.Context
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.users.models.BuddyProgram
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.network.response.ConversationHeaderResponse
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.utils.getLogTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class PersonalChatHeaderDataCreatorImpl(
    private val context: Context,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val userRepo: MyUserRepo,
    private val conversationRepo: ConversationsRepo,
    private val logger: Logger,
) : PersonalChatHeaderDataCreator {
    /**
     * Both fetches finish before any choice is made, so goals are loaded even when the server
     * header wins.
     */
    override suspend fun createHeaderMessage(otherUser: User, chatRoomId: String): ChatMessageUI.HeaderMessage? {
        val serverHeader = getServerChatHeader(otherUser)
        val (myGoals, otherGoals) = getGoals(otherUser)
        // The name can still be null here; the Goals builders turn a null name into an empty
        // string.
        val otherFirstName = otherUser.firstName ?: otherUser.fullName
        // A header supplied by the server takes precedence over the locally built ones
        val headerData = createServerHeaderData(serverHeader)
            ?: if (isInBuddyToBuddyProgram(otherUser)) {
                // The order matters: isMyBuddy is checked before isMyHelper, so a user with both
                // flags set gets the helper header.
                when {
                    otherUser.buddyProgram?.isMyBuddy == true -> createHelperHeaderData(
                        myGoals,
                        otherGoals,
                        otherUser,
                        otherFirstName
                    )

                    otherUser.buddyProgram?.isMyHelper == true -> createBuddyHeaderData(
                        myGoals,
                        otherGoals,
                        otherUser,
                        otherFirstName
                    )

                    else -> createNotInBuddyProgramChatHeaderData(
                        myGoals,
                        otherGoals,
                        otherUser,
                        otherFirstName
                    )
                }
            } else {
                createNotInBuddyProgramChatHeaderData(myGoals, otherGoals, otherUser, otherFirstName)
            }
        // A null headerData, such as for a blocked user, makes the whole result null.
        return headerData?.let {
            ChatMessageUI.HeaderMessage(
                content = it,
                chatRoomId = chatRoomId
            )
        }
    }

    /**
     * Only the TEXT_ONLY and INTRODUCTION types produce a header, and missing text becomes an
     * empty string rather than skipping the header. A null response or any other type returns
     * null, so the local fallback runs.
     */
    private fun createServerHeaderData(serverHeader: ConversationHeaderResponse?): ChatHeaderData? {
        return when (serverHeader?.type) {
            ConversationHeaderResponse.Type.TEXT_ONLY -> ChatHeaderData.TextHeader(
                serverHeader.textData?.text.orEmpty()
            )
            ConversationHeaderResponse.Type.INTRODUCTION -> ChatHeaderData.IntroductionHeader(
                serverHeader.introductionData?.message.orEmpty()
            )
            else -> null
        }
    }

    private fun createHelperHeaderData(
        myGoals: List<SelectedGoal>,
        otherGoals: List<SelectedGoal>,
        otherUser: User,
        otherUserFirstName: String?
    ): ChatHeaderData = ChatHeaderData.Goals(
        headerTitle = getHeaderTitle(myGoals, otherGoals, otherUser.buddyProgram),
        myGoals = myGoals,
        otherGoals = otherGoals,
        otherUserFirstName = otherUserFirstName.orEmpty(),
    )

    /**
     * This builds the same Goals header as the helper case but also carries the other user's
     * helper introduction. That text is non-blank here, because this builder is only reached after
     * isInBuddyToBuddyProgram passed.
     */
    private fun createBuddyHeaderData(
        myGoals: List<SelectedGoal>,
        otherGoals: List<SelectedGoal>,
        otherUser: User,
        otherUserFirstName: String?
    ): ChatHeaderData = ChatHeaderData.Goals(
        headerTitle = getHeaderTitle(myGoals, otherGoals, otherUser.buddyProgram),
        myGoals = myGoals,
        otherGoals = otherGoals,
        otherUserFirstName = otherUserFirstName.orEmpty(),
        helperIntroductionText = otherUser.buddyProgram?.helperIntroduction
    )

    private fun createNotInBuddyProgramChatHeaderData(
        myGoals: List<SelectedGoal>,
        otherGoals: List<SelectedGoal>,
        otherUser: User,
        otherUserFirstName: String?
    ): ChatHeaderData? {
        // The header depends on connection status only when both goal lists are empty. For
        // example, with no goals of mine and one of theirs, this returns a Goals header.
        return if (myGoals.isEmpty() && otherGoals.isEmpty()) {
            getHeaderByConnectionStatus(otherUser)
        } else {
            ChatHeaderData.Goals(
                headerTitle = getHeaderTitle(myGoals, otherGoals, otherUser.buddyProgram),
                myGoals = myGoals,
                otherGoals = otherGoals,
                otherUserFirstName = otherUserFirstName.orEmpty(),
            )
        }
    }

    /**
     * The title depends on which goal lists are non-empty. Mine [A] and theirs [] gives
     * share_why_you_pursuing, or add_context_to_the_chat when isMyBuddy is true. Mine [] and
     * theirs [B] gives share_your_insights, or kick_off_your_chat when isMyHelper is true. When
     * both lists are non-empty, the title is add_context_to_the_chat.
     */
    private fun getHeaderTitle(
		myGoals: List<SelectedGoal>,
        otherGoals: List<SelectedGoal>,
        buddyProgram: BuddyProgram?
    ): String {
        return when {
            // The helper and buddy builders can reach this case because they don't check for empty
            // lists. The not-in-program path never arrives here with both lists empty.
            myGoals.isEmpty() && otherGoals.isEmpty() -> context.getString(R.string.personal_chat_goals_header_kick_off_your_chat)
            myGoals.isEmpty() && otherGoals.isNotEmpty() ->
                if (buddyProgram?.isMyHelper == true)
                    context.getString(R.string.personal_chat_goals_header_kick_off_your_chat)
                else
                    context.getString(R.string.personal_chat_goals_header_share_your_insights)
            myGoals.isNotEmpty() && otherGoals.isEmpty() ->
                if (buddyProgram?.isMyBuddy == true)
                    context.getString(R.string.personal_chat_goals_header_add_context_to_the_chat)
                else
                    context.getString(R.string.personal_chat_goals_header_share_why_you_pursuing)
            else -> context.getString(R.string.personal_chat_goals_header_add_context_to_the_chat)
        }
    }

    private fun getHeaderByConnectionStatus(otherUser: User): ChatHeaderData? {
        // The when has no else branch, so it must cover every UserConnectionStatus constant, and
        // any new constant needs a branch here. BLOCKED yields null, so no header is shown.
        return when (UserConnectionStatus.NOT_CONNECTED.from(otherUser.connectionStatus)) {
            UserConnectionStatus.NOT_CONNECTED ->
				ChatHeaderData.ChatConnectionStatus.NotConnected(otherUser.firstName ?: otherUser.fullName)
			UserConnectionStatus.PENDING_OTHER ->
				ChatHeaderData.ChatConnectionStatus.PendingOther(otherUser.firstName ?: otherUser.fullName)
			UserConnectionStatus.BLOCKED ->  null
			UserConnectionStatus.PENDING_OWN ->
				ChatHeaderData.ChatConnectionStatus.PendingOwn(otherUser.firstName ?: otherUser.fullName)
			UserConnectionStatus.APPROVED ->
				ChatHeaderData.ChatConnectionStatus.Connected(otherUser.firstName ?: otherUser.fullName)
        }
    }

    /**
     * Both lookups run at the same time on the IO dispatcher. Inside coroutineScope, a failure in
     * one cancels the other and propagates to createHeaderMessage. A null result from the repo
     * becomes an empty list.
     */
    private suspend fun getGoals(otherUser: User): Goals = withContext(Dispatchers.IO) {
        coroutineScope {
            val deferredMyGoals = async { lifeChallengeRepo.getUserSelectedGoals(userRepo.myUser.value!!.id) }
            val deferredOtherUserGoals = async { lifeChallengeRepo.getUserSelectedGoals(otherUser.id) }
            Goals(deferredMyGoals.await() ?: emptyList(), deferredOtherUserGoals.await() ?: emptyList())
        }
    }

    /**
     * Any Exception is logged and turned into null, so a failing server call falls back to the
     * locally built headers instead of aborting.
     */
    private suspend fun getServerChatHeader(otherUser: User): ConversationHeaderResponse? =
        coroutineScope {
            try {
                conversationRepo.getConversationHeader(otherUser.id)
            } catch (e: Exception) {
                logger.e(getLogTag(), "Failed to get ServerChatHeader", e)
                null
            }
        }

    /**
     * This is true only for a non-blank helper introduction. A null buddyProgram or blank text
     * counts as outside the program even when isMyBuddy or isMyHelper is set.
     */
    private fun isInBuddyToBuddyProgram(otherUser: User) = !otherUser.buddyProgram?.helperIntroduction.isNullOrBlank()
}
