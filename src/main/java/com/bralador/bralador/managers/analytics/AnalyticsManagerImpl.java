/*
 * Sends app analytics to a set of registered AnalyticsModule instances, and is itself an
 * AnalyticsModule. Legacy events are validated, given each module's own event name and sent to
 * every module. Typed events are merged with a shared map of super properties and sent only to the
 * modules they list as providers. User profile properties are built into a Bundle from the current
 * User, which is read lazily through UserManager, and pushed to each module and to the logger.
 * Modules only receive calls made after register has added them, and the setters for access and
 * screens affect only later sends.
 */
package com.bralador.bralador.managers.analytics;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.datastructures.Consumer;
import com.bralador.bralador.core.datastructures.SafeHashSet;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.events.OnApplicationCreatedListener;
import com.bralador.bralador.managers.analytics.base.AnalyticsModule;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType;
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.launchmanager.RedirectType;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.utils.KotlinGeneralExtensionsKt;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

public class AnalyticsManagerImpl implements AnalyticsManager, AnalyticsModule, AnalyticsConstants, LoginListener, OnApplicationCreatedListener, EventSender, Constants {

    /**
     * Holds the modules that every fan-out loop below walks; it starts empty and grows only
     * through register.
     */
    private SafeHashSet<AnalyticsModule> analyticsModules;
    /**
     * Keys set by the screen setters stay until they are overwritten. The user keys are rebuilt or
     * removed by addSuperProperties on each typed send and each custom-property push.
     */
    private Map<String, String> mSuperProperties = new HashMap<>();
    /**
     * Read only when properties are built, so a change shows up on the next send or user update,
     * not at once.
     */
    private boolean userHasAccess = false;

    private final Lazy<UserManager> mUserManager;
    private static final String TAG = "AnalyticsManagerImpl";
    private final Logger mLogger;

    public AnalyticsManagerImpl(Lazy<UserManager> userManager, Logger logger) {
        mUserManager = userManager;
        mLogger = logger;

        // Registers this instance with the shared EventBus while the constructor is still running.
        EventBus.getInstance().register(this);

        analyticsModules = new SafeHashSet<>();
    }

    private String getRedirectTypeNameFromURL(String url) {
        // Reads the redirect type from the URL's query parameters and maps it to a RedirectType.
        RedirectType redirectType = RedirectType.from(KotlinGeneralExtensionsKt.getRedirectTypeFromQueryParams(Uri.parse(url)));
        // When no RedirectType matches, the literal text "null" is stored, so the property still
        // has a value.
        return redirectType == null ? "null" : redirectType.name();
    }

    @Override
    public void setHasAccess(boolean state) {
        this.userHasAccess = state;
    }

    @Override
    public void setLandingScreen(String landingScreenURL) {
        // A null or empty URL leaves any earlier landing_screen value in place instead of clearing
        // it.
        if (!TextUtils.isEmpty(landingScreenURL)) {
            mSuperProperties.put("landing_screen", getRedirectTypeNameFromURL(landingScreenURL));
        }
    }

    @Override
    public void setDefaultScreen(String defaultScreenURL) {
        if (!TextUtils.isEmpty(defaultScreenURL)) {
            mSuperProperties.put("default_screen", getRedirectTypeNameFromURL(defaultScreenURL));
        }
    }

    /**
     * Returns the live set rather than a copy, so a subclass that changes it changes who receives
     * events.
     */
    protected SafeHashSet<AnalyticsModule> getAnalyticsModules() {
        return analyticsModules;
    }

    private String getContextSourceName(boolean isFromOnBoarding) {
        // For example, true gives "onboarding" and false gives "in_app"; the result becomes the
        // context parameter of buddy-flow events.
        return isFromOnBoarding ? "onboarding" : "in_app";
    }

    private String getHelperContextSourceName(boolean isFromPushNotification) {
        // For example, true gives "push" and false gives "onsite" for helper-flow events.
        return isFromPushNotification ? "push" : "onsite";
    }

    @Override
    @Deprecated
    public void sendAnalyticsEvent(AnalyticsEvent event) {

        // Each legacy event type checks its own required parameters; a failed check throws before
        // any module gets the event.
        if (!event.getEventType().validate(event)) {
            throw new RuntimeException("Event is missing parameters:" + event);
        }

        analyticsModules.forEach((Consumer<AnalyticsModule>) (AnalyticsModule module) -> {

            // One event object is shared by all modules, so its name is reset to the current
            // module's name just before each send. After the loop it keeps the name of the last
            // module visited.
            event.setEventName(module.getEventNameByType(event.getEventType()));

            module.sendAnalyticsEvent(event);

            mLogger.d(TAG, "Actor:" + module.getName() + " sending " + event);

        });
    }

