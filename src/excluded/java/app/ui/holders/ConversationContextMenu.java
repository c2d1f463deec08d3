/*
 * Adds a single hide item to a conversation row's long-press menu. The item hands the row holder
 * and the actions object to MenuItemClickHandler kind 0, which acts on the chat room of the row's
 * current conversation.
 */
package app.ui.holders;

import android.view.ContextMenu;
import android.view.View;

import app.chat7.ValueHolder;

import com.bralador.bralador.R;

public final class ConversationContextMenu implements View.OnCreateContextMenuListener {
	public final ConversationViewHolder viewHolder;
	public final ValueHolder actions;

	public ConversationContextMenu (ConversationViewHolder viewHolder, ValueHolder actions) {
		this.viewHolder = viewHolder;
		this.actions = actions;
	}

	@Override public void onCreateContextMenu (ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
		contextMenu.add (R.string.menu_hide).setOnMenuItemClickListener (
			new MenuItemClickHandler (
				0,
				this.viewHolder, 
				this.actions
			)
		);
	}
}
