package app.chat;

import com.bralador.bralador.R;

import app.startup.CurrentUserChecker;

import app.chat2.ChatManager;

import app.chat6.MessageStore;

import logging.LogFacade;

/**
 * Adds only the debug menu id; the four dependencies go unchanged to the parent.
 */
public final class DebugChatThread extends AppNavigator {
    @Override
    public final int getDebugMenuId() {
        return R.id.debugMenu;
    }

    public DebugChatThread(ChatManager chatManager, CurrentUserChecker currentUserChecker, LogFacade logFacade, MessageStore messageStore) {
        super(chatManager, currentUserChecker, logFacade, messageStore);
    }
}
