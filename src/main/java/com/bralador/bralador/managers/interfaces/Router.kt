package com.bralador.bralador.managers.interfaces

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View

import androidx.fragment.app.FragmentManager

import com.bralador.bralador.fragments.base.ActionbarTheme
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.users.models.User

import java.util.ArrayList

interface Router : BaseRouter {
    fun showLoginMethod(activity: Activity)
    fun openPhoneLoginEnterName(activity: Activity)

    /**
     * actionbarTheme has a default but sits before activity, so callers skipping it must pass
     * activity by name.
     */
    fun loadExternalURL(
        url: String,
        withActionBar: Boolean,
        actionbarTheme: ActionbarTheme? = null,
        activity: Activity
    )

    fun openLinkOutTheApp(context: Context, uri: Uri)

    fun showViewedYourProfileFragment(
        users: ArrayList<User>,
        activity: Activity
    )

    fun showBigProfileImage(view: View, imageUrl: String, activity: Activity)

    fun showCreateAccount(email: String, activity: Activity)

    fun showAccountAlreadyExists(provider: String, activity: Activity)

    fun showEmailLogin(activity: Activity)

    fun showPhoneLogin(activity: Activity)

    fun showPhoneCodeLogin(activity: Activity)

    fun showForgotPassword(email: String, activity: Activity)

    fun showResetEmailSent(email: String, activity: Activity)

    fun showConnectionPage(userId: String, activity: Activity)

    /**
     * Only the last three parameters are optional. The chat thread, reply target, message date and
     * activity are always required.
     */
    fun showChatThread(
        chatThread: ChatThread,
        replyToMessageId: String?,
        messageDate: String?,
        activity: Activity,
        prePopulatedData: PrePopulatedData? = null,
        messageContext: String? = null,
        forceWriteAsGuest: Boolean = false
    )

    /**
     * Every parameter after activity is optional, so callers usually name the ones they pass.
     */
    fun showGroupChatRoom(
        chatRoomId: String,
        activity: Activity,
        chatMessageId: String? = null,
        finishCallingActivity: Boolean = false,
        prePopulatedData: PrePopulatedData? = null,
        isAskMentorQuestionFlag: Boolean? = null,
        messageContext: String? = null,
        userContext: String? = null
    )

    fun showPersonalDeclineConfirmDialog(chatroom: ChatRoom, sfm: FragmentManager)

    fun showDeleteAccountScreen(activity: Activity)

    fun showReactingUsers(chatMessage: ChatMessage, activity: Activity)

    fun showSettings(activity: Activity)

    /**
     * Kept for existing callers. New code goes through the suspending showOtherUserProfile.
     */
    @Deprecated("Deprecated method, please use Router.showOtherUserProfile")
    fun showOtherUserProfileActivity(userId: String, activity: Activity)

    /**
     * This suspends, so it must be called from a coroutine.
     */
    suspend fun showOtherUserProfile(userId: String, activity: Activity)
}
