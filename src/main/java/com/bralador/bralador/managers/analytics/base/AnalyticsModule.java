/*
 * Defines the contract every analytics backend module fulfils. A module takes events in two forms,
 * the deprecated AnalyticsEvent and the typed v2 AnalyticsEventType, and takes user data through
 * setCustomProperties. Default methods let a backend support only what it needs. Attribution
 * events are logged and dropped, super properties, logout and GDPR consent do nothing, and
 * supportSuperProperties reports false. getEventNameByType maps the base-package enum, not the v2
 * type, to the name a backend receives.
 */
package com.bralador.bralador.managers.analytics.base;

import android.os.Bundle;
import android.util.Log;

import com.bralador.bralador.managers.analytics.AnalyticsEvent;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType;

import java.util.Map;

public interface AnalyticsModule {
    /**
     * Interface fields are implicitly public static final, and implementations such as the
     * AppsFlyer module log under this tag.
     */
    String logTag = "AnalyticsModule";

    /**
     * Each backend uses these arguments differently. Facebook uses only userId, Firebase renames
     * "$user_type" and sets each key, and AppsFlyer sends the whole Bundle as additional data.
     */
    void setCustomProperties(Bundle props, String userId, String email, String userName);

    @Deprecated
    void sendAnalyticsEvent(AnalyticsEvent event);

    /**
     * The name is fully qualified because the unqualified AnalyticsEventType in this package is
     * the base enum used by getEventNameByType.
     */
    void sendAnalyticsEvent(com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType event);

    /**
     * By default the event is only logged and then dropped. AppsFlyerAnalyticsModule overrides
     * this to forward it.
     */
    default void sendAttributionEvent(AnalyticsAttributionEventType event) {
        Log.i(logTag, "Skip sendAttributionEvent for analytics module that not implement sendAttributionEvent");
    }

    String getName();

    /**
     * eventType must be non-null, because switching on a null enum throws NullPointerException.
     * Several constants are renamed, for example ConversationAccept becomes "AcceptConversation",
     * HeaderTapped becomes "GroupHeader" and MediaAttachedToMessage becomes "ImageAdded".
     */
    default String getEventNameByType(AnalyticsEventType eventType) {
        switch (eventType) {
            case ExperienceMapShown:
                return "experience_map_shown";
            case WatchDiscussion:
                return "WatchDiscussion";
            case GroupChatMessage:
                return "GroupChatMessage";
            case Searched:
                return "Searched";
            case MessageUser:
                return "MessageUser";
            case ConnectUserTapped:
                return "ConnectUserTapped";
            case ConversationAccept:
                return "AcceptConversation";
            case EditProfileSavedClick:
                return "tap_save_btn_from_editprofile_scr";
            case SavedMap:
                return "SavedMap";
            case PromotionTapped:
                return "PromotionTapped";
            case SeeAll:
                return "SeeAll";
            case FeedUserSelected:
                return "FeedUserSelected";
            case RateUsOpen:
                return "rate_us_viewed";
            case RateUsRated:
                return "rate_us_rated";
            case RateUsPlayStoreClick:
                return "rate_us_play_store_click";
            case RateUsCanceled:
                return "rate_us_canceled";
            case PromotedGroupChatSelected:
                return "PromotedGroupChatSelected";
            case SearchResultSelected:
                return "SearchResultSelected";
            case ViewGroup:
                return "ViewGroup";
            case ViewedPage:
                return "viewedPage";
            case AppForeground:
                return "app_foreground";
            case LoginClickToGetSMS:
                return "login_click_to_get_sms";
            case LeaveGroup:
                return "LeaveGroup";
            case AddExperience:
                return "AddExperience";
            case HeaderTapped:
                return "GroupHeader";
            case TappedButton:
                return "TappedButton";
            case SelectedExperiences:
                return "SelectedExperiences";
            case SelectedFrequency:
                return "SelectedFrequency";
            case TappedBuddyInvitation:
                return "TappedBuddyInvitation";
            case GroupMenu:
                return "GroupMenu";
            case UserTagged:
                return "UserTagged";
            case UnreadMessageTapped:
                return "UnreadMessageTapped";
            case TappedIncomingNewMessage:
                return "IncomingMessage";
            case ConversationDeclined:
                return "DeclineConversation";
            case AddAbout:
                return "AddAbout";
            case SignOut:
                return "SignOut";
            case NotificationTapped:
                return "NotificationTapped";
            case ViewProfile:
                return "ViewProfile";
            case ViewMap:
                return "ViewMap";
            case GroupMessageDeleted:
                return "groupMessageDeleted";
            case skippedGuideBot:
                return "skippedGuideBot";
            case HomeUsersFeedSwiped:
                return "HomeUsersFeedSwiped";
            case AgeModalTapped:
                return "AgeModalTapped";
            // This returns the same "SeeAll" as the SeeAll case, so the two constants reach a
            // backend under one name.
            case HomeScreenSeeAllTaped:
                return "SeeAll";
            case SearchTabSelected:
                return "SearchResultsTabSelected";
            case SearchSeeAllSelected:
                return "SearchSeeAllSelected";
            case PrivacyPolicyDisplayed:
                return "privacy_policy_dialog_displayed";
            case PrivacyPolicyAccepted:
                return "privacy_policy_dialog_accept_pressed";
            case PrivacyPolicyUrlPressed:
                return "privacy_policy_dialog_url_pressed";
            case PushNotificationOpened:
                return "PushNotificationOpened";
            case MapStepClickPost:
                return "map_step_click_post";
            case MapStepClickComment:
                return "map_step_click_comment";
            case MapStepSharePost:
                return "map_step_share_post";
            case MapStepSendComment:
                return "map_step_send_comment";
            case NewChatMessage:
                return "new_chat_message";
            case MyCommunities_AddCommunityClick:
                return "communities_on_add_community_click";
            case OnBoardOpenTab:
                return "on_board_open_tab";
            case JoinCommunity_CommunitySelected:
                return "join_community_selected";
            case JoinCommunity_SeeAllClick:
                return "join_community_see_all_pressed";
            case ConversationsScreenOnSwipeToRefresh:
                return "conversations_on_swipe_to_refresh";
            case MediaAttachedToMessage:
                return "ImageAdded";
            // Constants without a case fall through to their enum name, so EnterChat gives
            // "EnterChat" and InstantChatRequestsChat gives "InstantChatRequestsChat".
            default:
                return eventType.name();
        }
    }

    /**
     * Does nothing by default, matching supportSuperProperties returning false unless a module
     * overrides both.
     */
    default void setSuperProperties(Map<String, String> props) {

    }

    default boolean supportSuperProperties() {
        return false;
    }

    /**
     * Does nothing by default, so a module with no logout handling needs no override.
     */
    default void userLoggedOut() {

    }

    /**
     * Does nothing by default. AppsFlyerAnalyticsModule overrides it to set SDK consent data.
     */
    default void setRequiresGDPRCompliance(Boolean requiresGDPRCompliance) {

    }
}