    @Override
    public void sendAttributionEvent(AnalyticsAttributionEventType eventType) {
        // Attribution events skip provider filtering and super properties and go to every module.
        analyticsModules.forEach((Consumer<AnalyticsModule>) (AnalyticsModule module) -> {
            module.sendAttributionEvent(eventType);
        });
    }

    @Override
    public void sendAnalyticsEvent(AnalyticsEventType eventType) {

        // Use new type of event for super props supported modules
        AnalyticsEventType newType = eventType.copy(eventType);

        // The user keys are refreshed first, so the merge below sees the current user's role, id
        // and access flag.
        addSuperProperties();
        // Super properties are merged into the original eventType after newType was created from
        // it. The two objects can therefore reach modules with different parameters.
        updateEventWithSupperProperties(eventType);

        analyticsModules.forEach((Consumer<AnalyticsModule>) (AnalyticsModule module) -> {

            // Modules whose name is not in the event's provider list are skipped without any log
            // line.
            if (eventType.getProviders().contains(module.getName())) {
                // if module does not support super properties, use old type event param
                if (!module.supportSuperProperties()) {
                    module.sendAnalyticsEvent(eventType);
                    mLogger.d(TAG, "Actor:" + module.getName() +
                            " sending event: [" + eventType.getClass().getSimpleName() + "]-[" +
                            eventType.getName() + "] params: " + eventType.getParameters());
                } else {
                    module.sendAnalyticsEvent(newType);
                    mLogger.d(TAG, "Actor without super props:" + module.getName() +
                            " sending event: [" + newType.getClass().getSimpleName() + "]-[" +
                            newType.getName() + "] params: " + newType.getParameters());
                }
            }
        });

    }

    /**
     * This refreshes the user keys in mSuperProperties from the current user and removes them when
     * there is no current user. registration_date is removed when getJoinedAt() is null.
     */
    private void addSuperProperties() {

        // With no current user (logged out) the user keys are removed, and the defaults go out alone.
        if (mUserManager.getValue() != null && mUserManager.getValue().getCurrentUser() != null) {
            User currentUser = mUserManager.getValue().getCurrentUser();

            mSuperProperties.put("user_role", currentUser.getRoleLabel());
            // Written on every send, so a user switch is picked up without a separate reset.
            mSuperProperties.put("user_id", currentUser.getId());

            if (currentUser.getCollaborationUserType() != null) {
                // Missing collaboration types are written as "none" rather than left out, so the
                // key is always present for a logged-in user.
                mSuperProperties.put("partnership", currentUser.getCollaborationUserType());
            } else {
                mSuperProperties.put("partnership", "none");
            }

            if (currentUser.getJoinedAt() != null) {
                mSuperProperties.put("registration_date", currentUser.getJoinedAt());
            } else {
                // Removed rather than left stale, so the join date of an earlier user is never
                // sent with this user.
                mSuperProperties.remove("registration_date");
            }

            // Stored as the text "true" or "false", since the map holds only strings.
            mSuperProperties.put("locked_content_access", String.valueOf(this.userHasAccess));

            // The logged-out branch does not remove this key, so once set it stays in the map.
            mSuperProperties.put("platform", "Android");
        } else {
            mSuperProperties.remove("user_role");
            mSuperProperties.remove("user_id");
            mSuperProperties.remove("partnership");
            mSuperProperties.remove("registration_date");
            mSuperProperties.remove("locked_content_access");
        }
    }

    private void updateEventWithSupperProperties(AnalyticsEventType eventType) {
        // With nothing to merge, the event keeps only its own parameters. For example, the map
        // {landing_screen=HOME} adds one property before sending.
        if (mSuperProperties != null && !mSuperProperties.isEmpty()) {
            for (Map.Entry<String, String> property : mSuperProperties.entrySet()) {
                eventType.addSupperProperty(property.getKey(), property.getValue());
            }
        }
    }

    @Override
    public String getName() {
        // The manager reports its TAG as its module name.
        return TAG;
    }

