/*
 * Collects the string keys and values used by the analytics code, grouped by comments into
 * screens, events, user roles and similar sets. As interface fields they are implicitly public,
 * static and final, and a class implementing the interface can use them unqualified.
 */
package com.bralador.bralador.managers.analytics;

public interface AnalyticsConstants {

    String BRALADOR_USER = "bralador_user";
    String BRALADOR_USER_ID = "user_id";

    String REGULAR = "regular";
    String TEAM = "team";
    String UNKNOWN = "unknown";

    String CONTEXT = "context";
    String GROUP_NAME = "Group Name";
    String GROUP_ID = "groupID";
    String PAGE_NAME = "pageName";

    String FROM_SETTINGS = "SETINGS";

    /**
     * TYPE is grouped with its two age-band values, OVER_17 and UNDER_17.
     */
    String TYPE = "type";
    String OVER_17 = "over 17";
    String UNDER_17 = "under 17";

    String DEFAULT_SCREEN = "default_screen";
    /**
     * NONE_SCREEN_EVENT and NONE_PROPERTY_EVENT hold the same string, so once sent they cannot be
     * told apart.
     */
    String NONE_SCREEN_EVENT = "NONE";
    String NONE_PROPERTY_EVENT = "NONE";
    String LANDING_SCREEN = "landing_screen";

    String FROM_WEB_SOCKET = "force_web_socket";
    String PROVIDER = "provider";
    String INDEX = "index";
    String NAME = "name";

    /**
     * PLATFORM is the key, and PLATFORM_ANDROID is the value grouped with it.
     */
    String PLATFORM = "platform";
    String PLATFORM_ANDROID = "Android";
    // Screens
    String SETTINGS_SCREEN = "settings";
    String GROUP_CHAT_SCREEN = "groupChat";
    String PRIVATE_CHAT_SCREEN = "privateChat";

    String JOIN_COMMUNITY_SCREEN = "join_community";
    String JOIN_COMMUNITY_CATEGORY_SCREEN = "join_community_category";
    String SEARCH_SCREEN = "search_screen";
    String SEARCH_RESULT_SCREEN = "searchResults";
    String NOTIFICATIONS_TAB_SCREEN = "notifications";
    String THREAD_SCREEN = "thread";

    // Events
    String LAUNCE_SCREEN = "launchApp";
    String YES = "yes";
    String NO = "no";
    String OUTCOME = "Outcome";
    String SAVE = "save";
    String CANCEL = "cancel";
    String BUTTON = "button";
    String TITLE = "title";

    /**
     * Starts with a dollar sign, unlike the other keys here.
     */
    String FACEBOOK_USER_TYPE_KEY = "$user_type";

    // RateUs
    String RATE = "rate";
    String RATE_US_STARS = "stars";

    /**
     * Five search parameter values; as plain strings they match case-sensitively.
     */
    String SEARCH_PARAMETER_VALUE_MESSAGES = "messages";
    String SEARCH_PARAMETER_VALUE_TOP = "top";
    String SEARCH_PARAMETER_VALUE_PEOPLE = "people";
    String SEARCH_PARAMETER_VALUE_GROUPS = "groups";
    String SEARCH_PARAMETER_VALUE_CONVERSATIONS = "conversations";

    // User Flow from Ice Breaker
    String ICE_BREAKER_USER_TYPE_INITIATOR = "Initiator";
    String ICE_BREAKER_USER_TYPE_CONTRIBUTOR = "activation_contributer";
    String ICE_BREAKER_USER_TYPE_COMMENTER = "activation_commenter";
    String ICE_BREAKER_USER_TYPE_RECIPIENT = "recipient";

    // Event Metadata Constants (EXPERIENCE EVENT)
    String EXPERIENCE = "experience";
    String TAGS = "tags";

    // Web Socket VS Polling
    String WEB_SOCKET_VS_POLLING_EVENT = "new_chat_message";
    /**
     * USER_TYPE_HELPER and USER_TYPE_BUDDY share their strings with USER_IS_HELPER and
     * USER_IS_BUDDY below, so the same value is sent under either key.
     */
    String USER_TYPE = "user_type";
    String USER_TYPE_HELPER = "helper";
    String USER_TYPE_BUDDY = "buddy";
    String HAS_FREE_ACCESS = "locked_content_access";
    String SEARCH_TERM = "search_term";
    String AboutMe = "about";

    // -----------------
    // User Roles
    // -----------------

    String USER_ROLE = "user_role";
    String USER_IS_HELPER = "helper";
    String USER_IS_MENTOR = "mentor";
    String USER_IS_BUDDY = "buddy";
    String USER_IS_TRAINEE = "trainee";
    String USER_IS_GUIDE = "guide";
    String USER_IS_SUPERVISOR = "supervisor";

    // ----------------------
    // User Partnership
    // ----------------------

    String USER_PARTNERSHIP = "partnership";
    String USER_PARTNERSHIP_NONE = "none";

    // ----------------------
    // User Registration Date
    // ----------------------

    String USER_REGISTRATION_DATE = "registration_date";

    // For Privacy Policy URL
    String PRIVACY_POLICY_URL = "url";
}
