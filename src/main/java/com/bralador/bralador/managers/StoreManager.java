/*
 * Contract for a store of users, chat rooms, threads, messages, connections and journey steps,
 * together with the server work on them. Lookups come in two forms: plain getters that return a
 * value directly, and overloads taking a listener that deliver the result through it instead.
 * Methods returning a Retrofit Call hand the request back to the caller, who can cancel it while
 * it is still running. The methods ending in Async are meant to be called off the main thread.
 */
package com.bralador.bralador.managers;

import com.bralador.bralador.managers.interfaces.LifeChallengeLoadedListener;
import com.bralador.bralador.managers.server.chat.events.ChatRoomFetchListener;
import com.bralador.bralador.managers.server.chat.events.ChatWithUserListener;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;
import com.bralador.bralador.managers.server.users.events.MessageFetchListener;
import com.bralador.bralador.managers.server.users.events.UserConnectionsResponse;
import com.bralador.bralador.managers.server.users.events.UserFetchListener;
import com.bralador.bralador.managers.server.users.events.UsersFetchListener;
import com.bralador.bralador.managers.server.users.models.User;

import java.util.List;

import retrofit2.Call;

public interface StoreManager {
    void addUsers(List<User> users);
    void addUser(User user);

    /**
     * Id and slug lookups return a value directly, unlike the getUserById overload below that
     * reports through a listener.
     */
    User getUserById(String id);
    User getUserBySlug(String slug);
    void addChatRooms(List<ChatRoom> chatRooms);
    void addChatRoom(ChatRoom chatRoom);
    void addMessages(List<ChatMessage> chatMessages);

    void addMessage(ChatMessage message);

    ChatMessage getChatMessage(String id);

    /** Keeps the message in the store; called off the main thread. */
    void saveChatMessageAsync(ChatMessage message);

    /**
     * Reports the message to the server with the given report type and returns the server's
     * answer; called off the main thread.
     */
    MessageChangeResponse updateReportTypeAsync(ChatMessage message, String reportType);

    /** Deletes the message on the server and from the store; called off the main thread. */
    void deleteMessageAsync(ChatMessage message);

    ChatRoom getChatRoomById(String id);
    void addThread(ChatThread thread);
    ChatThread getChatThreadById(String id);
    /**
     * Links connectedUser to the user with userId as one of that user's connections.
     */
    void addConnection(String userId, User connectedUser);
    /**
     * Requests a single page of the user's connections; the result goes to the listener, and the
     * returned Call lets the caller cancel the request.
     */
    Call<UsersMetaData> getUserConnections(String userId, int page, UserConnectionsResponse listener);

    /**
     * Leaving and joining both take the whole ChatRoom object rather than an id.
     */
    void leaveGroupChatRoom(ChatRoom chatRoom);
    void joinGroupChatRoom(ChatRoom chatRoom);

    void addExperienceIfNotExists(String userId, LifeChallengeItem item);
    /**
     * Listener-based counterpart of getUserById(String) above, delivering the user through
     * fetchListener.
     */
    void getUserById(String id, UserFetchListener fetchListener);
    void getChatRoomWithUserId(String userId, ChatWithUserListener listener);

    /**
     * Entry point for the store to react when a login completes.
     */
    void onLoggedIn();
    /**
     * The result goes to the listener, while the returned Call lets the caller cancel the request.
     */
    Call<List<JourneyStepsResponse>> getLifeChallengesByUserId(String userId, LifeChallengeLoadedListener listener);

    void getChatRoomById(String chatRoomId, ChatRoomFetchListener fetchListener);
    void getChatMessage(String messageId, MessageFetchListener fetchListener);

    /**
     * Takes a list of ids and reports the users through one listener rather than one call per
     * user.
     */
    void fetchUsersByIds(List<String> userIds, UsersFetchListener usersFetchListener);

    /**
     * Returns the steps directly, unlike getLifeChallengesByUserId, which delivers its result
     * through a listener.
     */
    List<JourneyStepsResponse> getUserJourneySteps(String userId);

    void updateStep(JourneyStepsResponse journeyStep);
}
