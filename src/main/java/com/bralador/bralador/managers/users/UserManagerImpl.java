/*
 * Keeps the signed-in user in a JSON preference and wraps user-related server calls. Each call is
 * enqueued asynchronously on UserService. Success callbacks usually add the returned users to the
 * lazily resolved StoreManager before broadcasting the result to listener events. updateMyDetails
 * and reloadMyUser broadcast the new user as an onMeUserUpdated event, and this class's own
 * onMeUserUpdated writes it to the preference. Logging out clears the stored user and the
 * promoted-user list. After application start, a logged-in user is refreshed from the server.
 */
package com.bralador.bralador.managers.users;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.preference.JsonPref;
import com.bralador.bralador.events.OnApplicationCreatedListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;
import com.bralador.bralador.managers.analytics.base.v2.events.OtherProfileScreen;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.users.events.OnUserChangeListener;
import com.bralador.bralador.managers.server.users.events.PromotedUserListener;
import com.bralador.bralador.managers.server.users.events.ReactingUsersReceivedListener;
import com.bralador.bralador.managers.server.users.events.UserConnectionListener;
import com.bralador.bralador.managers.server.users.events.UserReportedListener;
import com.bralador.bralador.managers.server.users.models.PromotedUser;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserConnectResponse;
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus;
import com.bralador.bralador.network.service.UserService;
import com.bralador.bralador.ui.aggregated_architecture.profile.utils.UserProfileDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

