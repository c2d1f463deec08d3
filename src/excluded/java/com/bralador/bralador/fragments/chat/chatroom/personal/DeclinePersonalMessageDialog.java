package com.bralador.bralador.fragments.chat.chatroom.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import analytics.EventSink;
import app.chat2.ChatManager;
import app.events3.AppContainer;
import chat5.ChatRepository;
import app.util2.AppUtils;
import app.chat9.NavigationClickListener;
import pusher.AnalyticsTracker;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseDialogFragment;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public class DeclinePersonalMessageDialog extends BaseDialogFragment {

    public final Object chatBus = AppUtils.lazyResolve(EventSink.class);

    public final ChatManager chatRepository = (ChatManager) AppUtils.resolveDependency(ChatManager.class);
    public final ChatRepository conversationsRepository = (ChatRepository) AppUtils.resolveDependency(ChatRepository.class);
    public final AnalyticsTracker messageController = (AnalyticsTracker) AppUtils.resolveDependency(AnalyticsTracker.class);
    public final AppContainer analyticsTracker = (AppContainer) AppUtils.resolveDependency(AppContainer.class);

    public ChatRoom chatRoom;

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
