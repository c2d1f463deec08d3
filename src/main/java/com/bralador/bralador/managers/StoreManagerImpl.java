/*
 * Caches users, chat threads, messages, rooms, journey steps, life challenges and connection lists
 * in in-memory maps, and fills gaps from the server services. Synchronous getters return what is
 * cached and, on a miss, put the id in a queue. A Handler loop started by onLoggedIn drains those
 * queues every tick in batched calls while any activity is started. Once no batch is pending, it
 * posts a store-updated event. Callback getters instead answer from the cache, or run a single
 * fetch and store the result before calling the listener, while message report and delete calls
 * block on the caller's thread.
 */
package com.bralador.bralador.managers;

import android.os.Handler;

import app.theme2.BaseActivity;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.utils.Utils;
import com.bralador.bralador.managers.interfaces.LifeChallengeLoadedListener;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.base.calladapter.WCall;
import com.bralador.bralador.managers.server.chat.events.ChatRoomFetchListener;
import com.bralador.bralador.managers.server.chat.events.ChatWithUserListener;
import com.bralador.bralador.managers.server.chat.interfaces.ChatService;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody;
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService;
import com.bralador.bralador.managers.server.user_journey.UserJourneyService;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;
import com.bralador.bralador.managers.server.users.events.MessageFetchListener;
import com.bralador.bralador.managers.server.users.events.StoreFetchListener;
import com.bralador.bralador.managers.server.users.events.UserConnectionsResponse;
import com.bralador.bralador.managers.server.users.events.UserFetchListener;
import com.bralador.bralador.managers.server.users.events.UsersFetchListener;
import com.bralador.bralador.managers.server.users.models.SimilarityUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.service.UserService;
import com.bralador.bralador.repositories.MyCommunitiesRepo;
import com.bralador.bralador.sockets.PusherManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import retrofit2.Call;
import retrofit2.Response;

public class StoreManagerImpl implements StoreManager, LoginListener, EventSender {
    /**
     * Each run of dataLoader reposts itself with this delay, so ids left in a queue after a batch
     * are requested again on a later tick.
     */
    private final int mInterval = 500; // ms between queued data fetches
    private final UserService mUserService;
    private final LifeChallengeService mLifeChallengeService;
    private final UserJourneyService mUserJourneyService;
    private final ChatService mChatService;
    private final ChatThreadService mChatThreadService;
    private final UserManager mUserManager;
    private final Lazy<MyCommunitiesRepo> mMyCommunitiesRepo;
    /**
     * Guards onLoggedIn so a repeated login does not start a second dataLoader loop; onLoggedOut
     * clears it.
     */
    private boolean isLoginOccurred = false;

    /**
     * Ids and slugs missed by getUserById and getUserBySlug, held in sets so a repeated miss is
     * queued once; getQueuedData drains them.
     */
    private Set<String> usersIdQueue = new HashSet<>();
    private Set<String> slugsIdQueue = new HashSet<>();
    /**
     * Every user goes into both maps through addUser, once by id and once by slug.
     */
    private HashMap<String, User> users = new HashMap<>();
    private HashMap<String, User> slugUsers = new HashMap<>();

    /**
     * All three maps are keyed by user id: life challenges, journey steps and paged connection
     * lists.
     */
    private HashMap<String, List<LifeChallengeItem>> lifeChallengeHm = new HashMap<>();
    private HashMap<String, List<JourneyStepsResponse>> userStepsHm = new HashMap<>();
    private HashMap<String, UsersMetaData> userConnections = new HashMap<>();

    /**
     * Tags of batch calls in flight ("messages", "threads", "users", "slugs"); checkCompletion
     * fires the update event only when this set is empty.
     */
    private Set<String> apiCalls = new HashSet<>();

    /**
     * The thread and message queues are lists, so the getters check contains before adding to keep
     * each id once.
     */
    private List<String> threadsQueue = new ArrayList<>();
    private HashMap<String, ChatThread> threads = new HashMap<>();
    private List<String> messagesQueue = new ArrayList<>();
    private HashMap<String, ChatMessage> messages = new HashMap<>();

    /**
     * Rooms keyed by room id; addChatRoom replaces any earlier room with the same id.
     */
    private HashMap<String, ChatRoom> chatRooms = new HashMap<>();
    private Logger mLogger;

