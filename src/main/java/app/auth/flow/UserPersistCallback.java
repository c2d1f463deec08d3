/*
 * Delivers a server UserResponse to an event listener. Mode 0 passes the response token to a
 * SearchQueryListener, and any other mode saves the user into preferences through a
 * CurrentUserChecker. The listener must match the mode, or the cast throws.
 */
package app.auth.flow;

import app.chat.callbacks.SearchQueryListener;
import app.prefs.PrefsConfig;
import app.prefs.PrefsValue;
import app.startup.CurrentUserChecker;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserResponse;

import events.Listener;

public final class UserPersistCallback implements Listener {
    public final int mode;
    public final UserResponse userResponse;

    public UserPersistCallback(UserResponse userResponse, int mode) {
        this.mode = mode;
        this.userResponse = userResponse;
    }

    @Override
    public final void deliver(Object listener) {
        switch (mode) {
            case 0:
                ((SearchQueryListener) listener).onQueryChanged(userResponse.token);
                return;
            default:
                {
                    CurrentUserChecker currentUserChecker = (CurrentUserChecker) listener;
                    User user = userResponse.user;
                    PrefsConfig prefsConfig = currentUserChecker.userLookup;
                    PrefsValue prefsValue = prefsConfig.prefs;
                    // Gson writes a null user as the text "null", so a response without a user
                    // still overwrites the stored value. apply() updates the preferences in memory
                    // and writes them to disk in the background.
                    String json = prefsConfig.gsonConverter.gson.toJson(user);
                    prefsValue.prefs.edit().putString(prefsValue.key, json).apply();
                    return;
                }
        }
    }
}
