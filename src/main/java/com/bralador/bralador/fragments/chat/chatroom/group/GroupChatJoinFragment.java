/*
 * Screen that lets the user join the group chat room held in the host's chat view model. When the
 * view is created it reads the room and, if the room has a life-challenge id, fetches that
 * challenge in the background. A click on the join button sends a participation request. On
 * success the room is marked as joined and handed to the host through InteractionInterface. The
 * isJoining flag keeps a second request from starting while one is pending.
 */
package com.bralador.bralador.fragments.chat.chatroom.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.theme2.BaseChatActivity;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.base.BaseFragment;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.viewModels.BaseChatViewModel;

import org.koin.java.KoinJavaComponent;

import java.util.List;

public class GroupChatJoinFragment extends BaseFragment {

    /**
     * What a host screen does once the user has joined the room shown here.
     */
    public interface InteractionInterface {
        void onJoinGroupChatSuccess(ChatRoom chatRoom);
    }

    /**
     * Looked up from the global Koin container when the fragment is constructed, so the container
     * must be started before any instance is created.
     */
    public final ServerConfig chatApi;
    public ChatRoom chatRoom;
    public LifeChallengeItem lifeChallenge;
    public InteractionInterface chatActivity;
    public boolean isJoining;
    public View joinChatButton;


    public GroupChatJoinFragment() {
        this.chatApi = (ServerConfig) KoinJavaComponent.get(ServerConfig.class);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement InteractionInterface; any other host fails at attach time.
            chatActivity = ((InteractionInterface) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GroupChatJoinFragment.InteractionInterface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A ChatThreadActivity host gets its own layout. Both layouts must contain a view with id
        // joinChat, because onViewCreated looks it up.
        if (getActivity() instanceof ChatThreadActivity) {
            return inflater.inflate(R.layout.fragment_join_chat_thread, container, false);
        }
        return inflater.inflate(R.layout.fragment_join_chat, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // joinChatButton is assigned in onViewCreated, which runs before onStart.
        joinChatButton.setClickable(true);
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no activity there is no view model to read, so the button is not looked up and no
        // click listener is set.
        if (getActivity() == null) return;
        joinChatButton = view.findViewById(R.id.joinChat);
        // The host is one of the two chat screen bases; both hold the room in their view model.
        BaseChatViewModel viewModel = getActivity() instanceof BaseChatActivity
                ? ((BaseChatActivity) getActivity()).getChatViewModel()
                : ((com.bralador.bralador.base.BaseChatActivity) getActivity()).getBaseChatViewModel();
        chatRoom = viewModel.getChatRoom();
        if (chatRoom != null) {
            String lifeChallengeId = chatRoom.lifeChallengeId;
            if (lifeChallengeId != null) {
                // Only the first item of the response is kept; a null or empty list sets
                // lifeChallenge to null.
                chatApi.getLifeChallengeService().getLifeChallengeById(lifeChallengeId).enqueue(new BaseCallback<List<LifeChallengeItem>>() {
                    @Override
                    public void onSuccess(List<LifeChallengeItem> response) {
                        lifeChallenge = response == null || response.isEmpty() ? null : response.get(0);
                    }
                });
            }
        }
        // The listener is set even when the room is null, and joinChatRoom then ignores each
        // click.
        joinChatButton.setOnClickListener(v -> joinChatRoom());

    }

    public final void joinChatRoom() {
         // Clicks made before the room is known, or while a join is in flight, do nothing.
         if (chatRoom == null || isJoining) return;

        String roomId = this.chatRoom.getId();
        // Set before the request is sent and cleared in both callbacks, so after a failed join the
        // user can tap again.
        isJoining = true;
        chatApi.getChatService().markParticipation(roomId).enqueue(new BaseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                isJoining = false;
                // The server took the join: the room the host shows is now one of the user's.
                chatRoom.isParticipant = true;
                // The host gets the same room object whose flag was just set, so it sees the
                // updated participation without a new fetch.
                chatActivity.onJoinGroupChatSuccess(chatRoom);
            }

            @Override
            public void onFailure(Throwable t) {
                isJoining = false;
            }
        });

    }
}