    public StoreManagerImpl(Logger logger,
                            ChatThreadService chatThreadService, ChatService chatService,
                            UserService service, LifeChallengeService lifeChallengeService,
                            UserJourneyService userJourneyService,
                            UserManager userManager,
                            Lazy<MyCommunitiesRepo> myCommunitiesRepo,
                            PusherManager pusherManager) {
        mLogger = logger;
        mChatThreadService = chatThreadService;
        mChatService = chatService;
        mUserService = service;
        mLifeChallengeService = lifeChallengeService;
        mUserJourneyService = userJourneyService;
        mUserManager = userManager;
        mMyCommunitiesRepo = myCommunitiesRepo;
        // Registers this instance, which is both a LoginListener and an EventSender, with the
        // shared EventBus.
        EventBus.getInstance().register(this);
    }

    /**
     * The no-argument constructor binds the Handler to the looper of the thread that builds this
     * object, so ticks run there.
     */
    private Handler mHandler = new Handler();

    /**
     * Polling task that drains the queues only while BaseActivity.startedCount is above zero. The
     * finally block reposts it after mInterval even if getQueuedData throws, so the loop runs
     * until onLoggedOut removes it.
     */
    private Runnable dataLoader = new Runnable() {
        @Override
        public void run() {
            try {
                if (BaseActivity.startedCount > 0) {
                    getQueuedData();
                }
            } finally {
                mHandler.postDelayed(dataLoader, mInterval);
            }
        }
    };

