package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.h0_2
import androidx.lifecycle.MutableLiveData as z0_2
import app.chat.query.ChatThreadApi
import app.chat2.ChatManager
import chat5.ChatRepository
import app.chat6.ChatDependency
import app.chat6.CommunitiesFetcher
import app.chat6.CommunityViewModel
import app.chat6.MessageStore
import app.chat6.RegistrationRepository
import app.chat6.UserRepository
import app.chat7.Me
import app.config.ConfigLookup
import app.coroutines.CoroutineBlock
import app.feature.CommunityFlowLauncher
import app.parcelable.ChatType
import app.threading2.ChatSender
import app.ui.content.ContentPostDisplayData
import app.util2.CountryFlags
import applink.model.AppLinkComponent
import applink.model.ProfileSection
import callbacks.ChatViewModelCallback
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity.MainTab
import com.bralador.bralador.activities.MainNavIntentBuilder
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment
import fonts.FontCacheLock
import intents.ActivityIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import links.IntentHelper
import logging.LogFacade
import preferences.GeneralPreferences
import urls.EventParams

class DeepLinkNavigator(
    val context: Context,
    val userPrefs: ChatSender,
    val navigationTracker: ChatThreadApi,
    val userStore: UserRepository,
    val communityRepository: ChatManager,
    val mentorRepository: ChatRepository,
    val communityStore: RegistrationRepository,
    val loyaltyStore: MessageStore,
    val helperStore: ChatDependency,
    val sessionStore: GeneralPreferences,
    val gson: com.google.gson.Gson,
    val communityNavigator: CommunityFlowLauncher,
    val logger: LogFacade,
) : Marker {

    val tag: String = DeepLinkNavigator::class.java.simpleName

    val deepLinkLiveData = z0_2<BaseParcelable>()

    fun buildChatUrl(chatRoomId: String?): String {
        var query = ""
        chatRoomId?.let {
            query = "/?roomId=${it}&roomType=GROUP&redirectType=CHAT"
        } ?: let {
            query = "/?redirectType=COMMUNITIES"
        }
        Log.d(
            "b",
            ConfigLookup.findCurrent().baseURL + " + " + query)
        return EventParams.buildUrl(ConfigLookup.findCurrent().baseURL, query)
    }
    fun parseDeepLink(url: String): BaseParcelable {
        logger.info(tag, "call deep link from() with url: $url")
        val uri: Uri = Uri.parse(url)
        val component = AppLinkComponent()
        CountryFlags.populateFromUri(component, uri)
        return fromAppLinkComponent(component)
    }

    fun fromAppLinkComponent(component: AppLinkComponent): BaseParcelable {
        "call deepLinkFromAppLinkComponent() with redirectType: ${component.redirectType}".let { logger.info(tag, it) }

        when (component.redirectType) {
            ProfileSection.HOME -> return MainScreen(MainTab.HOME)
            ProfileSection.COMMUNITIES -> return MainScreen(MainTab.COMMUNITIES)
            ProfileSection.JOIN_COMMUNITY -> return StepType
            ProfileSection.JOIN_MENTORED_SESSION -> return SingletonParcel
            ProfileSection.CONVERSATIONS -> return MainScreen(MainTab.CONVERSATIONS)
            ProfileSection.ABOUT_ME -> return FontCallback
            ProfileSection.LOYALTY -> return ChatHandler
            ProfileSection.CERTIFIED_HELPER -> return RoomSurvey
            ProfileSection.MY_PROFILE -> return MainScreen(MainTab.MY_PROFILE)
            ProfileSection.USER_PROFILE,
            ProfileSection.USER_PROFILE_ALT -> return OtherUserProfile(component.userId)
            ProfileSection.GROUP_CHAT -> component.roomId?.let { chatId ->
                val prePopulatedData =
                    PrePopulatedData(component.hint, component.prePopulatedText)
                when (component.roomType) {
                    ChatType.PERSONAL ->
                        return PersonalChat(chatId, component.messageId, prePopulatedData)

                    ChatType.GROUP ->
                        component.threadId?.let { threadId ->
                            return ThreadChatDestination(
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
            ProfileSection.MENTOR_SESSION ->
                component.roomId?.let { id ->
                    return JaldaZaInfo(id)
                } ?: run {
                    return UnrecognizedDeepLink( component.originalLink)
                }
            ProfileSection.HELPER_REVIEW -> component.reviewedUserId?.let {
                return HelperReview(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.USER_REVIEW -> component.reviewedUserId?.let {
                return UserReview(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.CONTENT_POST -> component.postId?.let {
                return ContentPost(it)
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.CONTENT_POST_COMMENT -> component.postId?.let { postId ->
                component.postCommentId?.let { commentId ->
                    return ContentPostComment(
                        postId,
                        commentId,
                        false)
                }
            } ?: run {
                return UnrecognizedDeepLink( component.originalLink)
            }
            ProfileSection.WEB_PAGE -> return WebPage(component.url)
            ProfileSection.CONTACT_ME -> return ContactMe(component.userEmail, component.userPhone)
            else -> return UnrecognizedDeepLink( component.originalLink)
        }
    }

    fun navigate2(deepLink: BaseParcelable, lifecycleScope: h0_2, activity: Activity) {
        "call deep link navigate() with DeepLink: $deepLink".let { logger.info(tag, it) }

        lifecycleScope.launch(ChatViewModelCallback(this, deepLink), block = CoroutineBlock(this@DeepLinkNavigator, deepLink, lifecycleScope, activity))
    }

    suspend fun navigateSuspend(deepLink: BaseParcelable, lifecycleScope: h0_2, activity: Activity) {
        "call deep link navigate() with DeepLink: $deepLink".let { logger.info(tag, it) }

        when (deepLink) {
            is MainScreen -> activity.startActivity(MainNavIntentBuilder.createIntent(context = context, deepLink = deepLink))
            is StepType -> activity.startActivity(Intent(context, JoinCommunityActivity::class.java))
            is SingletonParcel -> activity.startActivity(Intent(context, JoinZenneNiaActivity::class.java))
            is WebPage -> deepLink.url?.let { link ->
                IntentHelper.openUrl(activity, link)
            }

            is ChatHandler -> {
                userStore.userLiveData.value?.let {
                    it.loyalty?.let {
                        activity.startActivity(FontCacheLock.createLoyaltyProgressIntent(context))
                    }
                }
            }

            is RoomSurvey -> {
                activity.startActivity(Intent(activity, MideZoProgressActivity::class.java))
            }

            is JaldaZaInfo -> {
                activity.startActivity(android.support.v4.media.session.b_2.v(context, deepLink.sessionId))
            }

            is GroupChat -> {
                navigateToCommunity(deepLink, lifecycleScope, activity)
            }

            is PersonalChat -> withContext(
                context = lifecycleScope.coroutineContext, block = TrackGroupRequest(this@DeepLinkNavigator, deepLink, activity)

            )

            is ThreadChatDestination -> {
                withContext(lifecycleScope.coroutineContext, TrackGroupRequest(deepLink, this@DeepLinkNavigator, activity))
            }

            FontCallback -> {
                activity.startActivity(ActivityIntents.createAboutMeIntent(context, Me))
            }

            is HelperReview -> {
                activity.startActivity(ActivityIntents.createFeedbacksIntent(activity, deepLink.reviewedUserId))
            }

            is UserReview -> {
                activity.startActivity(ActivityIntents.createFeedbacksIntent(activity, deepLink.reviewedUserId))
            }

            is OtherUserProfile -> {
                deepLink.userId?.let {
                    withContext(lifecycleScope.coroutineContext, CoroutineBlock(this, deepLink, activity, it))

                }
            }

            is ContentPost -> {
                activity.startActivity(com.bumptech.glide.c_2.r(activity, ContentPostDisplayData(deepLink.postId)))
            }

            is ContentPostComment -> {
                activity.startActivity(com.bumptech.glide.c_2.r(activity, ContentPostDisplayData(deepLink.postId, null, deepLink.commentId)))
            }

            is UnrecognizedDeepLink -> {
                "try to navigate to UnrecognizedDeepLink, where should I go??".let {
                    logger.info(tag, it)
                }
            }

            is ContactMe -> {
                if (activity is j.k) {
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

    private suspend fun navigateToCommunity(
        groupChat: GroupChat,
        lifecycleScope: h0_2,
        activity: Activity
    ) {
        val asyncData = CommunitiesFetcher(
            helperStore as CommunityViewModel
        )
        val chats = withContext(Dispatchers.IO, block = asyncData) as List<Pair<Community, Boolean>>

        val chatIds = chats.map {
            it.first.id
        }

        // Already a member and no specific message requested: open the communities tab directly.
        (chatIds.contains(groupChat.chatRoomId) && groupChat.messageId == null).let { communityIsMember ->
            if (communityIsMember) {
                val mainScreen = MainScreen(MainTab.COMMUNITIES, chatRoomIdExpand = groupChat.chatRoomId)
                navigateSuspend(mainScreen, lifecycleScope, activity)
            } else {
                communityNavigator.launchCommunityFlow(
                    activity, groupChat.chatRoomId, groupChat.messageId, groupChat.prePopulatedData, groupChat.messageContext, groupChat.userContext
                )
            }
        }
    }

    fun saveExternalDeepLink(deepLink: BaseParcelable) {
        "call saveDeepLinkFromExternalLink() with deepLink: $deepLink".let { logger.info(tag, it) }
        if (deepLink is UnrecognizedDeepLink) {
            "not saving UnrecognizedDeepLink ,deepLink: $deepLink".also { logger.info(tag, it) }
            return
        }
        deepLinkLiveData.i(deepLink)
    }

}
