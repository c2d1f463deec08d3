/*
 * Opens the app's screens, dialogs and external links for a calling Activity, mostly by building
 * an explicit Intent and putting extras under fixed string keys that the target screens read. Some
 * routes first look up data through StoreManager callbacks or the suspending UsersRepo call. These
 * open nothing when the lookup yields null, and they only decide the final screen once the data is
 * there. Routes that end a flow finish the caller after starting the next screen. The decline
 * dialog is shown as a fragment through the inherited showFragment, and mainFrame reports the
 * container id.
 */
package com.bralador.bralador.managers.router

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bralador.bralador.R
import com.bralador.bralador.activities.AccountExistsActivity
import com.bralador.bralador.activities.BigProfileImageActivity
import com.bralador.bralador.activities.ChatThreadActivity
import com.bralador.bralador.activities.ConnectionsActivity
import com.bralador.bralador.activities.CreateAccountActivity
import com.bralador.bralador.activities.EmailLoginActivity
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity
import com.bralador.bralador.activities.PhoneLoginEnterNameActivity
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity
import com.bralador.bralador.activities.ReactionsActivity
import com.bralador.bralador.activities.ResetPasswordActivity
import com.bralador.bralador.activities.ResetPasswordSentActivity
import com.bralador.bralador.activities.SettingsActivity
import com.bralador.bralador.activities.VideoViewActivity
import com.bralador.bralador.activities.ViewedYourProfileActivity
import com.bralador.bralador.activities.WebViewActivity
import com.bralador.bralador.activities.delete.DeleteAccountActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.base.ActionbarTheme
import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity

/**
 * storeManager serves the callback lookups for users, rooms and messages, userManager supplies the
 * signed-in user for self-profile checks, and usersRepo serves the suspending profile lookup;
 * logger goes only to the base router.
 */
