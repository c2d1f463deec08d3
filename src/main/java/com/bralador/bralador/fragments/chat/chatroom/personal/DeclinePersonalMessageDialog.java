/*
 * Dialog with a decline button for a personal chat room. onCreate reads the ChatRoom from the
 * arguments under the "chatroom" key. onViewCreated wires the button to a NavigationClickListener
 * built with this dialog and code 0. The Koin dependencies are fetched when the dialog is
 * constructed, except the event sink, which is injected lazily.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import analytics.EventSink;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.repositories.conversations.ConversationsRepo;
import org.koin.java.KoinJavaComponent;
import app.chat9.NavigationClickListener;
import com.bralador.bralador.sockets.PusherManager;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseDialogFragment;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import kotlin.Lazy;

public class DeclinePersonalMessageDialog extends BaseDialogFragment {

    /**
     * KoinJavaComponent.inject returns a Lazy, so the event sink is resolved only when its value
     * is first read.
     */
    public final Lazy chatBus = KoinJavaComponent.inject(EventSink.class);

    public final StoreManager chatRepository = (StoreManager) KoinJavaComponent.get(StoreManager.class);
    public final ConversationsRepo conversationsRepository = (ConversationsRepo) KoinJavaComponent.get(ConversationsRepo.class);
    public final PusherManager messageController = (PusherManager) KoinJavaComponent.get(PusherManager.class);
    public final ServerConfig analyticsTracker = (ServerConfig) KoinJavaComponent.get(ServerConfig.class);

    public ChatRoom chatRoom;

    public DeclinePersonalMessageDialog() {
        super(R.layout.fragment_decline_personal_message);
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Arguments must hold a serializable ChatRoom under "chatroom". If no arguments were set,
        // getArguments returns null and this call fails.
        chatRoom = (ChatRoom) bundle.getSerializable("chatroom");
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        Button decline = view.findViewById(R.id.decline);
        decline.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
