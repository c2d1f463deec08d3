/*
 * Turns incoming link data, either a URL string or an attribute map, into a DeepLink value and
 * then acts on it. Depending on the case, it starts an activity, opens a custom tab, shows a
 * bottom sheet or hands off to the Router. Parsing always goes through AppLinkComponent, whose
 * redirectType picks the DeepLink case; when a required id is missing, the result falls back to
 * UnrecognizedDeepLink. navigate launches navigateAsync in the caller's lifecycle scope with a
 * handler that logs failures, and a few cases first await a repository or network check before
 * moving on. The class also posts external links to a LiveData, saves campaign URLs, and keeps
 * onboarding-room conversion data as JSON in shared preferences until it is marked consumed.
 */
package com.bralador.bralador.utils.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.ui.content.ContentPostDisplayData
import com.google.gson.Gson
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavActivity.MainTab as NavigationTab
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.activities.loyalty.MideZoProgressActivity
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.actors.appsflyer.ConversionDeepLinkData
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.launchmanager.AppLinkComponent
import com.bralador.bralador.managers.launchmanager.RedirectType
import com.bralador.bralador.managers.launchmanager.from
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.Bio
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.ContentPost
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.GroupChat
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.HelperCertificationStatus
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.JoinCommunities
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.JoinMentorSessions
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.LoyaltyStatus
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.MainScreen
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.JaldaZaInfo
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.OtherUserProfile
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.PersonalChat
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.ThreadChat
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink.UnrecognizedDeepLink
import com.bralador.bralador.utils.getThreadByIdAsync
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The injected context is used to build most intents, but every start goes through the Activity
 * passed to navigate or navigateAsync, never through this context.
 */
