package ui.community;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.BookSessionButtonEvent;
import app.analytics.events.JoinSessionFeedButtonEvent;
import app.chat.feed.PinnedMessageQuery;
import app.chat.feed.SyncRepository;
import app.chat5.ChatMessageMediator;
import app.chat.tasks.ScreenRepository;
import app.communityfeed.CommunityFeedPostMessageUI;
import app.chat6.ConfigSource;
import app.coroutines.ActionDispatcher;
import app.coroutines.LambdaDispatcher;
import app.coroutines.PageSource;
import app.coroutines.PagingConfigOptions;
import app.coroutines.PagingSourceFactory;
import app.coroutines.PagingSourceRef;
import app.coroutines.UnaryLambdaDispatcher;
import app.events2.AppHelpers;
import app.support.AppUtils;
import flow.ChannelWrapper;
import flow.EventChannel;
import flow.MutableLiveState;
import flow.QueryFlow;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;
import flow.TimeWindow;
import flow.WrappedFlow;
import logging.LogFacade;
import mapping.FlowMapper;
import query.TableQuery;
import typography.ThemeDefaults;
import util.date.DateFormatter;

import compose.Composer;
import compose.ComposerCompanion;
import compose.ComposerImpl;
import compose.EmptyMarker;

import composables.ComposableLambdas;

import functions.LambdaHolder;

import coroutines.CoroutineLauncher;

import kotlin.Lazy;

import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.UserConfigFlags;
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Single Function2 that serves several fragment callbacks, with actionId picking the branch. Both
 * arguments arrive as Object and are cast per branch, so a caller must pass exactly the pair that
 * branch expects or the cast throws ClassCastException. Ids 0 to 3 have their own case. Every
 * other id, including the 4 created by case 3, runs the feed screen composition.
 */