open class MainRouter(
    private val storeManager: StoreManager,
    private val userManager: UserManager,
    logger: Logger,
    private val usersRepo: UsersRepo
) : BaseRouterImpl(logger), Router {

    /**
     * Started for a result with request code 101, so the caller gets the outcome in
     * onActivityResult under that code.
     */
    override fun showEmailLogin(activity: Activity) {
        activity.startActivityForResult(
            Intent(activity, EmailLoginActivity::class.java),
            101
        )
    }

    override fun showLoginMethod(activity: Activity) {
        activity.startActivity(Intent(activity, WelcomeScreenActivity::class.java))
    }

    override fun showConnectionPage(userId: String, activity: Activity) {
        val intent = Intent(activity, ConnectionsActivity::class.java)
        intent.putExtra("userid", userId)
        activity.startActivity(intent)
    }

    /**
     * The caller is finished right after the start, so Back from account creation does not return
     * to it.
     */
    override fun showCreateAccount(email: String, activity: Activity) {
        val intent = Intent(activity, CreateAccountActivity::class.java)
        intent.putExtra("email", email)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun showViewedYourProfileFragment(users: java.util.ArrayList<User>, activity: Activity) {
        val intent = Intent(activity, ViewedYourProfileActivity::class.java)
        intent.putExtra("users", users)
        activity.startActivity(intent)
    }

    override fun showForgotPassword(email: String, activity: Activity) {
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        intent.putExtra("email", email)
        activity.startActivity(intent)
    }

    override fun showDeleteAccountScreen(activity: Activity) {
        activity.startActivity(Intent(activity, DeleteAccountActivity::class.java))
    }

    /**
     * The profile target depends on the fetched user. If it is the signed-in user, the main screen
     * opens on the MY_PROFILE tab; any other user opens OtherProfileActivity. If the lookup gives
     * null, nothing opens.
     */
    override fun showOtherUserProfileActivity(userId: String, activity: Activity) {
        storeManager.getUserById(userId) { user ->
            user?.let {
                if (it.id == userManager.currentUser.id) {
                    activity.startActivity(
                        MainNavActivity.createIntent(
                            activity,
                            MainNavActivity.MainTab.MY_PROFILE
                        )
                    )
                } else {
                    activity.startActivity(
                        OtherProfileActivity.getIntent(
                            activity,
                            userId
                        )
                    )
                }
            }
        }
    }

    /**
     * The id is compared with the signed-in user before any fetch, so the own-profile case needs
     * no network lookup. Other ids suspend on usersRepo.userById, and the intent uses the id of
     * the returned user rather than the argument.
     */
    override suspend fun showOtherUserProfile(userId: String, activity: Activity) {
        if (userManager.currentUser.id == userId) {
            activity.startActivity(
                MainNavActivity.createIntent(
                    activity,
                    MainNavActivity.MainTab.MY_PROFILE
                )
            )
            return
        }
        usersRepo.userById(userId).let {
            activity.startActivity(
                OtherProfileActivity.getIntent(
                    activity,
                    it.id
                )
            )
        }
    }

    override fun showGroupChatRoom(
        chatRoomId: String,
        activity: Activity,
        chatMessageId: String?,
        finishCallingActivity: Boolean,
        prePopulatedData: PrePopulatedData?,
        isAskMentorQuestionFlag: Boolean?,
        messageContext: String?,
        userContext: String?
    ) {
        // The optional extras are set before the asynchronous lookup, and each is added only when
        // its argument is non-null. The target can then tell an absent value from false or empty.
        val intent = Intent(activity, GroupChatRoomActivity::class.java)
        intent.putExtra("chatroomId", chatRoomId)

        if (userContext != null)
            intent.putExtra("_user_context_", userContext)

        if (prePopulatedData != null)
            intent.putExtra("PRE_POPULATED_CHAT_DATA", prePopulatedData)

        if (isAskMentorQuestionFlag != null)
            intent.putExtra("ASK_MENTOR_QUESTION", isAskMentorQuestionFlag)

        if (messageContext != null)
            intent.putExtra("MESSAGE_CONTEXT", messageContext)

        // The room must resolve before anything opens; a null room drops the whole navigation and
        // leaves the caller running.
        storeManager.getChatRoomById(chatRoomId) {
             it?.let {
                // When a message id is given, the message must also resolve; if it is null,
                // neither the room screen opens nor the caller finishes. The extra stores the id
                // of the resolved message.
                if (chatMessageId != null) {
                    storeManager.getChatMessage(chatMessageId) {
                        it?.let {
                            intent.putExtra("chatMessageId", it.id)
                            activity.startActivityForResult(
                                intent,
                                GroupChatRoomActivity.CHAT_ROOM_REQUEST_CODE
                            )
                            if (finishCallingActivity) {
                                activity.finish()
                            }
                        }
                    }
                } else {
                    // Started for a result under CHAT_ROOM_REQUEST_CODE, like the message branch,
                    // so the caller receives the room's result either way.
                    activity.startActivityForResult(
                        intent,
                        GroupChatRoomActivity.CHAT_ROOM_REQUEST_CODE
                    )
                }

                 // When a message id is given, the caller is finished in the lookup callback instead.
                 if (finishCallingActivity && chatMessageId == null) {
                     activity.finish()
                 }
            }
        }
    }

    /**
     * Every extra is built inside the room callback, so no intent exists unless chatThread.roomId
     * resolves to a room.
     */
    override fun showChatThread(
        chatThread: ChatThread,
        replyToMessageId: String?,
        messageDate: String?,
        activity: Activity,
        prePopulatedData: PrePopulatedData?,
        messageContext: String?,
        forceWriteAsGuest: Boolean
    ) {
        storeManager.getChatRoomById(chatThread.roomId) {
            it?.let {
                val intent = Intent(activity, ChatThreadActivity::class.java)
                intent.putExtra("chatroomId", chatThread.roomId)
                intent.putExtra("chatThread", chatThread)

                if (prePopulatedData != null)
                    intent.putExtra("PRE_POPULATED_CHAT_DATA", prePopulatedData)

                if (messageContext != null)
                    intent.putExtra("MESSAGE_CONTEXT", messageContext)

                // Only a true value is written, so the target sees the key as absent when the flag
                // is false.
                if (forceWriteAsGuest)
                    intent.putExtra("FORCE_WRITE_AS_GUEST", forceWriteAsGuest)

                // Blank reply ids and dates are skipped as well as nulls. For example,
                // replyToMessageId = "  " adds no chatMessageId extra.
                if (!replyToMessageId.isNullOrBlank()) {
                    intent.putExtra("chatMessageId", replyToMessageId)
                }

                if (!messageDate.isNullOrBlank()) {
                    intent.putExtra("chatMessageDate", messageDate)
                }
                activity.startActivity(intent)
            }
        }
    }

    override fun showSettings(activity: Activity) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }

    /**
     * Like account creation, the caller is finished so Back skips the reset form.
     */
    override fun showResetEmailSent(email: String, activity: Activity) {
        val intent = Intent(activity, ResetPasswordSentActivity::class.java)
        intent.putExtra("email", email)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The transition name string from resources is used for the shared-element animation. The
     * image expands from the tapped view only if the target screen tags its view with the same
     * name.
     */
    override fun showBigProfileImage(view: View, imageUrl: String, activity: Activity) {
        val intent = Intent(activity, BigProfileImageActivity::class.java)
        intent.putExtra("imageUrl", imageUrl)
        activity.startActivity(
            intent, ActivityOptions.makeSceneTransitionAnimation(
                activity,
                view,
                activity.getString(R.string.profile_image_select_transition_name)
            ).toBundle()
        )
    }

    override fun showAccountAlreadyExists(provider: String, activity: Activity) {
        val intent = Intent(activity, AccountExistsActivity::class.java)
        intent.putExtra("provider", provider)
        activity.startActivity(intent)
    }

    override fun loadExternalURL(
        url: String,
        withActionBar: Boolean,
        actionbarTheme: ActionbarTheme?,
        activity: Activity
    ) {
        // Video links open in the video player, everything else in the web view
        if (url.endsWith(".mov") || url.endsWith(".mp4")) {
            activity.startActivity(VideoViewActivity.getIntent(activity, url))
        } else {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("WITH_ACTION_BAR", withActionBar)
            intent.putExtra("ACTION_BAR_THEME", actionbarTheme)
            intent.putExtra("URL_TO_LOAD", url)
            activity.startActivity(intent)
        }
    }

    override fun showReactingUsers(chatMessage: ChatMessage, activity: Activity) {
        val intent = Intent(activity, ReactionsActivity::class.java)
        intent.putExtra("chatMessage", chatMessage)
        activity.startActivity(intent)
    }

    /**
     * The dialog gets the chatroom as an argument and is added to the back stack, so Back
     * dismisses it; a fresh transaction from the same FragmentManager is passed along.
     */
    override fun showPersonalDeclineConfirmDialog(chatroom: ChatRoom, sfm: FragmentManager) {
        val clazz = DeclinePersonalMessageDialog::class.java
        val settings = RoutingSettings.Builder().addToBackStack()
            .addArg("chatroom", chatroom).build()
        showFragment(clazz, sfm, sfm.beginTransaction(), settings)
    }

    override fun openLinkOutTheApp(context: Context, uri: Uri) {
        // Nothing opens when no installed app can handle the uri.
        try {
            // An implicit ACTION_VIEW lets the system pick an outside app for the uri.
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showPhoneLogin(activity: Activity) {
        activity.startActivity(Intent(activity, PhoneLoginEnterNumberActivity::class.java))
    }

    override fun showPhoneCodeLogin(activity: Activity) {
        activity.startActivity(Intent(activity, PhoneLoginEnterCodeActivity::class.java))
    }

    override fun openPhoneLoginEnterName(activity: Activity) {
        activity.startActivity(Intent(activity, PhoneLoginEnterNameActivity::class.java))
    }

    /**
     * The id of the main container view, reported through the router's mainFrame member.
     */
    override fun mainFrame() = R.id.mainFrame
}
