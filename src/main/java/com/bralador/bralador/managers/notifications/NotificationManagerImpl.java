/*
 * Opens the screen for a tapped private notification. A recognized deep link goes straight to
 * DeepLinkUtils.navigate. Otherwise the link is parsed as an app link whose redirect type picks
 * the screen, and any hint or pre-filled text rides along as PrePopulatedData. Chat threads are
 * looked up in the store first; if missing, they are fetched from the server and cached.
 */
package com.bralador.bralador.managers.notifications;

import android.app.Activity;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.bralador.bralador.activities.FeedbacksActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.activities.loyalty.MideZoProgressActivity;
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.daily.practice.PrePopulatedData;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.launchmanager.AppLinkComponent;
import com.bralador.bralador.managers.launchmanager.AppLinkComponentKt;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType;
import com.bralador.bralador.managers.server.users.events.MessageFetchListener;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.utils.deeplink.DeepLinkUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationManagerImpl implements NotificationManager {

    private final StoreManager mStoreManager;
    private final Router mRouter;
    private final ChatThreadService mChatThreadService;
    private final DeepLinkUtils mDeepLinkUtils;

    public NotificationManagerImpl(StoreManager storeManager, Router router, ChatThreadService chatThreadService, DeepLinkUtils deepLinkUtils) {
        this.mStoreManager = storeManager;
        this.mRouter = router;
        this.mChatThreadService = chatThreadService;
        this.mDeepLinkUtils = deepLinkUtils;
    }


    @Override
    public void openRelevantScreen(PrivateNotification notification, Activity activity, LifecycleCoroutineScope lifecycleScopeProvider) {
        // A null deep link becomes an empty string, so both the parser and Uri.parse always
        // receive text.
        String deepLink = notification.payload.deepLink != null ? notification.payload.deepLink : "";
        DeepLinkUtils.DeepLink deepLinkObj = mDeepLinkUtils.from(deepLink);

        // This is an exact class match, so only UnrecognizedDeepLink itself falls through to
        // app-link parsing.
        if (!deepLinkObj.getClass().equals(DeepLinkUtils.DeepLink.UnrecognizedDeepLink.class)) {
            mDeepLinkUtils.navigate(deepLinkObj, lifecycleScopeProvider, activity);
        } else {
            Uri uri = Uri.parse(deepLink);
            AppLinkComponent component = AppLinkComponentKt.from(new AppLinkComponent(), uri);
            // The value is null only when both hint and text are null; if just one is present,
            // both are still passed through, with the other null.
            PrePopulatedData finalPrePopulatedData = component.getHint() == null && component.getPrePopulatedText() == null ?
                    null :
                    new PrePopulatedData(component.getHint(), component.getPrePopulatedText());
            new PrePopulatedData(component.getHint(), component.getPrePopulatedText());

            // This check comes before the redirect type is read, so local personal notifications
            // open the personal room by payload room id even when the link has no redirect type.
            if (notification.type.equals("LOCAL_PERSONAL_NOTIFICATION")) {
                activity.startActivity(PersonalChatRoomActivity.Companion.getIntent(activity, notification.payload.roomId, finalPrePopulatedData, notification.payload.messageId));
                return;
            }

            // Without a redirect type nothing opens.
            if (component.redirectType == null) return;

            switch (component.redirectType) {
                case CONVERSATIONS_CHAT: {
                    if (component.threadId != null) {
                        // The message is fetched only to get its id. If it is not found, the
                        // thread still opens, with a null message id.
                        mStoreManager.getChatMessage(component.messageId, new MessageFetchListener() {
                            @Override
                            public void onMessageFetched(ChatMessage chatMessage) {
                                String chatMessageId = chatMessage != null ? chatMessage.getId() : null;
                                ChatThread thread = mStoreManager.getChatThreadById(component.threadId);
                                if (thread != null) {
                                    mRouter.showChatThread(thread, chatMessageId, null, activity, finalPrePopulatedData, null, false);

                                } else {
                                    // not in the store, fetch it from the server
                                    ArrayList<String> threadIds = new ArrayList<>();
                                    threadIds.add(component.threadId);
                                    // This requests a single thread and uses the first result. The
                                    // result is added to the store before it is shown, so a later
                                    // tap finds it locally.
                                    mChatThreadService.getChatThreads(threadIds).enqueue(new BaseCallback<List<ChatThread>>() {
                                        @Override
                                        public void onSuccess(List<ChatThread> chatThreads) {
                                            // A null or empty response opens nothing.
                                            if (chatThreads == null || chatThreads.size() == 0) return;
                                            mStoreManager.addThread(chatThreads.get(0));
                                            mRouter.showChatThread(chatThreads.get(0), chatMessageId, null, activity, finalPrePopulatedData, null, false);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        if (component.roomType == RoomType.PERSONAL) {
                            // The user id only decides whether to open the room; the intent itself
                            // uses component.roomId.
                            String userId = getUserId(notification);
                            if(userId!=null){
                                activity.startActivity(PersonalChatRoomActivity.Companion.getIntent(activity, component.roomId, finalPrePopulatedData, component.messageId));
                            }

                        } else {
                            mRouter.showGroupChatRoom(component.roomId, activity, component.messageId, false, finalPrePopulatedData, null, null, component.getUserContext());
                        }
                    }
                }
                break;
                case NOTIFICATIONS_VIEWED_MY_PROFILE:
                    // More than one aggregated user opens the viewer list; otherwise the first
                    // viewer id opens that profile. For example, three aggregated users open the
                    // list, while one user with viewerIds ["a"] opens profile "a".
                    if (notification.aggregatedUsers.size() > 1) {
                        mRouter.showViewedYourProfileFragment(new java.util.ArrayList<>(notification.aggregatedUsers), activity);
                    } else if (component.viewerIds.size() > 0) {
                        mRouter.showOtherUserProfileActivity(component.viewerIds.get(0), activity);
                    }
                    break;
                case NOTIFICATIONS_USER:
                    if (!component.userId.isEmpty()) {
                        mRouter.showOtherUserProfileActivity(component.userId, activity);
                    }
                    break;
                case LOYALTY_STATUS:
                    activity.startActivity(LoyaltyProgressActivity.createIntent(activity));
                    break;
                case HELPER_CERTIFICATION_STATUS:
                    activity.startActivity(MideZoProgressActivity.Companion.createIntent(activity));
                    break;
                case MY_PROFILE:
                    activity.startActivity(MainNavActivity.Companion.createIntent(activity, MainNavActivity.MainTab.MY_PROFILE, null, null));
                    break;
                // Both review types open the same feedback screen for reviewedUserId.
                case USER_REVIEWS:
                case HELPER_REVIEWS:
                    activity.startActivity(FeedbacksActivity.Companion.getIntent(activity, component.reviewedUserId, null));
                    break;
            }
        }

    }

    /**
     * The priority order is messageAuthorId, then requestingUserId, then acceptingUserId. A
     * non-null reactionType overrides all of these with reactingUserId, even when that is null.
     * For example, an author id "x" plus a reactionType with no reacting user returns null.
     */
    private String getUserId(PrivateNotification notification) {
        String userId = null;
        if (notification.payload.messageAuthorId != null) userId = notification.payload.messageAuthorId;
        if (userId == null && notification.payload.requestingUserId != null) userId = notification.payload.requestingUserId;
        if (userId == null && notification.payload.acceptingUserId != null) userId = notification.payload.acceptingUserId;
        if (notification.payload.reactionType != null) userId = notification.payload.reactingUserId;
        return userId;
    }
}
