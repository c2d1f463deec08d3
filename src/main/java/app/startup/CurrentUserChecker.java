/*
 * Answers whether a user is the signed-in one by reading that user from JSON preferences through
 * PrefsConfig. It also reacts to two events: refresh drops the stored user and pending items, and
 * onRefresh asks UserApi to fetch the own user when a stored id exists.
 */
package app.startup;

import app.callbacks5.RefreshCallback;
import app.events3.Notifier;
import app.network.api.UserApi;
import app.prefs.PrefsConfig;
import events.EventPoster;
import kotlin.Lazy;
import logging.LogFacade;

import com.bralador.bralador.fragments.search.SearchResponseHandler;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.ArrayList;
import java.util.Objects;

public final class CurrentUserChecker implements Notifier, RefreshCallback, EventPoster {
    public static final int UNSET_VALUE = 0;
    public final LogFacade logger;
    public final UserApi userApi;
    public final Object userManager;
    public final PrefsConfig userLookup;

    /**
     * Cleared on each refresh, together with the stored user.
     */
    public final ArrayList pendingItems = new ArrayList();

    /**
     * The Lazy is stored without being resolved.
     */
    public CurrentUserChecker(LogFacade logger, Lazy userManager, UserApi userApi, PrefsConfig userLookup) {
        this.logger = logger;
        this.userManager = userManager;
        this.userApi = userApi;
        this.userLookup = userLookup;
    }

    /**
     * Reads the user stored as JSON under the config's key and falls back to the config's default
     * JSON (an empty user) when nothing is stored. It may return null.
     */
    public User currentUser() {
        PrefsConfig lookup = userLookup;
        String userKey = lookup.prefs.key;
        Object storedUser = lookup.gsonConverter.fromJson(User.class, lookup.prefs.prefs.getString(userKey, null));
        String fallbackJson = (String) lookup.prefs.defaultValue;
        Object fallbackUser = lookup.gsonConverter.fromJson(User.class, fallbackJson);
        return (User) (storedUser == null ? fallbackUser : storedUser);
    }

    /**
     * Returns false when the given user, the current user or the current id is null. Otherwise it
     * compares ids with Objects.equals. Each currentUser call parses preferences again, so this
     * reads them up to three times.
     */
    public boolean isSameUser(User user) {
        if (user == null || currentUser() == null || currentUser().getId() == null) {
            return false;
        }
        return Objects.equals(currentUser().getId(), user.getId());
    }

    @Override
    public void refresh() {
        // Removing the stored key makes later currentUser calls return the default JSON user.
        userLookup.prefs.remove();
        pendingItems.clear();
    }

    @Override
    public void onRefresh() {
        // No request is made unless the stored user has an id, and the response goes to
        // SearchResponseHandler kind 8.
        if (currentUser().getId() != null) {
            userApi.fetchMyUserCall().enqueue(new SearchResponseHandler(8));
        }
    }
}