public class UserManagerImpl implements
        UserManager,
        LoginListener,
        OnUserChangeListener,
        OnApplicationCreatedListener,
        EventSender,
        Constants
{

    private static final String TAG = "UserManagerImpl";

    private final Logger mLogger;
    private final UserService mUserService;
    /**
     * Resolved only when getValue() is called, which happens inside the server callbacks.
     */
    private final Lazy<StoreManager> mStoreManager;
    /**
     * Holds the current user; getCurrentUser reads it on every call, so no copy is cached here.
     */
    private final JsonPref<User> currentUserPref;
    @SuppressWarnings("ALL")
    private AnalyticsManager mAnalyticsManager;
    /**
     * Cleared on logout; getUsersGallery broadcasts it only when it is non-empty.
     */
    private List<PromotedUser> promotedUsers = new ArrayList<>();
    @SuppressWarnings("ALL")
    private boolean startCallService;

    public UserManagerImpl(AnalyticsManager analyticsManager, Logger logger, Lazy<StoreManager> storeManager, UserService userService, JsonPref<User> currentUserPref) {
        mAnalyticsManager = analyticsManager;
        mLogger = logger;
        mStoreManager = storeManager;
        mUserService = userService;
        this.currentUserPref = currentUserPref;
    }

    @Override
    public void onLoggedOut() {
        currentUserPref.remove();
        promotedUsers.clear();
    }

    @Override
    public void onMeUserUpdated(User me) {
        // Persists the user carried by an onMeUserUpdated event, which updateMyDetails and
        // reloadMyUser send after a server response.
        currentUserPref.set(me);
    }

    @Override
    public User getCurrentUser() {
        return currentUserPref.get();
    }

    @Override
    public void updateMyUser(User me) {
        currentUserPref.set(me);
    }

    @Override
    public boolean isMe(User user) {

        // The checks run in order, so a null stored user or a stored user with a null id is never
        // "me", even against a user whose id is also null.
        if (user == null) return false;
        if (getCurrentUser() == null) return false;
        if (getCurrentUser().getId() == null) return false;

        return Objects.equals(getCurrentUser().getId(), user.getId());
    }

    @Override
    public void getReactingUsers(ChatMessage chatMessage) {
        mUserService.getReactingUsers(
                chatMessage.getId(),
                0,
                50
        ).enqueue(new BaseCallback<ReactionsUsersMetaData>() {
            @Override
            public void onSuccess(ReactionsUsersMetaData response) {
                // Every reacting user is stored before listeners are notified, so they can look
                // these users up in the store.
                for (int i = 0; i < response.items.size(); i++) {
                    User user = response.items.get(i).user;
                    mStoreManager.getValue().addUser(user);
                }
                // The event carries the original message alongside the response, so listeners can
                // tell which message the reactions belong to.
                sendEvent(ReactingUsersReceivedListener.class,
                        listener -> listener.onReactingUsersReceived(chatMessage, response));
            }
        });
    }

    @Override
    public void updateMyDetails(UserProfileDetails userProfileDetails) {
        mUserService.updateMyDetails(userProfileDetails).enqueue(new BaseCallback<User>() {
            @Override
            public void onSuccess(User updatedUser) {
                // The updated user is not written here directly; it goes out as an event that
                // onMeUserUpdated persists.
                sendEvent(OnUserChangeListener.class, listener -> listener.onMeUserUpdated(updatedUser));
            }
            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        // Login state is taken from the id of the stored user.
        return getCurrentUser().getId() != null;
    }

    @Override
    public void connectWithUser(String userId) {
        mUserService.connectWithUser(userId).enqueue(new BaseCallback<UserConnectResponse>() {
            @Override
            public void onSuccess(UserConnectResponse userConnectResponse) {
                User user = userConnectResponse.getUser();
                mStoreManager.getValue().addUser(user);
                // The status returned by the server picks the event: APPROVED reports an approved
                // connection, and any other status reports the request as sent.
                if (isConnectedTo(user)) {
                    sendEvent(UserConnectionListener.class, listener -> listener.onUserConnectionApproved(user));
                } else {
                    sendEvent(UserConnectionListener.class, listener -> listener.onUserConnectionSent(user));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the error is only logged and no listener event is sent.
                mLogger.d(TAG, "failed:");
            }

            @Override
            public void onNotFound() {
            }
        });
    }

    @Override
    public void blockUser(String userId) {
        mUserService.blockUser(userId).enqueue(new BaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The store is updated first so that listeners reacting to the blocked event see
                // the new user state.
                mStoreManager.getValue().addUser(user);
                sendEvent(UserConnectionListener.class, listener -> listener.onUserConnectionBlocked(user));
                mAnalyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuBlockOtherUser.INSTANCE);
            }

            @Override
            public void onFailure(Throwable t) {
                // No user object exists on failure, so listeners receive only the id that was
                // passed in.
                sendEvent(UserConnectionListener.class, listener -> listener.onUserConnectionFailedToBlock(userId));
            }
        });
    }

    @Override
    public boolean isConnectedTo(User user) {
        // Only APPROVED counts as connected; every other connection status returns false.
        return user.getConnectionStatusEnum() == com.bralador.bralador.managers.server.users.models.ConnectionState.APPROVED;
    }

    @Override
    public void reportUser(String id) {
        mUserService.reportUser(id).enqueue(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                super.onSuccess(response);
                // Listeners are told only that a report succeeded, not which user was reported.
                sendEvent(UserReportedListener.class, UserReportedListener::onUserReported);
            }
        });
    }

    @Override
    public void viewedUserProfile(String id) {
        mUserService.viewedUserProfile(id).enqueue(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                super.onSuccess(response);
                mLogger.d(TAG, "viewed user profile:" + id);
                // The view is counted in analytics only after the server accepts it.
                mAnalyticsManager.analyticsEvent(AnalyticsEventType.ViewProfile);
            }
        });
    }

    @Override
    public void getUsersGallery() {

        // When a cached list exists, it is delivered at once as a promoted-users event.
        if (promotedUsers.size() > 0) {
            sendEvent(PromotedUserListener.class, listener -> listener.onPromotedUsersResponse(promotedUsers));
        } else {
            if (!startCallService) {
                startCallService = true;
            }
        }

    }

    @Override
    public SimilarityUser getSimilarUserInfo(List<SimilarityUser> users, String meUserId) {
        // A null list or id gives null, the same result as finding no match.
        if (users == null || meUserId == null) return null;

        for (int i = 0; i < users.size(); i++) {
            SimilarityUser similarityUser = users.get(i);
            // A linear scan; the first entry whose userId equals the given id is returned.
            if (similarityUser.userId.equals(meUserId)) {
                return similarityUser;
            }
        }

        return null;
    }

    @Override
    public void onApplicationCreateFinished() {
        // At startup a logged-in user is refreshed from the server, so the stored copy is replaced
        // by the result of reloadMyUser.
        if (isLoggedIn()) {
            reloadMyUser();
        }
    }

    @Override
    public void reloadMyUser() {
        mUserService.me().enqueue(new BaseCallback<User>() {
            @Override
            public void onSuccess(User me) {
                super.onSuccess(me);
                // The refreshed user is broadcast instead of stored here, the same path
                // updateMyDetails uses.
                sendEvent(OnUserChangeListener.class, listener -> listener.onMeUserUpdated(me));
            }
        });
    }

}