public final class CommunityFeedHandler implements Function2 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int actionId;
    public final CommunityFeedFragment fragment;

    public CommunityFeedHandler(CommunityFeedFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.actionId) {
            // Fragment result callback. The request key is not consulted, only the bundle. A
            // bundle without a ChatMessageResponse under "extra_post_message_result" is ignored
            // rather than treated as an error.
            case 0:
                String requestKey = (String) first;
                Bundle bundle = (Bundle) second;
                ChatMessageResponse chatMessageResponse = (ChatMessageResponse) AppHelpers.getParcelableCompat(bundle, "extra_post_message_result", ChatMessageResponse.class);
                if (chatMessageResponse != null) {
                    this.fragment.handleMessageResponse(chatMessageResponse);
                }
                return Unit.INSTANCE;
            case 1:
                CommunityFeedPostMessageUI msg = (CommunityFeedPostMessageUI) first;
                MessageReportBody.ReportReason reason = (MessageReportBody.ReportReason) second;
                CommunityViewModel communityViewModel = (CommunityViewModel) this.fragment.getViewModel();
                // The report task runs in the view model's scope, so it keeps running when this
                // composable leaves and is cancelled only when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(communityViewModel), new ConnectionManager(communityViewModel, 6), null, new MessageReportTask(communityViewModel, reason, msg, null), 2);
                return Unit.INSTANCE;
            case 2:
                String url = (String) first;
                SessionAction action = (SessionAction) second;
                CommunityFeedFragment communityFeedFragment = this.fragment;
                EventSink eventSink = ((CommunityViewModel) communityFeedFragment.getViewModel()).sessionCache;
                // Only JOIN_LIVE_VIDEO_SESSION and BOOK_SESSION log an analytics event. Any other
                // action maps to 0 in the switch table and opens the link without logging. Logging
                // happens before the activity starts, so the event is recorded even if the launch
                // does not go through.
                int actionIndex = CommunityFeedEnumMaps.$SwitchMap$ui$community$SessionAction[action.ordinal()];
                if (actionIndex == 1) {
                    JoinSessionFeedButtonEvent joinSessionFeedButtonEvent = JoinSessionFeedButtonEvent.INSTANCE;
                    // sessionCache is declared as EventSink but used as AnalyticsManager, so
                    // whatever is assigned there must be an AnalyticsManager or this cast throws.
                    AnalyticsManager analyticsManager = (AnalyticsManager) eventSink;
                    analyticsManager.logEventWithProperties(joinSessionFeedButtonEvent);
                } else if (actionIndex == 2) {
                    BookSessionButtonEvent bookSessionButtonEvent = BookSessionButtonEvent.INSTANCE;
                    AnalyticsManager analyticsManager = (AnalyticsManager) eventSink;
                    analyticsManager.logEventWithProperties(bookSessionButtonEvent);
                }
                Context context = communityFeedFragment.requireContext();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // When no activity resolves the intent, the same URI is still sent, as a plain
                // VIEW intent with its data set separately.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    Intent fallbackIntent = new Intent("android.intent.action.VIEW");
                    fallbackIntent.setData(Uri.parse(url));
                    context.startActivity(fallbackIntent);
                }
                return Unit.INSTANCE;
            case 3:
                Composer themeComposer = (Composer) first;
                int themeChanged = (Integer) second;
                ComposerImpl themeComposerImpl = (ComposerImpl) themeComposer;
                // Standard Compose skip check: bit 0 and the low two bits of the changed mask tell
                // the composer whether this group may be skipped. When it skips, skipToGroupEnd
                // keeps the slot table aligned with the previous composition.
                if (themeComposerImpl.shouldExecute(themeChanged & 1, (themeChanged & 3) != 2)) {
                    // Wraps the feed in a text style scope. The inner content is this class with
                    // id 4, which lands in the default branch. The key given to rememberLambda
                    // identifies that lambda across recompositions and must stay constant.
                    ThemeDefaults.ProvideTextStyle(null, ComposableLambdas.rememberLambda(-196630309, new CommunityFeedHandler(this.fragment, 4), themeComposerImpl), themeComposerImpl, 48);
                } else {
                    themeComposerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CommunityFeedFragment feedFragment = this.fragment;
                    LogFacade logger = feedFragment.getLogger();
                    boolean showAsFullScreen = feedFragment.showAsFullScreen;
                    Bundle arguments = feedFragment.getArguments();
                    // True only when arguments exist and hold a non-null "arg_message_id". An
                    // empty string still counts as present.
                    boolean hasMessageId = arguments != null && arguments.getString("arg_message_id") != null;
                    SharedFlowWrapper uiState = ((CommunityViewModel) feedFragment.getViewModel()).getUiState();
                    MutableLiveState tutorialVisibleState = ((CommunityViewModel) feedFragment.getViewModel()).tutorialVisibleState;
                    SharedFlowWrapper tutorialVisibleFlow = new SharedFlowWrapper(tutorialVisibleState);
                    MutableLiveState communityState = ((CommunityViewModel) feedFragment.getViewModel()).communityState;
                    SharedFlowWrapper communityFlow = new SharedFlowWrapper(communityState);
                    MutableLiveState feedState = ((CommunityViewModel) feedFragment.getViewModel()).feedState;
                    SharedFlowWrapper feedFlow = new SharedFlowWrapper(feedState);
                    CommunityViewModel presenceViewModel = (CommunityViewModel) feedFragment.getViewModel();
                    // Presence state is re-queried whenever user_presence_table changes and is
                    // held in the view model's scope.
                    QueryFlow presenceQuery = AppUtils.observeTables(presenceViewModel.loggerRepository.database, new String[]{"user_presence_table"}, new TableQuery(25));
                    SharedFlowWrapper presenceFlow = RepositoryFactory.stateIn(new FlowMapper(presenceQuery, 1), ViewModelKt.getViewModelScope(presenceViewModel), new TimeWindow(0L, Long.MAX_VALUE), kotlin.collections.j0_2.a);
                    NavigationEvent launchTutorialOwner = feedFragment.getViewModel();
                    // Every remember block below follows one pattern. The stored callback is
                    // reused unless its key changed or the slot is still empty. The key is the
                    // view model here and the fragment further down. This keeps callback identity
                    // stable, so OnboardingScreen is not handed new lambdas on every
                    // recomposition. Slots are read in call order, so these blocks must run
                    // unconditionally and always in the same order. Putting one behind a condition
                    // would shift every later slot.
                    boolean launchTutorialChanged = composerImpl.changed(launchTutorialOwner);
                    Object launchTutorialValue = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.EMPTY;
                    if (launchTutorialChanged || launchTutorialValue == empty) {
                        launchTutorialValue = new ActionDispatcher(0, launchTutorialOwner, NavigationEvent.class, "launchTutorialIfNeeded", "launchTutorialIfNeeded()V", 0, 26);
                        composerImpl.updateRememberedValue(launchTutorialValue);
                    }
                    LambdaHolder launchTutorialRef = (LambdaHolder) launchTutorialValue;
                    NavigationEvent tutorialNextOwner = feedFragment.getViewModel();
                    boolean tutorialNextChanged = composerImpl.changed(tutorialNextOwner);
                    Object tutorialNextValue = composerImpl.rememberedValue();
                    if (tutorialNextChanged || tutorialNextValue == empty) {
                        tutorialNextValue = new FeedNoticeAction(0, tutorialNextOwner, NavigationEvent.class, "onTutorialNextClicked", "onTutorialNextClicked()V", 0, 0);
                        composerImpl.updateRememberedValue(tutorialNextValue);
                    }
                    LambdaHolder tutorialNextRef = (LambdaHolder) tutorialNextValue;
                    NavigationEvent tutorialCloseOwner = feedFragment.getViewModel();
                    boolean tutorialCloseChanged = composerImpl.changed(tutorialCloseOwner);
                    Object tutorialCloseValue = composerImpl.rememberedValue();
                    if (tutorialCloseChanged || tutorialCloseValue == empty) {
                        tutorialCloseValue = new FeedNoticeAction(0, tutorialCloseOwner, NavigationEvent.class, "onTutorialCloseClicked", "onTutorialCloseClicked()V", 0, 1);
                        composerImpl.updateRememberedValue(tutorialCloseValue);
                    }
                    LambdaHolder tutorialCloseRef = (LambdaHolder) tutorialCloseValue;
                    CommunityViewModel pagingViewModel = (CommunityViewModel) feedFragment.getViewModel();
                    PagingConfigOptions config = new PagingConfigOptions(false, 20, 8, 20, 52);
                    ChatMessageMediator chatMessageMediator = pagingViewModel.chatApi;
                    ArgumentProvider argumentProvider = new ArgumentProvider(pagingViewModel, 0);
                    // The paged message flow is cached in the view model scope, so collectors
                    // share loaded pages instead of each one starting its own load.
                    ChannelWrapper pagedMessages = PageSource.cache(new FeedFlowTransform(new PagingSourceRef(new PagingSourceFactory(argumentProvider, null, 0), config, chatMessageMediator).flow, pagingViewModel, 0), ViewModelKt.getViewModelScope(pagingViewModel));
                    MutableLiveState errorState = ((CommunityViewModel) feedFragment.getViewModel()).errorState;
                    NavigationEvent myMessageArrivedOwner = feedFragment.getViewModel();
                    boolean myMessageArrivedChanged = composerImpl.changed(myMessageArrivedOwner);
                    Object myMessageArrivedValue = composerImpl.rememberedValue();
                    if (myMessageArrivedChanged || myMessageArrivedValue == empty) {
                        myMessageArrivedValue = new FeedNoticeAction(0, myMessageArrivedOwner, NavigationEvent.class, "onMyUserMessageArrivedCatched", "onMyUserMessageArrivedCatched()V", 0, 2);
                        composerImpl.updateRememberedValue(myMessageArrivedValue);
                    }
                    LambdaHolder myMessageArrivedRef = (LambdaHolder) myMessageArrivedValue;
                    UserConfigFlags userConfigFlags = (UserConfigFlags) ((ConfigSource) ((CommunityViewModel) feedFragment.getViewModel()).eventsTracker.configSource).userConfigFlags.getValue();
                    // Missing config flags count as disabled.
                    boolean flagEnabled = userConfigFlags != null ? userConfigFlags.isEnabled() : false;
                    boolean trackerActive = ((CommunityViewModel) feedFragment.getViewModel()).eventsTracker.isActive();
                    User user = (User) ((CommunityViewModel) feedFragment.getViewModel()).eventsTracker.userSource.currentUser.getValue();
                    boolean isStaff = false;
                    // Admins, moderators and guides count as staff. A null current user is treated
                    // as not staff.
                    if (user != null && (user.isAdmin || user.isModerator || user.isGuide)) {
                        isStaff = true;
                    }
                    CommunityViewModel pinnedViewModel = (CommunityViewModel) feedFragment.getViewModel();
                    ScreenRepository screenRepository = pinnedViewModel.groupApi;
                    String groupId = pinnedViewModel.groupId;
                    SyncRepository syncRepository = screenRepository.localCache;
                    // Pinned messages are limited to this view model's groupId and are re-queried
                    // whenever community_feed_messages_table changes.
                    WrappedFlow pinnedMessages = RepositoryFactory.wrap(AppUtils.observeTables(syncRepository.database, new String[]{"community_feed_messages_table"}, new PinnedMessageQuery(groupId, syncRepository, 3)));
                    SharedFlowWrapper pinnedMessagesFlow = RepositoryFactory.stateIn(new FeedFlowTransform(pinnedMessages, pinnedViewModel, 1), ViewModelKt.getViewModelScope(pinnedViewModel), EventChannel.DEFAULT_POLICY, (Object) null);
                    NavigationEvent pinUnpinOwner = feedFragment.getViewModel();
                    boolean pinUnpinChanged = composerImpl.changed(pinUnpinOwner);
                    Object pinUnpinValue = composerImpl.rememberedValue();
                    if (pinUnpinChanged || pinUnpinValue == empty) {
                        pinUnpinValue = new LambdaDispatcher(2, pinUnpinOwner, NavigationEvent.class, "onPinUnpinMessageClicked", "onPinUnpinMessageClicked(Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;Z)V", 0, 9);
                        composerImpl.updateRememberedValue(pinUnpinValue);
                    }
                    LambdaHolder pinUnpinRef = (LambdaHolder) pinUnpinValue;
                    NavigationEvent pinnedMessageOwner = feedFragment.getViewModel();
                    boolean pinnedMessageChanged = composerImpl.changed(pinnedMessageOwner);
                    Object pinnedMessageValue = composerImpl.rememberedValue();
                    if (pinnedMessageChanged || pinnedMessageValue == empty) {
                        pinnedMessageValue = new UnaryLambdaDispatcher(1, pinnedMessageOwner, NavigationEvent.class, "onPinnedMessageClicked", "onPinnedMessageClicked(Ljava/lang/String;)V", 0, 22);
                        composerImpl.updateRememberedValue(pinnedMessageValue);
                    }
                    LambdaHolder pinnedMessageRef = (LambdaHolder) pinnedMessageValue;
                    Object value = ((kotlin.Lazy) feedFragment.chatRepositoryLazy).getValue();
                    DateFormatter dateFormatter = (DateFormatter) value;
                    MutableLiveState messageState = ((CommunityViewModel) feedFragment.getViewModel()).messageState;
                    SharedFlowWrapper messageFlow = new SharedFlowWrapper(messageState);
                    MutableLiveState tutorialState = ((CommunityViewModel) feedFragment.getViewModel()).tutorialState;
                    SharedFlowWrapper tutorialFlow = new SharedFlowWrapper(tutorialState);
                    NavigationEvent sayHiOwner = feedFragment.getViewModel();
                    boolean sayHiChanged = composerImpl.changed(sayHiOwner);
                    Object sayHiValue = composerImpl.rememberedValue();
                    if (sayHiChanged || sayHiValue == empty) {
                        sayHiValue = new UnaryLambdaDispatcher(1, sayHiOwner, NavigationEvent.class, "onSayHiClicked", "onSayHiClicked(Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;)V", 0, 23);
                        composerImpl.updateRememberedValue(sayHiValue);
                    }
                    LambdaHolder sayHiRef = (LambdaHolder) sayHiValue;
                    NavigationEvent userSlugOwner = feedFragment.getViewModel();
                    boolean userSlugChanged = composerImpl.changed(userSlugOwner);
                    Object userSlugValue = composerImpl.rememberedValue();
                    if (userSlugChanged || userSlugValue == empty) {
                        userSlugValue = new UnaryLambdaDispatcher(1, userSlugOwner, NavigationEvent.class, "onUserSlugClicked", "onUserSlugClicked(Ljava/lang/String;)V", 0, 24);
                        composerImpl.updateRememberedValue(userSlugValue);
                    }
                    LambdaHolder userSlugRef = (LambdaHolder) userSlugValue;
                    NavigationEvent urlClickOwner = feedFragment.getViewModel();
                    boolean urlClickChanged = composerImpl.changed(urlClickOwner);
                    Object urlClickValue = composerImpl.rememberedValue();
                    if (urlClickChanged || urlClickValue == empty) {
                        urlClickValue = new LambdaDispatcher(2, urlClickOwner, NavigationEvent.class, "onUrlClicked", "onUrlClicked(Ljava/lang/String;Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;)V", 0, 10);
                        composerImpl.updateRememberedValue(urlClickValue);
                    }
                    LambdaHolder urlClickRef = (LambdaHolder) urlClickValue;
                    NavigationEvent joinCommunityOwner = feedFragment.getViewModel();
                    boolean joinCommunityChanged = composerImpl.changed(joinCommunityOwner);
                    Object joinCommunityValue = composerImpl.rememberedValue();
                    if (joinCommunityChanged || joinCommunityValue == empty) {
                        joinCommunityValue = new ActionDispatcher(0, joinCommunityOwner, NavigationEvent.class, "onJoinCommunityClicked", "onJoinCommunityClicked()V", 0, 27);
                        composerImpl.updateRememberedValue(joinCommunityValue);
                    }
                    LambdaHolder joinCommunityRef = (LambdaHolder) joinCommunityValue;
                    NavigationEvent communityInfoOwner = feedFragment.getViewModel();
                    boolean communityInfoChanged = composerImpl.changed(communityInfoOwner);
                    Object communityInfoValue = composerImpl.rememberedValue();
                    if (communityInfoChanged || communityInfoValue == empty) {
                        communityInfoValue = new ActionDispatcher(0, communityInfoOwner, NavigationEvent.class, "onCommunityInfoClicked", "onCommunityInfoClicked()V", 0, 28);
                        composerImpl.updateRememberedValue(communityInfoValue);
                    }
                    LambdaHolder communityInfoRef = (LambdaHolder) communityInfoValue;
                    NavigationEvent userReactionOwner = feedFragment.getViewModel();
                    boolean userReactionChanged = composerImpl.changed(userReactionOwner);
                    Object userReactionValue = composerImpl.rememberedValue();
                    if (userReactionChanged || userReactionValue == empty) {
                        userReactionValue = new LambdaDispatcher(2, userReactionOwner, NavigationEvent.class, "onUserReaction", "onUserReaction(Lcom/bralador/bralador/managers/server/chat/models/ReactionType;Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;)V", 0, 8);
                        composerImpl.updateRememberedValue(userReactionValue);
                    }
                    LambdaHolder userReactionRef = (LambdaHolder) userReactionValue;
                    NavigationEvent copyOwner = feedFragment.getViewModel();
                    boolean copyChanged = composerImpl.changed(copyOwner);
                    Object copyValue = composerImpl.rememberedValue();
                    if (copyChanged || copyValue == empty) {
                        copyValue = new UnaryLambdaDispatcher(1, copyOwner, NavigationEvent.class, "onCopyClicked", "onCopyClicked(Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;)V", 0, 20);
                        composerImpl.updateRememberedValue(copyValue);
                    }
                    LambdaHolder copyRef = (LambdaHolder) copyValue;
                    NavigationEvent deleteOwner = feedFragment.getViewModel();
                    boolean deleteChanged = composerImpl.changed(deleteOwner);
                    Object deleteValue = composerImpl.rememberedValue();
                    if (deleteChanged || deleteValue == empty) {
                        deleteValue = new UnaryLambdaDispatcher(1, deleteOwner, NavigationEvent.class, "onDeleteClicked", "onDeleteClicked(Lcom/bralador/bralador/ui/aggregated_architecture/community/community_feed/model/CommunityFeedPostMessageUI;)V", 0, 21);
                        composerImpl.updateRememberedValue(deleteValue);
                    }
                    LambdaHolder deleteRef = (LambdaHolder) deleteValue;
                    NavigationEvent tutorialDismissOwner = feedFragment.getViewModel();
                    boolean tutorialDismissChanged = composerImpl.changed(tutorialDismissOwner);
                    Object tutorialDismissValue = composerImpl.rememberedValue();
                    if (tutorialDismissChanged || tutorialDismissValue == empty) {
                        tutorialDismissValue = new ActionDispatcher(0, tutorialDismissOwner, NavigationEvent.class, "onTutorialDismissClicked", "onTutorialDismissClicked()V", 0, 29);
                        composerImpl.updateRememberedValue(tutorialDismissValue);
                    }
                    LambdaHolder tutorialDismissRef = (LambdaHolder) tutorialDismissValue;
                    Function0 onLaunchTutorial = (Function0) launchTutorialRef;
                    Function0 onTutorialNext = (Function0) tutorialNextRef;
                    Function0 onTutorialClose = (Function0) tutorialCloseRef;
                    Function0 onMyMessageArrived = (Function0) myMessageArrivedRef;
                    Function2 onPinUnpin = (Function2) pinUnpinRef;
                    Function1 onPinnedMessage = (Function1) pinnedMessageRef;
                    // From here the remember key is the fragment rather than the view model. These
                    // callbacks capture the fragment, so a new fragment instance must produce new
                    // callbacks instead of reusing ones bound to the old instance.
                    boolean composeChanged = composerImpl.changed(feedFragment);
                    Object composeValue = composerImpl.rememberedValue();
                    if (composeChanged || composeValue == empty) {
                        composeValue = new CommunityFeedAction(feedFragment, 1);
                        composerImpl.updateRememberedValue(composeValue);
                    }
                    Function0 onCompose = (Function0) composeValue;
                    Function0 onJoinCommunity = (Function0) joinCommunityRef;
                    Function0 onCommunityInfo = (Function0) communityInfoRef;
                    boolean messageAction0Changed = composerImpl.changed(feedFragment);
                    Object messageAction0Value = composerImpl.rememberedValue();
                    if (messageAction0Changed || messageAction0Value == empty) {
                        messageAction0Value = new FeedMessageAction(feedFragment, 0);
                        composerImpl.updateRememberedValue(messageAction0Value);
                    }
                    Function1 onMessageAction0 = (Function1) messageAction0Value;
                    boolean messageAction1Changed = composerImpl.changed(feedFragment);
                    Object messageAction1Value = composerImpl.rememberedValue();
                    if (messageAction1Changed || messageAction1Value == empty) {
                        messageAction1Value = new FeedMessageAction(feedFragment, 1);
                        composerImpl.updateRememberedValue(messageAction1Value);
                    }
                    Function1 onMessageAction1 = (Function1) messageAction1Value;
                    boolean messageAction2Changed = composerImpl.changed(feedFragment);
                    Object messageAction2Value = composerImpl.rememberedValue();
                    if (messageAction2Changed || messageAction2Value == empty) {
                        messageAction2Value = new FeedMessageAction(feedFragment, 2);
                        composerImpl.updateRememberedValue(messageAction2Value);
                    }
                    Function1 onMessageAction2 = (Function1) messageAction2Value;
                    boolean messageAction3Changed = composerImpl.changed(feedFragment);
                    Object messageAction3Value = composerImpl.rememberedValue();
                    if (messageAction3Changed || messageAction3Value == empty) {
                        messageAction3Value = new FeedMessageAction(feedFragment, 3);
                        composerImpl.updateRememberedValue(messageAction3Value);
                    }
                    Function1 onMessageAction3 = (Function1) messageAction3Value;
                    boolean messageAction4Changed = composerImpl.changed(feedFragment);
                    Object messageAction4Value = composerImpl.rememberedValue();
                    if (messageAction4Changed || messageAction4Value == empty) {
                        messageAction4Value = new FeedMessageAction(feedFragment, 4);
                        composerImpl.updateRememberedValue(messageAction4Value);
                    }
                    Function1 onMessageAction4 = (Function1) messageAction4Value;
                    Function1 onSayHi = (Function1) sayHiRef;
                    Function1 onUserSlug = (Function1) userSlugRef;
                    Function2 onUrlClicked = (Function2) urlClickRef;
                    Function2 onUserReaction = (Function2) userReactionRef;
                    Function1 onCopy = (Function1) copyRef;
                    boolean messageAction5Changed = composerImpl.changed(feedFragment);
                    Object messageAction5Value = composerImpl.rememberedValue();
                    if (messageAction5Changed || messageAction5Value == empty) {
                        messageAction5Value = new FeedMessageAction(feedFragment, 5);
                        composerImpl.updateRememberedValue(messageAction5Value);
                    }
                    Function1 onMessageAction5 = (Function1) messageAction5Value;
                    Function1 onDelete = (Function1) deleteRef;
                    boolean messageAction6Changed = composerImpl.changed(feedFragment);
                    Object messageAction6Value = composerImpl.rememberedValue();
                    if (messageAction6Changed || messageAction6Value == empty) {
                        messageAction6Value = new FeedMessageAction(feedFragment, 6);
                        composerImpl.updateRememberedValue(messageAction6Value);
                    }
                    Function1 onMessageAction6 = (Function1) messageAction6Value;
                    boolean reportChanged = composerImpl.changed(feedFragment);
                    Object reportValue = composerImpl.rememberedValue();
                    if (reportChanged || reportValue == empty) {
                        // Report and session-link callbacks reuse this class with ids 1 and 2, so
                        // cases 1 and 2 above are what the screen actually calls.
                        reportValue = new CommunityFeedHandler(feedFragment, 1);
                        composerImpl.updateRememberedValue(reportValue);
                    }
                    Function2 onReportMessage = (Function2) reportValue;
                    boolean sessionLinkChanged = composerImpl.changed(feedFragment);
                    Object sessionLinkValue = composerImpl.rememberedValue();
                    if (sessionLinkChanged || sessionLinkValue == empty) {
                        sessionLinkValue = new CommunityFeedHandler(feedFragment, 2);
                        composerImpl.updateRememberedValue(sessionLinkValue);
                    }
                    Function2 onSessionLink = (Function2) sessionLinkValue;
                    boolean messageAction7Changed = composerImpl.changed(feedFragment);
                    Object messageAction7Value = composerImpl.rememberedValue();
                    if (messageAction7Changed || messageAction7Value == empty) {
                        messageAction7Value = new FeedMessageAction(feedFragment, 7);
                        composerImpl.updateRememberedValue(messageAction7Value);
                    }
                    Function1 onMessageAction7 = (Function1) messageAction7Value;
                    Function0 onTutorialDismiss = (Function0) tutorialDismissRef;
                    boolean finishChanged = composerImpl.changed(feedFragment);
                    Object finishValue = composerImpl.rememberedValue();
                    if (finishChanged || finishValue == empty) {
                        // CommunityFeedAction with id 2 finishes the host activity.
                        finishValue = new CommunityFeedAction(feedFragment, 2);
                        composerImpl.updateRememberedValue(finishValue);
                    }
                    // Arguments are positional and many share the same Function type, so swapping
                    // two neighbouring callbacks still compiles but wires the wrong action. The
                    // order here must match OnboardingScreen's parameter list exactly.
                    OnboardingScreens.OnboardingScreen(logger, showAsFullScreen, hasMessageId, uiState, tutorialVisibleFlow, communityFlow, feedFlow, presenceFlow, onLaunchTutorial, onTutorialNext, onTutorialClose, pagedMessages, errorState, onMyMessageArrived, flagEnabled, trackerActive, isStaff, pinnedMessagesFlow, onPinUnpin, onPinnedMessage, dateFormatter, messageFlow, tutorialFlow, onCompose, onJoinCommunity, onCommunityInfo, onMessageAction0, onMessageAction1, onMessageAction2, onMessageAction3, onMessageAction4, onSayHi, onUserSlug, onUrlClicked, onUserReaction, onCopy, onMessageAction5, onDelete, onMessageAction6, onReportMessage, onSessionLink, onMessageAction7, onTutorialDismiss, (Function0) finishValue, composerImpl, 0);
                } else {
                    // Skipped groups keep their remembered callbacks and slots from the previous
                    // composition.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
