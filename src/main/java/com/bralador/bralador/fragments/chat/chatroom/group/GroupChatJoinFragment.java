package com.bralador.bralador.fragments.chat.chatroom.group;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.events3.AppContainer;
import app.chat2.ChatManager;
import app.network.ApiClient;
import chatcallbacks.ChallengeCallback;
import chatthread.ChatThreadViewModel;
import app.theme2.BaseChatActivity;
import app.livesession.LiveSessionRepo;
import app.startup.CurrentUserChecker;
import support.AppUtils;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.base.BaseFragment;
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

/**
 * Join screen for a group chat room. It loads the room's life challenge and sends the join
 * request.
 */
public class GroupChatJoinFragment extends BaseFragment {

    /**
     * What a host screen does once the user has joined the room shown here.
     */
    public interface InteractionInterface {
        void onJoinGroupChatSuccess(ChatRoom chatRoom);
    }

    public final ChatManager lifeChallengeService;
    public final LiveSessionRepo chatRoomService;
    public final CurrentUserChecker chatRepository;
    public final AppContainer chatApi;
    public ChatRoom chatRoom;
    public LifeChallengeItem lifeChallenge;
    public ChatThreadActivity chatActivity;
    public boolean isJoining;
    public View joinChatButton;


    public GroupChatJoinFragment() {
        this.lifeChallengeService = (ChatManager) AppUtils.resolveDependency(ChatManager.class);
        this.chatRoomService = (LiveSessionRepo) AppUtils.resolveDependency(LiveSessionRepo.class);
        this.chatRepository = (CurrentUserChecker) AppUtils.resolveDependency(CurrentUserChecker.class);
        this.chatApi = (AppContainer) AppUtils.resolveDependency(AppContainer.class);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must be a ChatThreadActivity; any other host fails at attach time.
            chatActivity = ((ChatThreadActivity) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GroupChatJoinFragment.InteractionInterface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A ChatThreadActivity host gets the thread layout; any other host gets the generic one.
        if (getActivity() instanceof ChatThreadActivity) {
            return inflater.inflate(R.layout.fragment_join_chat_thread, container, false);
        }
        return inflater.inflate(R.layout.fragment_join_chat, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // joinChatButton is bound in onViewCreated, which runs before onStart. Clicks are
        // re-enabled every time the fragment starts.
        joinChatButton.setClickable(true);
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a host activity, the view model below cannot be read.
        if (getActivity() == null) return;
        joinChatButton = view.findViewById(R.id.joinChat);
        // The host must also be a BaseChatActivity whose view model is a ChatThreadViewModel.
        ChatThreadViewModel viewModel = ((ChatThreadViewModel) ((BaseChatActivity) getActivity()).getChatViewModel());
        chatRoom = viewModel.chatRoom;
        // The challenge is requested only when the room exists and names a life challenge id.
        if (chatRoom != null) {
            String lifeChallengeId = chatRoom.lifeChallengeId;
            if (lifeChallengeId != null) {
                ((ApiClient) chatApi).commentApi.getLifeChallenge(lifeChallengeId).enqueue(new ChallengeCallback(GroupChatJoinFragment.this, 0));
            }
        }
        joinChatButton.setOnClickListener(v -> joinChatRoom());

    }

    public final void joinChatRoom() {
         // Clicks made before the room is known do nothing.
         if (chatRoom == null) return;

        String roomId = this.chatRoom.getId();
        ((ApiClient) chatApi).profileApi.joinRoom(roomId).enqueue(new ChallengeCallback(GroupChatJoinFragment.this, 2));

    }
}
