package com.bralador.bralador.fragments.chat.chatroom.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import analytics.EventSink;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.repositories.conversations.ConversationsRepo;
import app.util2.AppUtils;
import app.chat9.NavigationClickListener;
import com.bralador.bralador.sockets.PusherManager;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseDialogFragment;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import kotlin.Lazy;

public class DeclinePersonalMessageDialog extends BaseDialogFragment {

    public final Lazy chatBus = AppUtils.lazyResolve(EventSink.class);

    public final StoreManager chatRepository = (StoreManager) AppUtils.resolveDependency(StoreManager.class);
    public final ConversationsRepo conversationsRepository = (ConversationsRepo) AppUtils.resolveDependency(ConversationsRepo.class);
    public final PusherManager messageController = (PusherManager) AppUtils.resolveDependency(PusherManager.class);
    public final ServerConfig analyticsTracker = (ServerConfig) AppUtils.resolveDependency(ServerConfig.class);

    public ChatRoom chatRoom;

    public DeclinePersonalMessageDialog() {
        super(R.layout.fragment_decline_personal_message);
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        chatRoom = (ChatRoom) bundle.getSerializable("chatroom");
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        Button decline = view.findViewById(R.id.decline);
        decline.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
