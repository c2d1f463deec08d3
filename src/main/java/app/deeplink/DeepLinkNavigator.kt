/*
 * Turns link URLs into typed destination objects and opens the screen each one names. A URL goes
 * through parseDeepLink, which fills an AppLinkComponent, then through fromAppLinkComponent, which
 * picks a BaseParcelable destination from its redirect type and fields. A destination that lacks a
 * required id becomes UnrecognizedDeepLink, and navigation only logs that case. navigate or
 * navigateSuspend then starts an activity, hands off to the router, or shows a bottom sheet.
 * saveExternalDeepLink posts recognized destinations to deepLinkLiveData so observers can act on
 * them later, and buildChatUrl builds a link URL from a room id.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.chat6.RegistrationRepository
import app.config.ConfigLookup
import app.threading2.ChatSender
import app.ui.content.ContentPostDisplayData
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavActivity.MainTab
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.activities.loyalty.MideZoProgressActivity
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.launchmanager.AppLinkComponent
import com.bralador.bralador.managers.launchmanager.RedirectType as ProfileSection
import com.bralador.bralador.managers.launchmanager.from
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import preferences.GeneralPreferences

/**
 * Implements DeepLinkHandler and holds the repositories, router and logger that the parsing and
 * navigation methods below rely on.
 */