    @Override
    public void analyticsEvent(com.bralador.bralador.managers.analytics.base.AnalyticsEventType eventType) {
        // Legacy event types are wrapped in a builder with no parameters, so any type that needs
        // parameters fails validation and throws.
        sendAnalyticsEvent(new AnalyticsEvent.Builder(eventType).build());
    }

    @Override
    public void analyticsEvent(com.bralador.bralador.managers.analytics.base.AnalyticsEventType type, Map<String, String> parameters) {
        AnalyticsEvent.Builder build = new AnalyticsEvent.Builder(type);
        // A null map is treated like an empty one; each entry is copied into the builder in key
        // order.
        if (parameters != null) {
            for (String s : parameters.keySet()) {
                build.put(s, parameters.get(s));
            }
        }

        sendAnalyticsEvent(build.build());
    }

    @Override
    public void register(AnalyticsModule actor) {
        mLogger.d(TAG, "registered analytics actor:" + actor.getClass().getSimpleName());
        // Only the module's simple class name is logged, so two instances of one class show the
        // same line.
        analyticsModules.add(actor);
    }

    @Override
    public void onApplicationCreateFinished() {
    }


    @Override
    public void experienceMapShown(String title, String context) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.ExperienceMapShown)
                        .put("experience", title).put("context", context).build());
    }

    @Override
    public void searchedEvent(String searchTerm) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.Searched)
                        .put("search_term", searchTerm).build());
    }

    @Override
    public void searchResultsTabSelectedEvent(String type) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.SearchResultSelected)
                        .put("type", type).build());
    }

    @Override
    public void searchResultsSeeAllEvent(String type) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.SearchSeeAllSelected)
                        .put("type", type).build());
    }

    @Override
    public void leaveGroupEvent(String groupID) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.LeaveGroup)
                        .put("groupID", groupID).build());
    }

    @Override
    public void addExperienceEvent(String context, String outcome) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.AddExperience)
                        .put("context", context)
                        .put("Outcome", outcome).build());
    }

    @Override
    public void notificationTappedEvent(String type) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.NotificationTapped)
                        .put("type", type).build());
    }

    @Override
    public void ageModalTappedEvent(String type) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.AgeModalTapped)
                        .put("type", type).build());
    }

    @Override
    public void viewedBuddyFlowPageEvent(String pageName, boolean isFromOnBoarding) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.ViewedPage)
                        .put("context", getContextSourceName(isFromOnBoarding))
                        .put("pageName", pageName).build());
    }

    @Override
    public void tappedBuddyFlowButtonEvent(String button, String pageName, boolean isFromOnBoarding) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.TappedButton)
                        .put("context", getContextSourceName(isFromOnBoarding))
                        .put("button", button)
                        .put("pageName", pageName).build());
    }

    @Override
    public void viewedHelperFlowPageEvent(String pageName, boolean isFromPushNotification) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.ViewedPage)
                        .put("context", getHelperContextSourceName(isFromPushNotification))
                        .put("pageName", pageName).build());
    }

    @Override
    public void tappedHelperFlowButtonEvent(String button, String pageName, boolean isFromPushNotification) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.TappedButton)
                        .put("context", getHelperContextSourceName(isFromPushNotification))
                        .put("button", button)
                        .put("pageName", pageName).build());
    }

    @Override
    public void privacyPolicyUrlPressed(String url) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.PrivacyPolicyUrlPressed)
                        .put("url", url).build());
    }

    @Override
    public void rateUsPlayStoreEvent(String context, String stars) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.RateUsPlayStoreClick)
                        .put("context", context)
                        .put("stars", stars).build());
    }

    @Override
    public void pushNotificationOpenedEvent(String pushType) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.PushNotificationOpened)
                        .put("type", pushType).build());
    }

    @Override
    public void pageViewedEvent(String pageName) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.ViewedPage)
                        .put("pageName", pageName).build());
    }

    @Override
    public void appForegroundEvent(String path) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.AppForeground)
                        .put("pageName", path).build());
    }

    @Override
    public void sendNewChatMessage(Boolean withWebSockets) {
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.NewChatMessage)
                        .put("force_web_socket", withWebSockets.toString()).build());
    }

    /**
     * If no user is current, the modules get only the defaults (bralador_user "no", user_role
     * "unknown") with an empty id, email and full name.
     */
    @Override
    public void onLoggedOut() {
        // The current user is read at call time; if one is still set, the full profile properties
        // are sent instead of the defaults.
        setAnalyticsPropertiesForUser(mUserManager.getValue().getCurrentUser());
    }

    private Bundle defaultProperties() {
        // Builds a new Bundle on each call, so changes for one user never carry over to the next.
        Bundle custom = new Bundle();
        custom.putString("bralador_user", "no");
        custom.putString("user_role", "unknown");
        return custom;
    }

    private void setAnalyticsPropertiesForUser(User analyticsProfile) {
        Bundle customs = defaultProperties();
        String id = "";
        String email = "";
        // For a user, bralador_user and user_role overwrite the defaults, and the other keys are
        // added next to them.
        if (analyticsProfile != null) {
            customs.putString("bralador_user", "yes");
            customs.putString("user_id", analyticsProfile.getId());
            customs.putString("user_role", analyticsProfile.getRoleLabel());
            // guide is "true" for either moderator kind; for example, a supreme moderator who is
            // not a plain moderator still gets "true".
            customs.putString("guide", String.valueOf(analyticsProfile.isModerator() || analyticsProfile.isSupremeModerator()));
            customs.putString("supervisor", String.valueOf(analyticsProfile.isSupervisor()));
            customs.putString("mentor", String.valueOf(analyticsProfile.isMentor()));

            // The helper and buddy keys are left out entirely when the user has no buddy program.
            if (analyticsProfile.getBuddyProgram() != null) {
                customs.putString("helper", String.valueOf(analyticsProfile.getBuddyProgram().isHelper()));
                customs.putString("buddy", String.valueOf(analyticsProfile.getBuddyProgram().isBuddy()));
            }

            if (analyticsProfile.getCollaborationUserType() != null) {
                customs.putString("partnership", analyticsProfile.getCollaborationUserType());
            } else {
                customs.putString("partnership", "none");
            }

            // Unlike the super properties, a null join date just leaves the key out, because the
            // Bundle is new for each call.
            if (analyticsProfile.getJoinedAt() != null) {
                customs.putString("registration_date", analyticsProfile.getJoinedAt());
            }

            customs.putString("locked_content_access", String.valueOf(this.userHasAccess));

            id = analyticsProfile.getId();
            email = analyticsProfile.getEmail();
        }

        // With no user, id and email stay empty and the full name is passed as an empty string.
        setCustomProperties(customs, id, email, analyticsProfile != null ? analyticsProfile.getFullName() : "");
    }

    @Override
    public void setCustomProperties(Bundle properties, String id, String email, String fullName) {
        analyticsModules.forEach((Consumer<AnalyticsModule>) (AnalyticsModule module) -> {

            // Super properties are rebuilt for each supporting module before it gets them, and
            // each such module is handed the same map object.
            if (module.supportSuperProperties()) {
                addSuperProperties();
                module.setSuperProperties(mSuperProperties);
            }

            // Every module gets the custom properties, whether or not it supports super
            // properties.
            module.setCustomProperties(properties, id, email, fullName);
            mLogger.d(TAG, "Actor:" + module.getName()
                    + " updated custom properties:" + properties);

        });

        // The logger gets the properties and id once, after all modules.
        mLogger.setCustomProperties(properties, id);
    }

    @Override
    public void setUserUpdated() {
        User theUser = mUserManager.getValue().getCurrentUser();
        // Updates are skipped when there is no current user or its id is null or empty, so the
        // last properties sent remain in effect.
        if (theUser != null && !TextUtils.isEmpty(theUser.getId())) {
            setAnalyticsPropertiesForUser(theUser);
        }
    }

    @Override
    public void onConversationSwipeToRefreshEvent(){
        sendAnalyticsEvent(
                new AnalyticsEvent.Builder(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.ConversationsScreenOnSwipeToRefresh)
                        .build());
    }

    @Override
    public void setRequiresGDPRCompliance(Boolean requiresGDPRCompliance) {
        // The flag is passed unchanged to each module and logged for each.
        analyticsModules.forEach((Consumer<AnalyticsModule>) (AnalyticsModule module) -> {
            module.setRequiresGDPRCompliance(requiresGDPRCompliance);
            mLogger.d(TAG, "Actor:" + module.getName()
                    + " setRequiresGDPRCompliance:" + requiresGDPRCompliance);
        });
    }

    @Override
    public void userLoggedOut() {
        mLogger.d(TAG, "Clear analytics on logged out");
        // Clearing is left to each module; mSuperProperties is not changed here.
        analyticsModules.forEach((Consumer<AnalyticsModule>) AnalyticsModule::userLoggedOut);
    }
}
