/*
 * Lists the event kinds that AnalyticsModule.getEventNameByType turns into backend event names. A
 * constant built with a string records one parameter key in paramName. Constants built that way
 * also override the legacy validate to demand a non-empty String under that key. The second
 * validate overload derives the same check from paramName alone, so it covers every constant with
 * no per-constant body.
 */
package com.bralador.bralador.managers.analytics.base;

import android.text.TextUtils;

import com.bralador.bralador.managers.analytics.AnalyticsEvent;

/**
 * Event types; those created with a parameter name require that parameter to be non-empty.
 */
public enum AnalyticsEventType {
    /**
     * Passes only if the Bundle holds a non-empty String under "experience". A missing key or a
     * non-String value gives null, and TextUtils.isEmpty(null) is true, so the check fails.
     */
    ExperienceMapShown("experience") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    /**
     * Constants without an argument keep paramName empty, and both validate overloads return true
     * for them.
     */
    WatchDiscussion,
    /**
     * The key contains a space, "Group Name", and GroupChatMessage checks the same key.
     */
    EnterChat("Group Name") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    GroupChatMessage("Group Name") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    Searched("search_term") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    MessageUser,
    ConnectUserTapped,
    RateUsOpen,
    RateUsRated,
    RateUsPlayStoreClick,
    RateUsCanceled,
    ConversationAccept,
    EditProfileSavedClick,
    MyProfileCommunityClick,
    SavedMap,
    PromotionTapped,
    SeeAll,
    /**
     * "type" is the required key for FeedUserSelected, AddAbout, AgeModalTapped, SearchTabSelected
     * and SearchSeeAllSelected.
     */
    FeedUserSelected("type") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    PromotedGroupChatSelected("title") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    SearchResultSelected,
    ViewGroup,
    /**
     * The key is "groupID", with that exact casing, because Bundle keys are case-sensitive.
     */
    LeaveGroup("groupID") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    AddExperience,
    HeaderTapped,
    GroupMenu,
    UserTagged,
    UnreadMessageTapped,
    TappedIncomingNewMessage,
    ConversationDeclined,
    AddAbout("type") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    SignOut,
    NotificationTapped,
    skippedGuideBot,
    AgeModalTapped("type") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    MapStepClickPost,
    MapStepClickComment,
    MapStepSharePost,
    MapStepSendComment,
    ViewProfile,
    ViewMap,
    ViewedPage,
    AppForeground,
    LoginClickToGetSMS,
    TappedBuddyInvitation,
    SelectedFrequency,
    SelectedExperiences,
    TappedButton,
    GroupMessageDeleted,
    HomeScreenSeeAllTaped,
    SearchTabSelected("type") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    SearchSeeAllSelected("type") {
        @Override
        public boolean validate(AnalyticsEvent event) {
            return !TextUtils.isEmpty(event.getParameters().getString(getParamName()));
        }
    },
    HomeUsersFeedSwiped,
    PrivacyPolicyDisplayed,
    PrivacyPolicyAccepted,
    PrivacyPolicyUrlPressed,
    NewChatMessage,
    PushNotificationOpened,
    MyCommunities_AddCommunityClick,
    JoinCommunity_CommunitySelected,
    JoinCommunity_SeeAllClick,
    OnBoardOpenTab,
    ConversationsScreenOnSwipeToRefresh,
    MediaAttachedToMessage,
    InstantChatRequestsChat,
    InstantChatSuccessMatch_ScreenShown,
    InstantChatSuccessMatch_Failure,
    InstantChatSuccessMatch_SkipToChat,
    InstantChatSuccessMatch_IceBreakerTap,
    InstantChatSuccessMatch_BackPressed,
    InstantChatRequestsWelcome,
    InstantChatRequestsStart,
    InstantChatRequestsPageView;

    /**
     * Stays empty unless the one-argument constructor sets it. The second validate reads empty as
     * meaning there is nothing to check.
     */
    private String paramName = "";

    AnalyticsEventType() {
    }

    AnalyticsEventType(String paramName) {
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Fallback for constants without a body, which always pass. Every constant that has a key
     * overrides this method.
     */
    public boolean validate(AnalyticsEvent event) {
        return true;
    }

    /**
     * The same check for the event that analytics.AnalyticsManager logs: a constant with a
     * parameter name needs a non-empty String under that key.
     */
    public boolean validate(analytics.AnalyticsEvent event) {
        // For example, EnterChat with parameters {"Group Name":""} has a non-empty paramName,
        // getString returns "", isEmpty is true, and so the result is false. WatchDiscussion
        // returns true at once.
        return paramName.isEmpty() || !TextUtils.isEmpty(event.parameters.getString(paramName));
    }

}
