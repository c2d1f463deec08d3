/*
 * Declares the analytics entry point: modules are registered, then typed events, attribution
 * events and many named helpers for screens, searches, chats, notifications and user state are
 * sent through it. The two older methods that take the base event type are marked deprecated.
 */
package com.bralador.bralador.managers.analytics;

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType;

import java.util.Map;

public interface AnalyticsManager {

    /**
     * Both deprecated overloads take the base AnalyticsEventType, and the second adds string
     * parameters.
     */
    @Deprecated
    void analyticsEvent(AnalyticsEventType type);

    @Deprecated
    void analyticsEvent(AnalyticsEventType type, Map<String, String> params);

    void register(AnalyticsModule module);

    /**
     * Fully qualified because the v2 AnalyticsEventType shares its simple name with the imported
     * base type.
     */
    void sendAnalyticsEvent(com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType eventType);

    void sendAttributionEvent(AnalyticsAttributionEventType attributionEventType);

    void addExperienceEvent(String experienceTitle, String category);

    void viewedHelperFlowPageEvent(String pageName, boolean flag);

    void tappedHelperFlowButtonEvent(String eventName, String groupName, boolean flag);

    void viewedBuddyFlowPageEvent(String pageName, boolean flag);

    void tappedBuddyFlowButtonEvent(String eventName, String groupName, boolean flag);

    /**
     * Takes a boxed Boolean, so callers may pass null, unlike the primitive flags elsewhere.
     */
    void sendNewChatMessage(Boolean fromWebSocket);

    void setHasAccess(boolean hasAccess);

    void setUserUpdated();

    void searchResultsSeeAllEvent(String tabName);

    void searchResultsTabSelectedEvent(String tabName);

    void searchedEvent(String context);

    void onConversationSwipeToRefreshEvent();

    /**
     * Also a boxed Boolean that can be null.
     */
    void setRequiresGDPRCompliance(Boolean requiresCompliance);

    void setDefaultScreen(String screenName);

    void setLandingScreen(String screenName);

    void appForegroundEvent(String name);

    void leaveGroupEvent(String groupName);

    void experienceMapShown(String pageName, String outcome);

    void privacyPolicyUrlPressed(String url);

    void userLoggedOut();

    void notificationTappedEvent(String notificationType);

    void ageModalTappedEvent(String type);

    void pageViewedEvent(String pageName);

    /**
     * Both the rating and the star count are passed as strings.
     */
    void rateUsPlayStoreEvent(String rate, String stars);

    void pushNotificationOpenedEvent(String notificationType);
}
