/*
 * Passes analytics calls on to a set of registered modules kept in a LockedSet. Events with an
 * AnalyticsEventType must pass that type's validate check before an ActorTask carries them to the
 * modules. Events sent through logEventWithProperties first get the cached user properties merged
 * into their parameters. refresh builds a Bundle of the current user's traits, read through a
 * lazily resolved UserManager, and sends it through identifyUser. The constructor registers the
 * instance on the EventBus singleton, and onLoggedOut dispatches a LogoutTask to the modules.
 */
package analytics;

import app.coroutines.AttributionEvent;

import app.reporting.ErrorReporter;

import android.os.Bundle;

import androidx.core.os.BundleKt;


import app.callbacks5.RefreshCallback;

import app.events3.Notifier;

import com.bralador.bralador.managers.interfaces.UserManager;
import app.startup.LogoutTask;

import app.sync.LockedSet;

import app.tasks.ActorTask;

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;
import analytics2.AnalyticsModule;

import events.EventBus;
import events.EventPoster;

import logging.LogFacade;

import kotlin.Lazy;
import kotlin.Pair;

import com.bralador.bralador.managers.server.users.models.BuddyProgram;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AnalyticsManager implements EventSink, AnalyticsModule, Notifier, RefreshCallback, EventPoster {
    /**
     * sendAttributionEvent and setOptOut iterate these modules directly; other calls hand the set
     * an ActorTask or LogoutTask through dispatch.
     */
    public final LockedSet actors;
    public final LogFacade logger;
    /**
     * Typed as Object but only ever the Lazy given to the constructor; readers cast it back to
     * Lazy and its value to UserManager.
     */
    public final Object userManager;

    @Override
    public final void sendAttributionEvent(AttributionEvent event) {

        for (AnalyticsModule analyticsModule : (Iterable<AnalyticsModule>) this.actors) {
            analyticsModule.sendAttributionEvent(event);
        }

    }

    public final void registerActor(AnalyticsModule actor) {
        String prefix = "registered analytics actor:";
        String actorName = actor.getClass().getSimpleName();
        String tag = "c";
        StringBuilder message = new StringBuilder(prefix);
        message.append(actorName);
        this.logger.debug(tag, message.toString(), new Throwable[0]);
        this.actors.add(actor);
    }

    @Override
    public final void setOptOut(Boolean optOut) {
        // Each module gets the flag before its debug line is written, so a module that throws
        // stops the loop and the modules after it keep their old setting.
        for (AnalyticsModule analyticsModule : (Iterable<AnalyticsModule>) this.actors) {
            analyticsModule.setOptOut(optOut);
            LogFacade logger = this.logger;
            StringBuilder sb = new StringBuilder("Actor:");
            sb.append(analyticsModule.getName());
            sb.append(" setRequiresGDPRCompliance:");
            sb.append(optOut);
            logger.debug("c", sb.toString(), new Throwable[0]);
        }
    }

    @Override
    public final void logEvent(AnalyticsEvent event) {
        AnalyticsEventType type = event.type;
        // Only events that their type accepts reach the actors. Any other event reaches none
        // of them: ErrorReporter throws, naming it. A null type throws here.
        if (type.validate(event)) {
            this.actors.dispatch(new ActorTask(16, this, event));
        } else {
            ErrorReporter.report(event, "Event is missing parameters:");
        }
    }


    /**
     * userProperties starts empty and only addUserProperties fills it. The lock is the write half
     * of a new ReentrantReadWriteLock, which excludes every other holder while it is held.
     */
    public AnalyticsManager(Lazy userManager, LogFacade logger) {
        Object[] listeners = new Object[1];
        this.userProperties = new HashMap();

        this.userManager = userManager;
        this.logger = logger;
        listeners[0] = this;
        EventBus.getInstance().register(listeners);
        LockedSet actorSet = new LockedSet();
        actorSet.items = new HashSet<>();
        actorSet.lock = new ReentrantReadWriteLock().writeLock();
        actors = actorSet;
    }

    @Override
    public final String getName() {
        return "c";
    }

    @Override
    public final void identifyUser(final Bundle params, final String userId) {
        this.actors.dispatch(new ActorTask(this, params, userId, 8));
        this.logger.logBundle(params, userId);
    }

    @Override
    public final void onRefresh() {}

    @Override
    public final void onLoggedOut() {
        this.logger.debug("c", "Clear analytics on logged out", new Throwable[0]);
        // userProperties is not cleared here; its user keys are dropped only when
        // addUserProperties next runs and finds no user.
        this.actors.dispatch(new LogoutTask(21));
    }

    /**
     * Sends an empty Bundle, so the event reaches the modules only if the type's validate accepts
     * no parameters.
     */
    public final void logEventType(AnalyticsEventType type) {
        Bundle parameters = new Bundle();
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = parameters;
        this.logEvent(event);
    }

    @Override
    public final void refresh() {
        // The current user may be null; logUserProperties then still sends its default Bundle.
        User user = ((UserManager) ((Lazy) userManager).getValue()).getCurrentUser();
        logUserProperties(user);
    }

    /**
     * Adds the logged-in user's properties to the user properties map
     */
    public final void addUserProperties() {
        // A null Lazy value leaves the map as it is; the user is then fetched through a second
        // getValue call.
        if (((Lazy) userManager).getValue() == null) {
            return;
        }
        User user = ((UserManager) ((Lazy) userManager).getValue()).getCurrentUser();
        // With no user (logged out) the user keys are removed. registration_date is removed when
        // getJoinedAt() returns no value.
        if (user == null) {
            userProperties.remove("user_role");
            userProperties.remove("user_id");
            userProperties.remove("partnership");
            userProperties.remove("registration_date");
            userProperties.remove("locked_content_access");
            return;
        }
        userProperties.put("user_role", user.getRoleLabel());
        userProperties.put("user_id", user.getId());
        if (user.getCollaborationUserType() != null) {
            userProperties.put("partnership", user.getCollaborationUserType());
        } else {
            userProperties.put("partnership", "none");
        }
        if (user.getJoinedAt() != null) {
            userProperties.put("registration_date", user.getJoinedAt());
        } else {
            userProperties.remove("registration_date");
        }
        // locked_content_access is always the text false. platform is written only here and the
        // null-user branch does not remove it, so it stays after logout.
        userProperties.put("locked_content_access", String.valueOf(false));
        userProperties.put("platform", "Android");
    }

    /**
     * Logs the event with the user properties merged into its parameters
     */
    @Override
    public final void logEventWithProperties(app.analytics3.AnalyticsEventType event) {
        // Copy of the event as it was before the user properties are merged in
        app.analytics3.AnalyticsEventType original = new app.analytics3.AnalyticsEventType(event.name, event.parameters, event.tags);

        // Refresh the map first, so the merge below uses the present user and a logged-out user's
        // keys are gone.
        this.addUserProperties();
        if (this.userProperties != null && !this.userProperties.isEmpty()) {
            Iterator iterator = this.userProperties.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                // Each entry builds a new LinkedHashMap from the current parameters plus that one
                // key, and a property whose key matches a parameter overwrites it. Example:
                // parameters {a=1} with properties user_id=7 and platform=Android end as {a=1,
                // user_id=7, platform=Android}, the last two in whatever order the HashMap yields
                // them.
                Map parameters = new LinkedHashMap();
                parameters.putAll(event.parameters);
                parameters.put(key, value);
                event.parameters = parameters;
            }
        }
        // The caller's event now points at the merged map; the copy made at the start keeps the
        // parameters as they came in, and both go into the task.
        this.actors.dispatch(new ActorTask(this, event, original, 7));
    }

    /**
     * The name most callers log an event under; it is the same as logEventWithProperties.
     */
    public final void track(app.analytics3.AnalyticsEventType event) {
        logEventWithProperties(event);
    }

    /**
     * Cached user keys merged into every logEventWithProperties event, refreshed by
     * addUserProperties on each call.
     */
    public final HashMap userProperties;

    public final void logUserProperties(User user) {
        Bundle bundle = new Bundle();
        // With no user, these defaults are sent: bralador_user is "no" and user_role is "unknown".
        bundle.putString("bralador_user", "no");
        bundle.putString("user_role", "unknown");
        String id = "";
        if (user != null) {
            bundle.putString("bralador_user", "yes");
            bundle.putString("user_id", user.getId());
            bundle.putString("user_role", user.getRoleLabel());
            // guide is true for either moderator flag; helper and buddy are set only when
            // getBuddyProgram is non-null, and registration_date only when getJoinedAt is.
            bundle.putString("guide", String.valueOf(user.isModerator() || user.isSupremeModerator()));
            bundle.putString("supervisor", String.valueOf(user.isSupervisor()));
            bundle.putString("mentor", String.valueOf(user.isMentor()));
            BuddyProgram buddyProgram = user.getBuddyProgram();
            if (buddyProgram != null) {
                bundle.putString("helper", String.valueOf(buddyProgram.isHelper()));
                bundle.putString("buddy", String.valueOf(user.getBuddyProgram().isBuddy()));
            }
            if (user.getCollaborationUserType() != null) {
                bundle.putString("partnership", user.getCollaborationUserType());
            } else {
                bundle.putString("partnership", "none");
            }
            if (user.getJoinedAt() != null) {
                bundle.putString("registration_date", user.getJoinedAt());
            }
            bundle.putString("locked_content_access", String.valueOf(false));
            id = user.getId();
        }
        identifyUser(bundle, id);

    }

    /**
     * The key Outcome starts with a capital letter while context does not; both go through the
     * type check in logEvent.
     */
    public final void logExperience(String context, String outcome) {
        AnalyticsEventType type = AnalyticsEventType.AddExperience;
        Bundle bundle = new Bundle();
        bundle.putString("context", context);
        bundle.putString("Outcome", outcome);
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }

    /**
     * This and the helpers below wrap one key and value in a Bundle via bundleOf, and the event
     * type's validate decides whether it reaches the modules.
     */
    public final void logSearch(String searchTerm) {
        AnalyticsEventType type = AnalyticsEventType.Searched;
        Bundle bundle = BundleKt.bundleOf(new Pair("search_term", searchTerm));
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }

    public final void logSearchResultSelected(String resultType) {
        AnalyticsEventType type = AnalyticsEventType.SearchResultSelected;
        Bundle bundle = BundleKt.bundleOf(new Pair("type", resultType));
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }

    public final void logPageView(String pageName) {
        AnalyticsEventType type = AnalyticsEventType.ViewedPage;
        Bundle bundle = BundleKt.bundleOf(new Pair("pageName", pageName));
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }

    public final void logPrivacyPolicy(String url) {
        AnalyticsEventType type = AnalyticsEventType.PrivacyPolicyUrlPressed;
        Bundle bundle = BundleKt.bundleOf(new Pair("url", url));
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }

    public final void logAgeModalTapped(String tapType) {
        AnalyticsEventType type = AnalyticsEventType.AgeModalTapped;
        Bundle bundle = BundleKt.bundleOf(new Pair("type", tapType));
        AnalyticsEvent event = new AnalyticsEvent();
        event.type = type;
        event.parameters = bundle;
        logEvent(event);
    }


}