class DeepLinkUtilsImpl(
    private val context: Context,
    private val router: Router,
    private val chatThreadService: ChatThreadService,
    private val myUserRepo: MyUserRepo,
    private val storeManager: StoreManager,
    private val conversationsRepo: ConversationsRepo,
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val usersRepo: UsersRepo,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val gson: Gson,
    private val logger: Logger
) : DeepLinkUtils {
    
    private val logTag = "DeepLinkUtilsImpl"
    /**
     * Holds only the latest external link; the type is nullable, so posting null is how a consumer
     * can clear it.
     */
    override val externalDeepLinkLiveData = MutableLiveData<DeepLinkUtils.DeepLink?>()
    
    /**
     * Hands the link to preOnBoardingRepo, while persistOnlyCampaignDeepLink below writes it
     * straight to shared preferences without involving that repo.
     */
    override fun persistCampaignDeepLink(link: String) {
        preOnBoardingRepo.onDynamicLinkCampaignUrlUpdated(link)
    }
    
    override fun persistOnlyCampaignDeepLink(link: String) {
        sharedPrefsUtils.setDynamicLinkCampaignUrl(link)
    }
        
    /**
     * Only UnrecognizedDeepLink is filtered out, so an unusable link never replaces a usable one
     * already held; a null argument passes the check and is posted, clearing the value.
     */
    override fun saveDeepLinkFromExternalLink(deepLink: DeepLinkUtils.DeepLink?) {
        logger.i(logTag, "call saveDeepLinkFromExternalLink() with deepLink: $deepLink")
        
        if (deepLink is UnrecognizedDeepLink) {
            logger.i(logTag, "not saving UnrecognizedDeepLink ,deepLink: $deepLink")
            return
        }
        
        // postValue lets this be called off the main thread; if several values are posted before
        // the main thread runs, observers see only the last one.
        externalDeepLinkLiveData.postValue(deepLink)
    }
    
    /**
     * Uri.parse does not validate the string, so a malformed URL still yields a component, and
     * unknown input ends up as UnrecognizedDeepLink in the component overload.
     */
    override fun from(url: String): DeepLinkUtils.DeepLink {
        logger.i(logTag, "call deep link from() with url: $url")
        
        return from(AppLinkComponent().from(Uri.parse(url)))
    }
    
    /**
     * Converges on the same component overload as the URL path, so map-based and URL-based links
     * map identically.
     */
    override fun from(map: Map<String, String>): DeepLinkUtils.DeepLink {
        logger.i(logTag, "call deep link from() with map attributes: $map")
        
        return from(AppLinkComponent().from(map))
    }
    
    /**
     * Pure mapping with no I/O: each redirectType picks one DeepLink case, and ids that a case
     * needs are checked here so that navigateAsync can rely on them. For example,
     * CONVERSATIONS_CHAT with roomId "r1", roomType GROUP and threadId "t9" yields
     * ThreadChat("t9", …), while the same link without threadId yields GroupChat("r1", …).
     */
    override fun from(appLinkComponent: AppLinkComponent): DeepLinkUtils.DeepLink {
        logger.i(logTag, "call deepLinkFromAppLinkComponent() with redirectType: ${appLinkComponent.redirectType}")
        
        return when (appLinkComponent.redirectType) {
            RedirectType.HOME -> MainScreen(NavigationTab.HOME)
            RedirectType.COMMUNITIES -> MainScreen(NavigationTab.COMMUNITIES)
            RedirectType.JOIN_COMMUNITIES -> JoinCommunities
            RedirectType.JOIN_MENTORED_SESSIONS -> JoinMentorSessions
            RedirectType.CONVERSATIONS -> MainScreen(NavigationTab.CONVERSATIONS)
            RedirectType.EDIT_BIO -> Bio
            RedirectType.LOYALTY_STATUS -> LoyaltyStatus
            RedirectType.HELPER_CERTIFICATION_STATUS -> HelperCertificationStatus
            RedirectType.MY_PROFILE -> MainScreen(NavigationTab.MY_PROFILE)
            // Both redirect types open another user's profile; userId is passed even when null,
            // and navigateAsync then does nothing for that case.
            RedirectType.OTHER_PROFILE,
            RedirectType.NOTIFICATIONS_USER -> {
                OtherUserProfile(appLinkComponent.userId)
            }
            RedirectType.CONVERSATIONS_CHAT -> {
                // roomId is required for every chat link, even a thread link that also carries
                // threadId; without it the link is unrecognized.
                val chatRoomId = appLinkComponent.roomId ?: return UnrecognizedDeepLink(appLinkComponent.originalLink)
                
                // Built once and shared by the personal, group and thread cases below.
                val prePopulatedData = PrePopulatedData(
                    appLinkComponent.hint,
                    appLinkComponent.prePopulatedText
                )
                
                when (appLinkComponent.roomType) {
                    // Personal chats carry no messageDate, messageContext or userContext, unlike
                    // the group and thread cases.
                    RoomType.PERSONAL -> PersonalChat(chatRoomId, appLinkComponent.messageId, prePopulatedData)
                    RoomType.GROUP -> {
                        val threadId = appLinkComponent.threadId
                        
                        // A present threadId takes priority over the group room; ThreadChat does
                        // not receive chatRoomId, which only served as the presence check.
                        if (threadId != null) {
                            ThreadChat(
                                threadId = threadId,
                                messageId = appLinkComponent.messageId,
                                messageDate = appLinkComponent.messageDate,
                                prePopulatedData = prePopulatedData,
                                messageContext = appLinkComponent.messageContext
                            )
                        } else {
                            GroupChat(
                                chatRoomId,
                                appLinkComponent.messageId,
                                appLinkComponent.messageDate,
                                prePopulatedData,
                                appLinkComponent.messageContext,
                                userContext = appLinkComponent.userContext
                            )
                        }
                    }
                    else -> UnrecognizedDeepLink(appLinkComponent.originalLink)
                }
            }
            RedirectType.MENTORED_SESSION_INFO -> {
                // The session id travels in the roomId field of the component.
                val sessionId = appLinkComponent.roomId
                
                if (sessionId != null) JaldaZaInfo(sessionId)
                else UnrecognizedDeepLink(appLinkComponent.originalLink)
            }
            
            RedirectType.HELPER_REVIEWS -> {
                    
                   // Both review types read reviewedUserId and differ only in the DeepLink case
                   // produced; navigateAsync opens the same feedback screen for both.
                   appLinkComponent.reviewedUserId?.let {
                       DeepLinkUtils.DeepLink.HelperReview(it)
                   } ?: DeepLinkUtils.DeepLink.UnrecognizedDeepLink(appLinkComponent.originalLink)

            }
                
            RedirectType.USER_REVIEWS -> {
                
                    appLinkComponent.reviewedUserId?.let {
                        DeepLinkUtils.DeepLink.UserReview(it)
                    } ?: DeepLinkUtils.DeepLink.UnrecognizedDeepLink(appLinkComponent.originalLink)

            }
            
            // A post link needs postId; without it the result is UnrecognizedDeepLink.
            RedirectType.CONTENT_POST -> appLinkComponent.postId?.let {
                    DeepLinkUtils.DeepLink.ContentPost(it)
                } ?: DeepLinkUtils.DeepLink.UnrecognizedDeepLink(appLinkComponent.originalLink)

            RedirectType.CONTENT_POST_COMMENT -> {
                // Both ids are required; the !! operators are reached only after both null checks
                // pass, and the link is unrecognized if either id is missing.
                if(appLinkComponent.postId != null && appLinkComponent.postCommentId != null){
                    DeepLinkUtils.DeepLink.ContentPostComment(appLinkComponent.postId!!, appLinkComponent.postCommentId!!)
                }else {
                    DeepLinkUtils.DeepLink.UnrecognizedDeepLink(appLinkComponent.originalLink)
                }
                }
            RedirectType.WEB_PAGE -> {
                // url may be null here; navigateAsync then opens nothing for this link.
                DeepLinkUtils.DeepLink.WebPage(appLinkComponent.url)
            }
            RedirectType.CONTACT_ME -> {
                // Email and phone are forwarded as they are, and either may be null.
                DeepLinkUtils.DeepLink.ContactMe(appLinkComponent.userEmail, appLinkComponent.userPhone)
            }
            else -> UnrecognizedDeepLink(appLinkComponent.originalLink)
        }
    }
    
    /**
     * Fire-and-forget wrapper: the work runs in the given lifecycle scope, so it stops with that
     * lifecycle, and any exception that escapes navigateAsync is logged by the handler instead of
     * reaching the scope.
     */
    override fun navigate(deepLink: DeepLinkUtils.DeepLink, coroutineScope: LifecycleCoroutineScope, activity: Activity) {
        logger.i(logTag, "call deep link navigate() with DeepLink: $deepLink")
        
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to navigate to deep link: $deepLink", throwable)
        }
        
        coroutineScope.launch(context = exceptionHandler) {
            navigateAsync(deepLink, coroutineScope, activity)
        }
    }
    
    /**
     * Cases that only need an intent start the activity right away. LoyaltyStatus, PersonalChat,
     * ThreadChat and OtherUserProfile first read user data or await a repository or network call,
     * and may end without navigating.
     */
    override suspend fun navigateAsync(
        deepLink: DeepLinkUtils.DeepLink,
        coroutineScope: LifecycleCoroutineScope,
        activity: Activity
    ) {
        
        // The message is the same as the one in navigate, so a call through navigate logs it twice
        // and a direct call logs it once.
        logger.i(logTag, "call deep link navigate() with DeepLink: $deepLink")
        
        //Note: add every deep link here + add test of navigation
        when (deepLink) {
            is MainScreen -> {
                // Opens the main navigation screen on the tab chosen in from(), for example
                // NavigationTab.HOME for RedirectType.HOME.
                val intent = MainNavActivity.createIntent(context, navigateToTab = deepLink.tab)
                navigateToActivity(activity, intent)
            }
            is JoinCommunities -> {
                val intent = JoinCommunityActivity.getIntent(context)
                navigateToActivity(activity, intent)
            }
            is JoinMentorSessions -> {
                val intent = JoinZenneNiaActivity.getIntent(context)
                navigateToActivity(activity, intent)
            }
            is DeepLinkUtils.DeepLink.WebPage -> {
                // A null url ends the case silently, with no log.
                deepLink.url?.let {
                    activity.openCustomTabIntent(url =  it)
                }
            }
            
            is DeepLinkUtils.DeepLink.LoyaltyStatus -> {
                // Navigates only when a user is already available from myUserRepo and that user
                // has loyalty data; otherwise nothing happens and nothing is logged.
                myUser()?.run {
                    loyalty?.let {

                        val intent = LoyaltyProgressActivity.createIntent(context)
                        navigateToActivity(activity, intent)
                    }
                }

            }
            is DeepLinkUtils.DeepLink.HelperCertificationStatus -> {
                // Unlike most cases, this intent is built with the activity rather than the
                // injected context.
                val intent = MideZoProgressActivity.createIntent(activity)
                navigateToActivity(activity, intent)
            }
            
            is JaldaZaInfo -> {
                val intent = JaldaZaActivity.getIntent(context, sessionId = deepLink.sessionId)
                navigateToActivity(activity, intent)
            }
            
            is GroupChat -> {
                // Group chats are passed straight to the router with no pre-check, unlike personal
                // and thread chats.
                router.showGroupChatRoom(
                    chatRoomId = deepLink.chatRoomId,
                    activity = activity,
                    chatMessageId = deepLink.messageId,
                    prePopulatedData = deepLink.prePopulatedData,
                    messageContext = deepLink.messageContext,
                    userContext = deepLink.userContext
                )
            }
            is PersonalChat -> {
                
                // Runs the block in the lifecycle scope's context, so the repository call and the
                // activity start use that scope's dispatcher.
                withContext(coroutineScope.coroutineContext) {
                    try {
                        // The conversation must be confirmed in the cache before the screen opens;
                        // if this throws, the error is logged and no navigation happens.
                        conversationsRepo.verifyConversationCached(deepLink.chatRoomId)

                        val intent = PersonalChatRoomActivity.getIntent(
                            context,
                            conversationId = deepLink.chatRoomId,
                            prePopulatedData = deepLink.prePopulatedData
                        )
                        navigateToActivity(activity, intent)
                    } catch (e: Exception) {
                        logger.e(logTag, "Failed to verify Conversation Cached", e)
                    }
                }
            }
            is ThreadChat -> {
                withContext(coroutineScope.coroutineContext) {
                    try {
                        // Reuses a thread already attached to the link; otherwise it fetches the
                        // thread by id, and a failed fetch is caught below, so the router is never
                        // called.
                        val chatThread = deepLink.chatThread ?: fetchChatThread(deepLink.threadId)
                        
                        router.showChatThread(
                            chatThread = chatThread,
                            replyToMessageId = deepLink.messageId ?: "",
                            messageDate = deepLink.messageDate ?: "",
                            activity = activity,
                            prePopulatedData = deepLink.prePopulatedData,
                            messageContext = deepLink.messageContext,
                            forceWriteAsGuest =  deepLink.forceWriteAsGuest
                        )
                    } catch (e: Exception) {
                        logger.e(logTag, "Failed to fetch Chat Thread", e)
                    }
                }
            }
            // Bio is matched by equality, not with is, because it is used as a single object.
            DeepLinkUtils.DeepLink.Bio -> {
                val intent = AboutMeUpdateActivity.getIntent(context, aboutMeType = AboutMeViewModelImpl.AboutMeType.AboutMeBioType)
                navigateToActivity(activity, intent)
            }
            is DeepLinkUtils.DeepLink.HelperReview -> {
                // HelperReview and UserReview open the same FeedbacksActivity for the reviewed
                // user, built with the activity as context.
                navigateToActivity(activity, FeedbacksActivity.getIntent(context = activity, userId = deepLink.reviewedUserId))
            }
            is DeepLinkUtils.DeepLink.UserReview -> {
                navigateToActivity(activity, FeedbacksActivity.getIntent(context = activity, userId = deepLink.reviewedUserId))
            }
            is DeepLinkUtils.DeepLink.OtherUserProfile -> {
                // A null userId skips the case; otherwise the profile opens only if
                // validateUserById returns a user, a null result is logged as a warning, and an
                // exception is logged as an error.
                deepLink.userId?.let { userId ->
                    withContext(coroutineScope.coroutineContext) {
                        try {
                            val validatedUser = usersRepo.validateUserById(userId)
                            if (validatedUser != null) {
                                val intent = OtherProfileActivity.getIntent(activity, userId = userId)
                                navigateToActivity(activity, intent)
                            } else {
                                logger.w(logTag, "Failed to validate user by id: $userId")
                            }
                        }catch (e: Exception) {
                            logger.e(logTag, "Failed to validate user by id: $userId", e)
                        }
                    }
                }
                
                
            }
            is ContentPost -> {
               // Opens the post with only postId set; the comment case below also sets
               // commentIdToScroll.
               navigateToActivity(
                   activity,
                   ContentPostActivity.getIntent(
                       activity,
                       displayData = ContentPostDisplayData(
                           postId = deepLink.postId
                       )
                   )
               )
            }
       
            is DeepLinkUtils.DeepLink.ContentPostComment -> {
                navigateToActivity(
                    activity,
                    ContentPostActivity.getIntent(
                        activity,
                        displayData = ContentPostDisplayData(
                            postId = deepLink.postId,
                            commentIdToScroll = deepLink.commentId
                        )
                    )
                )
            }
            
            is DeepLinkUtils.DeepLink.ContactMe -> {
                
                // The bottom sheet needs supportFragmentManager, which only AppCompatActivity
                // provides; any other activity type just logs and shows nothing.
                if (activity is AppCompatActivity) {
                    ContactMeBottomSheetFragment
                        .newInstance(
                            deepLink.email,
                            deepLink.phone
                        )
                        .show(activity.supportFragmentManager, ContactMeBottomSheetFragment.TAG)
                } else {
                    logger.i(logTag, "it is not right activity")
                }
            }
            
            is UnrecognizedDeepLink ->  logger.i(logTag, "try to navigate to UnrecognizedDeepLink, where should I go??")
        }
    }
    
    /**
     * Only OnBoardingRoom data is saved, serialized with gson; null leaves any stored value in
     * place, and clearing it is done by onBoardingRoomDataConsumed.
     */
    override fun persistConversionDeepLinkData(data: ConversionDeepLinkData?) {
        when (data) {
            is ConversionDeepLinkData.OnBoardingRoom -> {
                sharedPrefsUtils.setConversionDeepLinkOnBoardingRoomData(gson.toJson(data))
            }
            null -> Unit
        }
        
    }
    
    /**
     * Reads on the IO dispatcher and rebuilds OnBoardingRoom from the JSON written by
     * persistConversionDeepLinkData; returns null when the preference gives back no string.
     */
    override suspend fun getOnBoardingDeepLinkRoomData(): ConversionDeepLinkData.OnBoardingRoom? = withContext(Dispatchers.IO) {
        return@withContext sharedPrefsUtils.getConversionDeepLinkOnBoardingRoomData()?.let { jsonData ->
            gson.fromJson(jsonData, ConversionDeepLinkData.OnBoardingRoom::class.java)
        }
    }
    
    override fun onBoardingRoomDataConsumed() {
        // Writes null over the stored JSON, which is how consumed onboarding data is marked.
        sharedPrefsUtils.setConversionDeepLinkOnBoardingRoomData(null)
    }
    
    /**
     * The single place where activities are started; every intent-based case above goes through
     * it.
     */
    private fun navigateToActivity(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
    
    /**
     * Returns the current value held by myUserRepo without waiting, so it can be null if no user
     * has been loaded.
     */
    private fun myUser(): User? = myUserRepo.myUser.value
    
    /**
     * Delegates to the getThreadByIdAsync extension; exceptions are not caught here and go up to
     * the try block in the ThreadChat case.
     */
    private suspend fun fetchChatThread(threadId: String) =
        storeManager.getThreadByIdAsync(threadId, chatThreadService)
}