    /**
     * Sends one batch request per non-empty queue. On success, each handler caches the returned
     * items, takes their ids off its queue, removes its apiCalls tag and calls checkCompletion.
     */
    private void getQueuedData() {
        if (messagesQueue.size() > 0) {
            apiCalls.add("messages");
            mChatService.getChatMessages(messagesQueue).enqueue(new BaseCallback<List<ChatMessage>>() {
                @Override
                public void onSuccess(List<ChatMessage> messages) {
                    // addMessage may queue the message's thread, which a later tick then fetches.
                    for (int i = 0; i < messages.size(); i++) {
                        ChatMessage message = messages.get(i);
                        addMessage(message);
                        messagesQueue.remove(message.getId());
                    }
                    apiCalls.remove("messages");
                    checkCompletion();
                }
            });
        }

        if (threadsQueue.size() > 0) {
            apiCalls.add("threads");
            mChatThreadService.getChatThreads(threadsQueue).enqueue(new BaseCallback<List<ChatThread>>() {
                @Override
                public void onSuccess(List<ChatThread> threads) {
                    // An empty result drops every queued thread id; otherwise only returned ids
                    // leave the queue, and the rest are retried next tick.
                    if (threads.size() == 0) {
                        threadsQueue.clear();
                    }
                    for (int i = 0; i < threads.size(); i++) {
                        ChatThread thread = threads.get(i);
                        addThread(thread);
                        threadsQueue.remove(thread.getId());
                    }
                    apiCalls.remove("threads");
                    checkCompletion();
                }
            });
        }

        if (!usersIdQueue.isEmpty()) {
            apiCalls.add("users");
            // The id set is copied into a list for the request; ids missing from the reply stay in
            // usersIdQueue and are asked for again.
            mUserService.getUsersByIds(new ArrayList<>(usersIdQueue)).enqueue(new BaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    for (int i = 0; i < users.size(); i++) {
                        User user = users.get(i);
                        addUser(user);
                        usersIdQueue.remove(user.getId());
                    }
                    apiCalls.remove("users");
                    checkCompletion();
                }
            });
        }


        if (!slugsIdQueue.isEmpty()) {
            apiCalls.add("slugs");
            // Snapshot of the slugs sent. After the reply exactly these are removed, even those
            // the server did not return, while slugs queued during the call stay for the next
            // tick.
            final ArrayList<String> usersSlugs = new ArrayList<>(slugsIdQueue);
            mUserService.getUsersBySlugs(usersSlugs).enqueue(new BaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    for (int i = 0; i < users.size(); i++) {
                        User user = users.get(i);
                        addUser(user);
                    }
                    slugsIdQueue.removeAll(usersSlugs);
                    apiCalls.remove("slugs");
                    checkCompletion();
                }
            });
        }
    }

    /**
     * Fires onStoreUpdated only when every started batch has answered. With two batches, the first
     * reply still leaves one tag in apiCalls, and only the second reply triggers the event.
     */
    private void checkCompletion() {
        if (apiCalls.size() == 0) {
            sendEvent(StoreFetchListener.class, StoreFetchListener::onStoreUpdated);
        }
    }

    /**
     * Fetches directly, outside the queue, and caches every returned user before the listener gets
     * the list. An empty id list makes no request and calls the listener with null at once.
     */
    @Override
    public void fetchUsersByIds(final List<String> userIds, final UsersFetchListener listener) {
        if (userIds.size() > 0) {
            mUserService.getUsersByIds(userIds).enqueue(new BaseCallback<List<User>>() {
                @Override
                public void onSuccess(List<User> users) {
                    for (int i = 0; i < users.size(); i++) {
                        User user = users.get(i);
                        addUser(user);
                    }
                    listener.onUsersFetched(users);
                }
            });
        } else {
            listener.onUsersFetched(null);
        }
    }


    /**
     * Starts the polling loop on the first login only; run() executes one tick immediately and
     * then reposts itself.
     */
    @Override
    public void onLoggedIn() {
        if (!isLoginOccurred) {
            isLoginOccurred = true;
            dataLoader.run();
        }
    }

    /**
     * Stops the loop and lets a later login start it again; cached maps and queues are kept.
     */
    @Override
    public void onLoggedOut() {
        isLoginOccurred = false;
        mHandler.removeCallbacks(dataLoader);
    }

    /**
     * Overwrites any earlier entry with the same id or the same slug.
     */
    @Override
    public void addUser(User user) {
        this.users.put(user.getId(), user);
        this.slugUsers.put(user.slug, user);
    }

    @Override
    public void addUsers(List<User> users) {
        if (users == null) return;
        for (int i = 0; i < users.size(); i++) {
            addUser(users.get(i));
        }
    }

    @Override
    public User getUserBySlug(String slug) {
        slug = slug.replace("@", "");
        User user = slugUsers.get(slug);
        if (user == null) {
            if (!slug.isEmpty()) {
                slugsIdQueue.add(slug);
            }
        }
        return user;
    }

    private User getCurrentUser() {
        return mUserManager.getCurrentUser();
    }

    /**
     * The current user comes straight from UserManager and never from the cache. Any other miss
     * queues the id and returns null until the user batch fills the map.
     */
    @Override
    public User getUserById(String id) {
        if (id == null) {
            return null;
        }

        User currentUser = getCurrentUser();
        if (id.equals(currentUser.getId()))
            return currentUser;

        User user = this.users.get(id);
        if (user == null) {
            usersIdQueue.add(id);
        }
        return user;
    }

    /**
     * Always asks the server for the user, even for the current user, whom the listener also
     * receives immediately. The fetched user is cached and passed on; an empty reply calls
     * nothing.
     */
    @Override
    public void getUserById(String id, final UserFetchListener userFetchListener) {
        if (id == null) {
            return;
        }

        User currentUser = getCurrentUser();
        if (id.equals(currentUser.getId()))
            userFetchListener.onUserFetched(currentUser);

        mUserService.getUsersByIds(Utils.toList(id)).enqueue(new BaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                if (users == null || users.size() == 0) {
                    return;
                }
                User user = users.get(0);
                addUser(user);
                userFetchListener.onUserFetched(user);
            }
        });
    }

    /**
     * Looks up the message's thread so that an uncached thread gets queued for the next batch; the
     * returned thread is not used.
     */
    @Override
    public void addMessage(ChatMessage chatMessage) {
        if (chatMessage.threadId != null) {
            getChatThreadById(chatMessage.threadId);
        }

        messages.put(chatMessage.getId(), chatMessage);
    }

    /**
     * Runs synchronously and only stores the message in memory.
     */
    @Override
    public void saveChatMessageAsync(ChatMessage message) {
        addMessage(message);
    }

    /**
     * Runs the report call on the caller's thread; a failed call throws, so the caller's
     * coroutine sees the failure.
     */
    @Override
    public MessageChangeResponse updateReportTypeAsync(ChatMessage message, String reportType) {
        MessageReportBody body = new MessageReportBody();
        body.reasonType = reportType;
        try {
            Response<MessageChangeResponse> response = mChatService.reportMessage(message.getId(), body).execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Report of message " + message.getId() + " failed: " + response.code());
            }
            return response.body();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Report of message " + message.getId() + " failed", e);
        }
    }

    /**
     * Deletes on the server on the caller's thread, then drops the message from the store; a
     * failed call throws and keeps the message.
     */
    @Override
    public void deleteMessageAsync(ChatMessage message) {
        try {
            Response<MessageChangeResponse> response = mChatService.deleteMessage(message.getId()).execute();
            if (!response.isSuccessful()) {
                throw new IllegalStateException("Delete of message " + message.getId() + " failed: " + response.code());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Delete of message " + message.getId() + " failed", e);
        }
        messages.remove(message.getId());
    }

    @Override
    public void addThread(ChatThread chatThread) {
        threads.put(chatThread.getId(), chatThread);
    }

    @Override
    public void addChatRoom(ChatRoom chatRoom) {

        chatRooms.put(chatRoom.getId(), chatRoom);
    }

    /**
     * Each room replaces any stored room with the same id.
     */
    @Override
    public void addChatRooms(List<ChatRoom> chatRooms) {
        for (int i = 0; i < chatRooms.size(); i++) {
            this.addChatRoom(chatRooms.get(i));
        }
    }

    /**
     * Answers from the cache only; unlike the thread and message getters, a miss is not queued.
     */
    @Override
    public ChatRoom getChatRoomById(String chatRoomId) {
        if (chatRooms == null) {
            mLogger.action("chatRooms is null");
        }
        return chatRooms.get(chatRoomId);
    }

    /**
     * A null id returns without calling the listener, and a cached room is delivered
     * synchronously. Otherwise one room is fetched, cached and delivered; an empty reply leaves
     * the listener uncalled.
     */
    @Override
    public void getChatRoomById(String roomId, final ChatRoomFetchListener chatRoomFetchListener) {

        if (roomId == null) {
            return;
        }

        ChatRoom room = chatRooms.get(roomId);
        if (room != null) {
            chatRoomFetchListener.onChatRoomFetched(room);
        } else {
            mChatService.getChatRoomsByIds(Utils.toList(roomId)).enqueue(new BaseCallback<List<ChatRoom>>() {
                @Override
                public void onSuccess(List<ChatRoom> response) {
                    if (response != null && response.size() != 0) {
                        addChatRoom(response.get(0));
                        chatRoomFetchListener.onChatRoomFetched(response.get(0));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                }
            });
        }
    }

    /**
     * Unlike addMessage, stores the messages without queueing their threads.
     */
    @Override
    public void addMessages(List<ChatMessage> messages) {
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage message = messages.get(i);
            this.messages.put(message.getId(), message);
        }
    }

    /**
     * A miss queues the id once and returns null; the thread reaches the map after the next
     * threads batch.
     */
    @Override
    public ChatThread getChatThreadById(String threadId) {
        if (threadId == null) {
            return null;
        }
        ChatThread thread = threads.get(threadId);
        if (thread == null) {
            if (!threadsQueue.contains(threadId)) {
                threadsQueue.add(threadId);
            }
        }
        return thread;
    }

    /**
     * Same queue-on-miss pattern as the thread getter; the message arrives with the next messages
     * batch.
     */
    @Override
    public ChatMessage getChatMessage(String messageId) {
        if (messageId == null) {
            return null;
        }
        ChatMessage message = this.messages.get(messageId);
        if (message == null) {
            if (!messagesQueue.contains(messageId)) {
                messagesQueue.add(messageId);
            }
        }
        return message;
    }

    /**
     * A null id answers null at once, and a cached message is delivered synchronously. Otherwise
     * only that message is fetched, stored through addMessage (which may queue its thread) and
     * delivered.
     */
    @Override
    public void getChatMessage(String messageId, final MessageFetchListener messageFetchListener) {
        if (messageId == null) {
            messageFetchListener.onMessageFetched(null);
            return;
        }
        ChatMessage message = this.messages.get(messageId);
        if (message != null) {
            messageFetchListener.onMessageFetched(message);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(messageId);
            mChatService.getChatMessages(list).enqueue(new BaseCallback<List<ChatMessage>>() {
                @Override
                public void onSuccess(List<ChatMessage> messages) {
                    if (messages != null && messages.size() != 0) {
                        addMessage(messages.get(0));
                        messageFetchListener.onMessageFetched(messages.get(0));
                    }
                }
            });
        }
    }

    /**
     * Takes the first cached room whose otherUserId matches, skipping rooms with none. With no
     * match, the room is fetched by user id, cached and delivered.
     */
    @Override
    public void getChatRoomWithUserId(String userId, final ChatWithUserListener listener) {
        ChatRoom room = null;
        for (ChatRoom c : chatRooms.values()) {
            if (c.otherUserId != null && c.otherUserId.equals(userId)) {
                room = c;
                break;
            }
        }
        if (room != null) {
            listener.onChatWithUserLoaded(room);
        } else {
            mChatService.getChatRoomByUserIds(Utils.toList(userId)).enqueue(new BaseCallback<List<ChatRoom>>() {
                @Override
                public void onSuccess(List<ChatRoom> response) {
                    if (response != null && response.size() != 0) {
                        addChatRoom(response.get(0));
                        listener.onChatWithUserLoaded(response.get(0));
                    }
                }
            });
        }
    }

    /**
     * Cached challenges are delivered synchronously and null is returned. Otherwise the user's
     * journey steps are fetched and cached, their lifeChallengeId values go out in one request,
     * and that reply is cached and delivered; the journey call is returned.
     */
    @Override
    public Call<List<JourneyStepsResponse>> getLifeChallengesByUserId(final String userId,
                                                                      final LifeChallengeLoadedListener lifeChallengeLoadedListener) {
        List<LifeChallengeItem> items = lifeChallengeHm.get(userId);
        if (items != null) {
            lifeChallengeLoadedListener.onLifeChallengesReceived(items);
            return null;
        } else {
            WCall<List<JourneyStepsResponse>> call = mUserJourneyService.getUserJourney(userId);
            call.enqueue(new BaseCallback<List<JourneyStepsResponse>>() {
                @Override
                public void onSuccess(List<JourneyStepsResponse> journeyStepsResponses) {
                    super.onSuccess(journeyStepsResponses);
                    // With zero steps nothing is cached and the listener is not called, so the
                    // next call fetches again.
                    if (journeyStepsResponses.size() > 0) {
                        userStepsHm.put(userId, journeyStepsResponses);
                        final ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < journeyStepsResponses.size(); i++) {
                            list.add(journeyStepsResponses.get(i).lifeChallengeId);
                        }
                        mLifeChallengeService.getLifeChallengeById(list.toArray(new String[0])).enqueue(new BaseCallback<List<LifeChallengeItem>>() {
                            @Override
                            public void onSuccess(List<LifeChallengeItem> response) {
                                lifeChallengeHm.put(userId, response);
                                lifeChallengeLoadedListener.onLifeChallengesReceived(response);
                            }
                        });
                    }
                }
            });
            return call;
        }
    }

    /**
     * Cache lookup only; null until getLifeChallengesByUserId has loaded steps for this user.
     */
    @Override
    public List<JourneyStepsResponse> getUserJourneySteps(String userId) {
        return userStepsHm.get(userId);
    }

    /**
     * Replaces the cached step with the same lifeChallengeId, or appends the step. Nothing happens
     * for a user whose steps were never loaded.
     */
    @Override
    public void updateStep(JourneyStepsResponse step) {
        List<JourneyStepsResponse> steps = userStepsHm.get(step.userId);
        if (steps == null) return;
        boolean found = false;
        for (int i = 0; i < steps.size(); i++) {
            JourneyStepsResponse s = steps.get(i);
            if (s.lifeChallengeId.equals(step.lifeChallengeId)) {
                steps.set(i, step);
                found = true;
                break;
            }
        }
        if (!found) {
            steps.add(step);
        }
        userStepsHm.put(step.userId, steps);
    }

    /**
     * Creates the user's list when absent, and skips the item when one with the same id is already
     * there.
     */
    @Override
    public void addExperienceIfNotExists(String id, LifeChallengeItem lifeChallengeItem) {
        List<LifeChallengeItem> experiences = lifeChallengeHm.get(id);
        if (experiences == null) experiences = new ArrayList<>();
        for (int i = 0; i < experiences.size(); i++) {
            if (experiences.get(i).getId().equals(lifeChallengeItem.getId())) {
                return;
            }
        }
        experiences.add(lifeChallengeItem);
        lifeChallengeHm.put(id, experiences);
    }

    /**
     * Uses the cache when it holds more users than startIndex. For example, 20 cached users with
     * startIndex 20 go to the server for the next page of 20, while startIndex 5 returns the whole
     * cached metadata.
     */
    @Override
    public Call<UsersMetaData> getUserConnections(String userId, int startIndex, final UserConnectionsResponse userConnectionsResponse) {
        final UsersMetaData usersMetaData = userConnections.get(userId);
        if (usersMetaData != null && usersMetaData.users.size() > startIndex) {
            userConnectionsResponse.onUserConnectionsReceived(usersMetaData);
            return null;
        } else {
            final WCall<UsersMetaData> call = mUserService.getUserConnections(userId, startIndex, 20);
            call.enqueue(new BaseCallback<UsersMetaData>() {
                @Override
                public void onSuccess(final UsersMetaData metaData) {
                    if (metaData != null && metaData.users != null && metaData.users.size() != 0) {
                        final List<User> users = metaData.users;
                        // Removes an entry equal to the current user; the similarity lookup and
                        // caching below work on the remaining list.
                        users.remove(getCurrentUser());
                        final List<String> usersId = new ArrayList<>();
                        for (int i = 0; i < users.size(); i++) {
                            usersId.add(users.get(i).getId());
                        }
                        mUserService.getSimilarityInfo(usersId).enqueue(new BaseCallback<List<SimilarityUser>>() {
                            @Override
                            public void onSuccess(List<SimilarityUser> simUsers) {
                                if (simUsers == null) return;
                                // Pairs each user with the similarity entry of the same id; a user
                                // without one keeps its previous value.
                                for (int i = 0; i < users.size(); i++) {
                                    User user = users.get(i);
                                    for (int j = 0; j < simUsers.size(); j++) {
                                        SimilarityUser simUser = simUsers.get(j);
                                        if (user.getId().equals(simUser.userId)) {
                                            user.similarityUser = simUser;
                                            break;
                                        }
                                    }
                                }

                                addUsers(users);

                                // Page 0 starts the cache afresh, and later pages are appended to
                                // the list cached under userId. The listener still receives only
                                // this page's metadata.
                                if (startIndex == 0) {
                                    metaData.users = users;
                                    userConnections.put(userId, metaData);
                                } else {
                                    UsersMetaData data = userConnections.get(userId);
                                    data.users.addAll(users);
                                    userConnections.put(userId, data);
                                }
                                userConnectionsResponse.onUserConnectionsReceived(metaData);
                            }
                        });
                    } else {
                        // Empty or missing pages go straight to the listener, which may receive
                        // null; nothing is cached.
                        userConnectionsResponse.onUserConnectionsReceived(metaData);
                    }
                }
            });
            return call;
        }

    }

    /**
     * Only extends a list that is already cached; otherwise the user is not stored.
     */
    @Override
    public void addConnection(String userId, User user) {
        UsersMetaData data = userConnections.get(userId);
        if (data != null) {
            data.users.add(user);
            userConnections.put(userId, data);
        }
    }

    /**
     * Leaves through the communities repo, then marks the room as not joined and stores it, so
     * cached lookups see the change.
     */
    @Override
    public void leaveGroupChatRoom(ChatRoom chatRoom) {
        mMyCommunitiesRepo.getValue().leaveCommunity(chatRoom.isPublic, chatRoom.getId());
        chatRoom.isParticipant = false;
        addChatRoom(chatRoom);
    }

    /**
     * Caches the room, then asks the communities repo to refresh the list of joined communities.
     */
    @Override
    public void joinGroupChatRoom(ChatRoom chatRoom) {
        addChatRoom(chatRoom);
        mMyCommunitiesRepo.getValue().updateMyCommunitiesAsync(true);
    }

}