class DeepLinkNavigator(
    val context: Context,
    val chatSender: ChatSender,
    val chatThreadService: ChatThreadService,
    val userStore: MyUserRepo,
    val storeManager: StoreManager,
    val conversationsRepo: ConversationsRepo,
    val registrationRepository: RegistrationRepository,
    val usersRepo: UsersRepo,
    val myCommunitiesRepo: MyCommunitiesRepo,
    val generalPreferences: GeneralPreferences,
    val gson: com.google.gson.Gson,
    val router: Router,
    val logger: LogFacade,
) : DeepLinkHandler {

    /**
     * Used as the log tag on every logger call in this class.
     */
    val tag: String = DeepLinkNavigator::class.java.simpleName

    @JvmField
    val deepLinkLiveData = MutableLiveData<BaseParcelable>()

    /**
     * For room id "r1" this returns baseURL + "/?roomId=r1&roomType=GROUP&redirectType=CHAT". For
     * null it returns baseURL + "/?redirectType=COMMUNITIES", which points to the communities tab
     * instead of a chat.
     */
    fun buildChatUrl(chatRoomId: String?): String {
        var query = ""
        chatRoomId?.let {
            query = "/?roomId=${it}&roomType=GROUP&redirectType=CHAT"
        } ?: let {
            query = "/?redirectType=COMMUNITIES"
        }
        // The logged text puts a literal " + " between the base URL and the query, but the
        // returned URL does not contain it.
        Log.d(
            "b",
            ConfigLookup.findCurrent().baseURL + " + " + query)
        return ConfigLookup.findCurrent().baseURL + query
    }
    /**
     * The from(uri) extension fills the new component in place, so the component must be populated
     * before it is mapped on the next line.
     */
    fun parseDeepLink(url: String): BaseParcelable {
        logger.info(tag, "call deep link from() with url: $url")
        val uri: Uri = Uri.parse(url)
        val component = AppLinkComponent()
        component.from(uri)
        return fromAppLinkComponent(component)
    }

    fun fromAppLinkComponent(component: AppLinkComponent): BaseParcelable {
        "call deepLinkFromAppLinkComponent() with redirectType: ${component.redirectType}".let { logger.info(tag, it) }

        // Every branch returns. Tab routes are wrapped in MainScreen with the matching tab. Routes
        // that need an id fall back to UnrecognizedDeepLink carrying the original link when that
        // id is null.
        when (component.redirectType) {
            ProfileSection.HOME -> return MainScreen(MainTab.HOME)
            ProfileSection.COMMUNITIES -> return MainScreen(MainTab.COMMUNITIES)
            ProfileSection.JOIN_COMMUNITIES -> return JoinCommunities
            ProfileSection.JOIN_MENTORED_SESSIONS -> return JoinMentoredSessions.INSTANCE
            ProfileSection.CONVERSATIONS -> return MainScreen(MainTab.CONVERSATIONS)
            ProfileSection.EDIT_BIO -> return EditBio
            ProfileSection.LOYALTY_STATUS -> return LoyaltyStatus
            ProfileSection.HELPER_CERTIFICATION_STATUS -> return HelperCertificationStatus
            ProfileSection.MY_PROFILE -> return MainScreen(MainTab.MY_PROFILE)
            // Both redirect types lead to the same profile destination. userId may still be null
            // here, and navigateSuspend checks it.
            ProfileSection.OTHER_PROFILE,
            ProfileSection.NOTIFICATIONS_USER -> return OtherUserProfile(component.userId)
            // A chat link needs roomId. The prefilled hint and text are bundled before the room
            // type is examined, so every chat destination can carry them.
            ProfileSection.CONVERSATIONS_CHAT -> component.roomId?.let { chatId ->
                val prePopulatedData =
                    PrePopulatedData(component.hint, component.prePopulatedText)
                // Only PERSONAL and GROUP are handled. Any other room type, including null, yields
                // UnrecognizedDeepLink.
                when (component.roomType) {
                    RoomType.PERSONAL ->
                        return PersonalChat(chatId, component.messageId, prePopulatedData)

                    // For group rooms threadId takes priority. A link with both roomId and
                    // threadId becomes ThreadChat, and the room id is not passed on. Only
                    // GroupChat receives userContext.
                    RoomType.GROUP ->
                        component.threadId?.let { threadId ->
                            return ThreadChat(
                                threadId = threadId,
                                messageId = component.messageId,
                                messageDate = component.messageDate,
                                prePopulatedData = prePopulatedData,
                                messageContext = component.messageContext
                            )
                        } ?: run {
                            return GroupChat(
                                chatRoomId = chatId,
                                messageId = component.messageId,
                                messageDate = component.messageDate,
                                prePopulatedData = prePopulatedData,
                                messageContext = component.messageContext,
                                userContext = component.userContext
                            )
                        }
                    else -> return UnrecognizedDeepLink( component.originalLink)
                }
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            // The room id field is reused as the session id for this destination.
            ProfileSection.MENTORED_SESSION_INFO ->
                component.roomId?.let { id ->
                    return JaldaZaInfo(id)
                } ?: run {
                    return UnrecognizedDeepLink( component.originalLink)
                }
            // Both review routes read reviewedUserId, and both later open the same
            // FeedbacksActivity.
            ProfileSection.HELPER_REVIEWS -> component.reviewedUserId?.let {
                return HelperReview(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.USER_REVIEWS -> component.reviewedUserId?.let {
                return UserReview(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.CONTENT_POST -> component.postId?.let {
                return ContentPost(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            // Both postId and postCommentId must be present. If either is missing, the result is
            // UnrecognizedDeepLink. The third argument is always false for links parsed here.
            ProfileSection.CONTENT_POST_COMMENT -> component.postId?.let { postId ->
                component.postCommentId?.let { commentId ->
                    return ContentPostComment(
                        postId,
                        commentId,
                        false)
                } ?: return UnrecognizedDeepLink( component.originalLink)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            // The url may be null, and in that case navigateSuspend opens nothing.
            ProfileSection.WEB_PAGE -> return WebPage(component.url)
            ProfileSection.CONTACT_ME -> return ContactMe(component.userEmail, component.userPhone)
            else -> return UnrecognizedDeepLink( component.originalLink)
        }
    }

    /**
     * Fire-and-forget. The coroutine runs in the caller's lifecycle scope and is cancelled with
     * it. The handler logs any exception thrown during navigation so it does not crash the scope.
     */
    fun navigate(deepLink: BaseParcelable, lifecycleScope: LifecycleCoroutineScope, activity: Activity) {
        "call deep link navigate() with DeepLink: $deepLink".let { logger.info(tag, it) }

        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> logger.error(tag, "Failed to navigate to deep link: $deepLink", throwable) }) {
            navigateSuspend(deepLink, lifecycleScope, activity)
        }
    }

    /**
     * Dispatches on the destination type. It is also called recursively by navigateToCommunity
     * with a MainScreen it builds itself.
     */
    suspend fun navigateSuspend(deepLink: BaseParcelable, lifecycleScope: LifecycleCoroutineScope, activity: Activity) {
        "call deep link navigate() with DeepLink: $deepLink".let { logger.info(tag, it) }

        when (deepLink) {
            is MainScreen -> activity.startActivity(MainNavActivity.createIntent(context = context, deepLink = deepLink))
            is JoinCommunities -> activity.startActivity(Intent(context, JoinCommunityActivity::class.java))
            is JoinMentoredSessions -> activity.startActivity(Intent(context, JoinZenneNiaActivity::class.java))
            is WebPage -> deepLink.url?.let { link ->
                activity.openCustomTabIntent(url = link)
            }

            is LoyaltyStatus -> {
                // Opens the loyalty screen only when the current user is already loaded and has
                // loyalty data. Otherwise nothing happens and nothing is logged.
                userStore.myUser.value?.let {
                    it.loyalty?.let {
                        activity.startActivity(LoyaltyProgressActivity.createIntent(context))
                    }
                }
            }

            is HelperCertificationStatus -> {
                activity.startActivity(Intent(activity, MideZoProgressActivity::class.java))
            }

            is JaldaZaInfo -> {
                activity.startActivity(JaldaZaActivity.getIntent(context, sessionId = deepLink.sessionId))
            }

            is GroupChat -> {
                // Group links go through a membership check instead of opening the room directly.
                navigateToCommunity(deepLink, lifecycleScope, activity)
            }

            is PersonalChat -> withContext(
                context = lifecycleScope.coroutineContext) { openPersonalChatRoom(deepLink, activity) }

            is ThreadChat -> {
                withContext(lifecycleScope.coroutineContext) { openThreadChatRoom(deepLink, activity) }
            }

            // Matched by equality rather than by type check, because EditBio is used as a single
            // value.
            EditBio -> {
                activity.startActivity(AboutMeUpdateActivity.getIntent(context, aboutMeType = AboutMeViewModelImpl.AboutMeType.AboutMeBioType))
            }

            is HelperReview -> {
                activity.startActivity(FeedbacksActivity.getIntent(context = activity, userId = deepLink.reviewedUserId))
            }

            is UserReview -> {
                activity.startActivity(FeedbacksActivity.getIntent(context = activity, userId = deepLink.reviewedUserId))
            }

            is OtherUserProfile -> {
                // A profile link without a user id is dropped silently.
                deepLink.userId?.let {
                    withContext(lifecycleScope.coroutineContext) { openUserProfile(deepLink, activity, it) }

                }
            }

            is ContentPost -> {
                activity.startActivity(ContentPostActivity.getIntent(activity, ContentPostDisplayData(deepLink.postId)))
            }

            is ContentPostComment -> {
                activity.startActivity(ContentPostActivity.getIntent(activity, ContentPostDisplayData(deepLink.postId, null, deepLink.commentId)))
            }

            is UnrecognizedDeepLink -> {
                "try to navigate to UnrecognizedDeepLink, where should I go??".let {
                    // Unrecognized links only produce a log line and no screen.
                    logger.info(tag, it)
                }
            }

            is ContactMe -> {
                // A supportFragmentManager is needed to show the sheet, so any other Activity only
                // logs. Email and phone are set on the fragment before show is called.
                if (activity is AppCompatActivity) {
                    activity.supportFragmentManager.let {
                        ContactMeBottomSheetFragment().apply {
                            email = deepLink.email
                            phone = deepLink.phone

                        }.show(it, "ContactMeBottomSheetFragment")
                    }
                } else "it is not right activity".also { logger.info(tag, it) }

            }
        }
    }

    /**
     * Loads the user's communities on the IO dispatcher, then picks between the communities tab
     * and the router based on membership and messageId.
     */
    private suspend fun navigateToCommunity(
        groupChat: GroupChat,
        lifecycleScope: LifecycleCoroutineScope,
        activity: Activity
    ) {
        val chats = withContext(Dispatchers.IO) { myCommunitiesRepo.getMyCommunitiesWithParticipation() }

        // Each element is a pair. Its first part supplies the community id that is compared with
        // chatRoomId.
        val chatIds = chats.map {
            it.first.id
        }

        // Already a member and no specific message requested: open the communities tab directly.
        (chatIds.contains(groupChat.chatRoomId) && groupChat.messageId == null).let { communityIsMember ->
            if (communityIsMember) {
                // Example: chatRoomId "c1" is in the list and messageId is null, so navigation
                // goes to MainScreen(COMMUNITIES, communityId = "c1"). If messageId is "m1", even
                // a member goes through the router so the message can be targeted.
                val mainScreen = MainScreen(MainTab.COMMUNITIES, communityId = groupChat.chatRoomId)
                navigateSuspend(mainScreen, lifecycleScope, activity)
            } else {
                router.showGroupChatRoom(
                    groupChat.chatRoomId, activity, chatMessageId = groupChat.messageId, prePopulatedData = groupChat.prePopulatedData, messageContext = groupChat.messageContext, userContext = groupChat.userContext
                )
            }
        }
    }

    /**
     * Stores a destination for later observers and skips unrecognized links so they never reach
     * the LiveData.
     */
    fun saveExternalDeepLink(deepLink: BaseParcelable) {
        "call saveDeepLinkFromExternalLink() with deepLink: $deepLink".let { logger.info(tag, it) }
        if (deepLink is UnrecognizedDeepLink) {
            "not saving UnrecognizedDeepLink ,deepLink: $deepLink".also { logger.info(tag, it) }
            return
        }
        // postValue delivers on the main thread later. If several values are posted before
        // delivery, observers see only the last one.
        deepLinkLiveData.postValue(deepLink)
    }

}
