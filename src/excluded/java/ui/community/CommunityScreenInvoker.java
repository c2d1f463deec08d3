/*
 * Turns forty-four captured values into one deferred call of OnboardingScreens.OnboardingScreen,
 * run whenever this two-argument function is invoked with a composer. The constructor stores five
 * booleans, eight StateFlows, one SharedFlow, a FlowHandle, a UiSettings, a ScreenHost and
 * twenty-seven callbacks. invoke reads them back in the same order and appends the composer and a
 * change mask. Nothing is computed or cached between calls, so each invocation passes the same
 * references and differs only in the composer it receives.
 */
package ui.community;

import flow.FlowHandle;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.Composer;

import screen.ScreenHost;

import settings.UiSettings;

/**
 * A composable content block that passes every captured flow, flag and callback unchanged to
 * OnboardingScreens.OnboardingScreen. All fields are final, so changing any value needs a new
 * instance.
 */
public final class CommunityScreenInvoker implements Function2 {
    /**
     * Fields, constructor parameters and call arguments all follow one shared order. invoke is the
     * only reader of these fields, so adding or removing a value means editing all three lists at
     * the same position.
     */
    public final ScreenHost screenHost;
    public final boolean isCompact;
    public final boolean isWide;
    /**
     * Being raw types, any StateFlow fits any of the eight StateFlow slots, whatever value type it
     * carries.
     */
    public final StateFlow feedState;
    public final StateFlow postsState;
    public final StateFlow loadingState;
    public final StateFlow tabState;
    public final StateFlow selectionState;
    /**
     * Callbacks are typed only by arity: Function0 takes no argument, Function1 one and Function2
     * two. The compiler checks how many arguments a callback gets, but never which kind.
     */
    public final Function0 onBack;
    public final Function0 onSyncClick;
    public final Function0 onRefresh;
    public final SharedFlow events;
    public final FlowHandle messages;
    public final Function0 onLoadMore;
    /**
     * These booleans are fixed at construction, so a changed value only takes effect through a new
     * instance. The StateFlow fields, by contrast, can expose new values to the screen without
     * one.
     */
    public final boolean isDark;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final StateFlow sessionState;
    public final Function2 onReaction;
    public final Function1 onPostClick;
    public final UiSettings settings;
    public final StateFlow communitiesState;
    public final StateFlow onboardingState;
    public final Function0 onClickCancel;
    public final Function0 onClickNext;
    public final Function0 onClickSkip;
    public final Function1 onJoinGroup;
    public final Function1 onJoinSession;
    public final Function1 onBookSession;
    public final Function1 onOpenProfile;
    public final Function1 onOpenComments;
    public final Function1 onSharePost;
    public final Function1 onDeletePost;
    public final Function2 onEditPost;
    public final Function2 onReportPost;
    public final Function1 onFollow;
    public final Function1 onUnfollow;
    public final Function1 onPinPost;
    public final Function1 onUnpinPost;
    public final Function2 onVote;
    public final Function2 onSelectChoice;
    public final Function1 onSwitchCommunity;
    public final Function0 onNewPost;
    public final Function0 onIntroduce;

