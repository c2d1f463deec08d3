/*
 * Keeps in-memory caches of users, threads, messages and chat rooms in hash maps. A cache miss
 * returns null and records the id or slug in a pending collection. fetchPending later turns those
 * collections into batched API calls and tags each category with a name in pendingRequests.
 * notifyIfIdle posts a refresh event only while that set is empty. Single-item requests
 * (fetchUser, findRoomByUserId, getRoom) answer synchronously from the session user or the cache
 * and otherwise enqueue a one-id API call. The instance registers itself with the singleton
 * EventBus when it is constructed.
 */
package app.chat2;

import android.os.Handler;

import rows.ListRow;

import app.api.ApiTaskCallback;
import app.chat.query.ChatApi;
import app.chat.query.ChatThreadApi;
import app.callbacks7.RefreshCallback;
import app.callbacks7.UserSelectionListener;
import app.events3.Notifier;
import app.network.api.UserApi;
import app.session.SessionApi;
import app.startup.CurrentUserChecker;
import app.startup.MultiTaskHandler;
import api2.LifeChallengeApi;
import chat4.ChatRoomCallback;
import chat4.ChatRoomEventListener;
import events.EventBus;
import events.EventPoster;
import logging.LogFacade;
import providers.LazyHolder;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ChatManager implements Notifier, EventPoster {
    public final Object context;
    public final LogFacade logger;
    public final UserApi userApi;
    public final ChatApi chatRoomApi;
    public final ChatThreadApi threadApi;
    public final SessionApi sessionChatApi;
    public final LifeChallengeApi lifeChallengeApi;
    public final CurrentUserChecker sessionProvider;
    /**
     * The maps are raw HashMaps keyed by id or slug, and every read casts the stored value back to
     * its model type.
     */
    public final HashMap threadsById = new HashMap();
    public final HashMap usersById = new HashMap();
    public final HashMap usersBySlug = new HashMap();
    public final HashMap messagesById = new HashMap();
    public final HashMap userContextById = new HashMap();
    public final HashMap roomsById = new HashMap();
    public final HashMap roomsByUserId = new HashMap();
    public final HashMap membersByRoomId = new HashMap();
    /**
     * The user ids and slugs are sets, so repeated misses collapse to one entry. pendingThreadIds
     * is a list, so getCachedThread checks contains before adding.
     */
    public final HashSet pendingUserIds = new HashSet();
    public final HashSet pendingSlugs = new HashSet();
    public final ArrayList pendingThreadIds = new ArrayList();
    public final ArrayList pendingMessageIds = new ArrayList();
    /**
     * Holds the category names "messages", "threads", "users" and "slugs" that fetchPending has
     * sent off. notifyIfIdle stays silent while any name is present.
     */
    public final HashSet pendingRequests = new HashSet();
    public final Handler handler = new Handler();
    public boolean loading = false;
    public final ListRow refreshTask = new ListRow(this, 6);

    public ChatManager(LogFacade logger, ChatThreadApi threadApi,
                        ChatApi chatRoomApi, UserApi userApi, LifeChallengeApi lifeChallengeApi,
                        SessionApi sessionChatApi, CurrentUserChecker currentUserChecker,
                        LazyHolder lazyChatProvider) {
        this.logger = logger;
        this.threadApi = threadApi;
        this.chatRoomApi = chatRoomApi;
        this.userApi = userApi;
        this.lifeChallengeApi = lifeChallengeApi;
        this.sessionChatApi = sessionChatApi;
        this.sessionProvider = currentUserChecker;
        this.context = lazyChatProvider;
        EventBus.getInstance().register(this);
    }

    public final void cacheUser(User user) {
        // Each user is indexed twice so that getUser and getUserBySlug both hit the cache. A later
        // user with the same id or slug replaces the earlier entry.
        usersById.put(user.getId(), user);
        usersBySlug.put(user.slug, user);
    }

    public final void cacheUsers(List l) {
        // A null list is ignored. Every element must be a User, or the cast throws
        // ClassCastException.
        if (l == null) return;
        for (int i = 0; i < l.size(); i++) {
            cacheUser((User) l.get(i));
        }
    }

    public final void cacheMessage(ChatMessage message) {
        // Looking the thread up queues it for loading when it is not cached yet.
        if (message.threadId != null) {
            getCachedThread(message.threadId);
        }

        messagesById.put(message.getMessageId(), message);
    }


    public final void cacheThread(ChatThread chatThread) {
        threadsById.put(chatThread.getThreadId(), chatThread);
    }

    public final User getUserBySlug(String slug) {
        // Every '@' is stripped, so "@abc" and "abc" resolve to the same key. A null slug throws
        // NullPointerException here. An empty slug after stripping is never queued.
        slug = slug.replace("@", "");
        User user = (User) usersBySlug.get(slug);
        if (user == null && !slug.isEmpty()) pendingSlugs.add(slug);
        return user;
    }

    public final User getUser(String id) {
        if (id == null) return null;
        // The session user is answered directly and never cached or queued, so currentUser() must
        // not return null here.
        User session = sessionProvider.currentUser();
        if (id.equals(session.getId())) return session;
        User user = (User) usersById.get(id);
        if (user == null) pendingUserIds.add(id);
        return user;
    }

    public final void fetchUser(String user_id, UserSelectionListener callback) {
        // A null id returns without ever invoking the callback.
        if (user_id == null) {
            return;
        }
        User current = sessionProvider.currentUser();
        // The current user is delivered synchronously. Any other id goes to the API as a
        // one-element list, and the callback is answered later through ApiTaskCallback.
        if (user_id.equals(current.getId())) {
            callback.onUserSelected(current);
            return;
        }
        ArrayList<String> temp = new ArrayList<String>();
        temp.add(user_id);
        userApi.fetchUsersByIdsCall(temp).enqueue(new ApiTaskCallback(8, this, callback, false));
    }

    public final ChatThread getCachedThread(String id) {
        if (id == null) return null;
        ChatThread thread = (ChatThread) threadsById.get(id);
        // A missed id is queued at most once, and the method still returns null for it until a
        // later cacheThread call stores the thread.
        if (thread == null && !pendingThreadIds.contains(id)) {
            pendingThreadIds.add(id);
        }

        return thread;
    }

    public final ChatRoom getCachedRoom(String id) {
        if (roomsById == null) {
            logger.logMessage("chatRooms is null");
        }
        // A miss returns null and, unlike the user and thread lookups, queues nothing for
        // fetchPending.
        return (ChatRoom) roomsById.get(id);
    }

    public static void notifyIfIdle(ChatManager manager) {
        // The refresh is posted only when no category from fetchPending is outstanding.
        if (manager.pendingRequests.size() == 0)
            manager.post(RefreshCallback.class, new MultiTaskHandler(15));
    }

    // Requests everything that the cache lookups queued as missing.
    public static void fetchPending(ChatManager manager) {

        UserApi userApis = manager.userApi;
        HashSet<String> userIds = manager.pendingUserIds;
        ArrayList<String> threadIds = manager.pendingThreadIds;
        HashSet<String> requests = manager.pendingRequests;
        ArrayList<String> messageIds = manager.pendingMessageIds;

        // Each non-empty category adds its name to pendingRequests before its call is enqueued,
        // which holds off notifyIfIdle. The pending collections are passed on but not emptied
        // here.
        if (messageIds.size() > 0) {
            requests.add("messages");
            ChatApi chatApi = manager.chatRoomApi;
            // ClearCallback is given the manager and 0 for messages, 1 for threads and 2 for
            // users, so one callback class serves all three batches.
            chatApi.getChatMessagesCall(messageIds).enqueue(new ClearCallback(manager, 0));
        }

        if (threadIds.size() > 0) {
            requests.add("threads");
            manager.threadApi.getChatThreadsCall(threadIds).enqueue(new ClearCallback(manager, 1));
        }

        if (!userIds.isEmpty()) {
            requests.add("users");
            // The id set is copied into a list because the call takes a list.
            userApis.fetchUsersByIdsCall(new ArrayList<String>(userIds)).enqueue(new ClearCallback(manager, 2));
        }

        if (!manager.pendingSlugs.isEmpty()) {
            requests.add("slugs");
            // The slugs are copied into a list that goes both to the request and to the callback,
            // so the callback sees exactly the batch that was asked for even if pendingSlugs
            // changes meanwhile.
            ArrayList<String> slugs = new ArrayList<String>(manager.pendingSlugs);
            userApis.fetchUsersBySlugsCall(slugs).enqueue(new ApiTaskCallback(6, manager, slugs, false));
        }
    }

    public final void findRoomByUserId(String user_id, ChatRoomCallback callback) {
        // The single-element array holds the match found by a linear scan of the cached rooms.
        final ChatRoom[] result = new ChatRoom[1];

        for (Object value : roomsById.values()) {
            ChatRoom temp = (ChatRoom) value;
            // The first room whose otherUserId equals user_id wins. HashMap iteration order is
            // unspecified, so with several matching rooms the one chosen is not defined.
            if (temp.otherUserId != null && temp.otherUserId.equals(user_id)) {
                result[0] = temp;
                break;
            }
        }

        if (result[0] != null) {
            callback.onRoomLoaded(result[0]);
        } else {
            ArrayList<String> userIds = new ArrayList<String>();
            // A null user_id sends an empty id list rather than a list containing null.
            if (user_id != null) userIds.add(user_id);
            ApiTaskCallback rooms = new ApiTaskCallback(5, this, callback, false);
            chatRoomApi.getChatRoomsByUserIdsCall(userIds).enqueue(rooms);
        }
    }

    public final void getRoom(String id, ChatRoomEventListener callback) {
        if (id == null) {
            return;
        }

        ChatRoom cached = (ChatRoom) roomsById.get(id);
        // A cached room is reported synchronously through onRoomUpdated. Otherwise a one-id
        // request is enqueued and a null id is ignored.
        if (cached != null) {
            callback.onRoomUpdated(cached);
            return;
        }

        ArrayList<String> ids = new ArrayList<String>();
        ids.add(id);
        chatRoomApi.getChatRoomsCall(ids).enqueue(new ApiTaskCallback(9, this, callback, false));
    }

    @Override
    public final void refresh() {
        // A refresh only clears the loading flag and touches none of the caches.
        loading = false;
    }
}
