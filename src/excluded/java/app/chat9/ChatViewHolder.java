/*
 * A message view holder that passes its view, callback, config, action handler, session manager,
 * formatter, action listener and three ChatAdapter instances unchanged to BaseMessageViewHolder,
 * with null for the third and fourth constructor arguments, and also records the view type it was
 * created for.
 */
package app.chat9;

import android.view.View;

import actions.MessageActionHandler;
import actions.MessageActionListener;
import config.ChatConfig;
import format.MessageFormatter;
import app.callbacks5.StringCallback;
import messages.BaseMessageViewHolder;
import session.SessionManager;

public final class ChatViewHolder extends BaseMessageViewHolder {
    public final int viewType;

    public ChatViewHolder(View view, StringCallback callback, int viewType, ChatConfig config, MessageActionHandler actionHandler,
            SessionManager sessionManager, MessageFormatter formatter, MessageActionListener actionListener,
            ChatAdapter primaryAdapter, ChatAdapter secondaryAdapter, ChatAdapter tertiaryAdapter) {
        super(view, callback, null, null, config, actionHandler, sessionManager, formatter, actionListener, primaryAdapter,
                secondaryAdapter, tertiaryAdapter);
        this.viewType = viewType;
    }
}