    /**
     * Many neighbouring parameters share a type: Function0, Function1, Function2 and StateFlow. A
     * swapped argument here or in invoke still compiles but routes the wrong callback or state.
     * flags is accepted but never stored or used.
     */
    public CommunityScreenInvoker(ScreenHost screenHost, boolean isCompact, boolean isWide, StateFlow feedState,
            StateFlow postsState, StateFlow loadingState, StateFlow tabState, StateFlow selectionState,
            Function0 onBack, Function0 onSyncClick, Function0 onRefresh, SharedFlow events, FlowHandle messages,
            Function0 onLoadMore, boolean isDark, boolean isLoading, boolean isRefreshing, StateFlow sessionState,
            Function2 onReaction, Function1 onPostClick, UiSettings settings, StateFlow communitiesState,
            StateFlow onboardingState, Function0 onClickCancel, Function0 onClickNext, Function0 onClickSkip,
            Function1 onJoinGroup, Function1 onJoinSession, Function1 onBookSession, Function1 onOpenProfile,
            Function1 onOpenComments, Function1 onSharePost, Function1 onDeletePost, Function2 onEditPost,
            Function2 onReportPost, Function1 onFollow, Function1 onUnfollow, Function1 onPinPost,
            Function1 onUnpinPost, Function2 onVote, Function2 onSelectChoice, Function1 onSwitchCommunity,
            Function0 onNewPost, Function0 onIntroduce, int flags) {
        // Each argument is stored as given, with no null check here, so a null is only passed on
        // when invoke runs.
        this.screenHost = screenHost;
        this.isCompact = isCompact;
        this.isWide = isWide;
        this.feedState = feedState;
        this.postsState = postsState;
        this.loadingState = loadingState;
        this.tabState = tabState;
        this.selectionState = selectionState;
        this.onBack = onBack;
        this.onSyncClick = onSyncClick;
        this.onRefresh = onRefresh;
        this.events = events;
        this.messages = messages;
        this.onLoadMore = onLoadMore;
        this.isDark = isDark;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.sessionState = sessionState;
        this.onReaction = onReaction;
        this.onPostClick = onPostClick;
        this.settings = settings;
        this.communitiesState = communitiesState;
        this.onboardingState = onboardingState;
        this.onClickCancel = onClickCancel;
        this.onClickNext = onClickNext;
        this.onClickSkip = onClickSkip;
        this.onJoinGroup = onJoinGroup;
        this.onJoinSession = onJoinSession;
        this.onBookSession = onBookSession;
        this.onOpenProfile = onOpenProfile;
        this.onOpenComments = onOpenComments;
        this.onSharePost = onSharePost;
        this.onDeletePost = onDeletePost;
        this.onEditPost = onEditPost;
        this.onReportPost = onReportPost;
        this.onFollow = onFollow;
        this.onUnfollow = onUnfollow;
        this.onPinPost = onPinPost;
        this.onUnpinPost = onUnpinPost;
        this.onVote = onVote;
        this.onSelectChoice = onSelectChoice;
        this.onSwitchCommunity = onSwitchCommunity;
        this.onNewPost = onNewPost;
        this.onIntroduce = onIntroduce;
    }

    /**
     * Both arguments arrive as Object through the raw Function2 interface, so only the casts below
     * check their types, at run time.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer obj throws ClassCastException here. The next line throws if obj2 is null
        // or not an Integer, though its value is never read afterwards.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The callee receives flags built from the constant 1, not the caller's value, so its skip
        // decisions never depend on obj2.
        int changed = ComposeHelpers.changedFlags(1);

        // Argument order must follow OnboardingScreen's parameter list exactly. The call is the
        // only work done; Unit is returned afterwards.
        OnboardingScreens.OnboardingScreen(
                this.screenHost, this.isCompact, this.isWide, this.feedState, this.postsState, this.loadingState,
                this.tabState, this.selectionState, this.onBack, this.onSyncClick, this.onRefresh, this.events,
                this.messages, this.onLoadMore, this.isDark, this.isLoading, this.isRefreshing, this.sessionState,
                this.onReaction, this.onPostClick, this.settings, this.communitiesState, this.onboardingState,
                this.onClickCancel, this.onClickNext, this.onClickSkip, this.onJoinGroup, this.onJoinSession,
                this.onBookSession, this.onOpenProfile, this.onOpenComments, this.onSharePost, this.onDeletePost,
                this.onEditPost, this.onReportPost, this.onFollow, this.onUnfollow, this.onPinPost, this.onUnpinPost,
                this.onVote, this.onSelectChoice, this.onSwitchCommunity, this.onNewPost, this.onIntroduce,
                composer, changed);

        return Unit.INSTANCE;
    }
}
