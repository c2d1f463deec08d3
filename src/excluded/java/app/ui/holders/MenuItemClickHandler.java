/*
 * Serves as one menu item click listener for three kinds of item, chosen by kind. target and
 * payload are cast to whatever that kind needs. Kind 0 launches work in the conversations view
 * model's scope for the held conversation's chat room, kind 1 passes a menu option's value to a
 * slot callback, and any other kind sends a text classification's intent. Any Throwable is
 * rethrown unchecked.
 */
package app.ui.holders;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import androidx.lifecycle.ViewModelKt;

import app.chat6.ErrorHandlerDispatcher;
import app.chat7.ConversationsViewModel;
import app.chat7.SuspendTaskRunner;
import app.chat7.ValueHolder;
import app.compat.ActivityOptionsHelper;
import coroutines.CoroutineLauncher;
import app.options.MenuOption;
import app.slots.SlotListener;

import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

	/**
	 * Cast by kind: ValueHolder for 0, MenuOption for 1, TextClassification otherwise; a
	 * mismatched type throws ClassCastException only at click time.
	 */
	public final Object payload;
	public final Object target;
	public final int kind;

	/**
	 * obj becomes target and obj2 becomes payload, the reverse of the field order.
	 */
	public MenuItemClickHandler (int i, Object obj, Object obj2) {
		this.payload = obj2;
		this.target = obj;
		this.kind = i;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		try {
			switch (this.kind) {
				case 0: {
					ConversationViewHolder viewHolder = (ConversationViewHolder) this.target;
					ValueHolder actions = (ValueHolder) this.payload;
					ConversationUIData conversation = viewHolder.conversation;
					if (conversation != null) {
						String chatRoomID = conversation.getChatRoomId ();
						if (chatRoomID != null) {
							ConversationsViewModel viewModel = actions.target;
							CoroutineLauncher.launch (ViewModelKt.getViewModelScope (viewModel), new ErrorHandlerDispatcher (viewModel), null, new SuspendTaskRunner (viewModel,
							chatRoomID, null, 1), 2);
							// true marks the click as handled only after a launch; with no
							// conversation or chat room id, 560 returns false.
							return true;
						}
					}
					return false;
				}
				case 1: {
					SlotListener slotListener = (SlotListener) this.target;
					MenuOption menuOption = (MenuOption) this.payload;
					slotListener.callback.invoke (menuOption.value);
					return true;
				}
				default: {
					Context context = (Context) this.target;
					TextClassification textClassification = (TextClassification) this.payload;
					String text = textClassification.getText ();
					// The request code is the text's hashCode, or 0 when there is no text, so the
					// same text maps to the same request code.
					PendingIntent activity = PendingIntent.getActivity (context, text != null ? text.hashCode () : 0, textClassification.getIntent (),
					201326592
					);
					// From API 34 the send carries basic ActivityOptions configured by
					// ActivityOptionsHelper, and a cancelled intent is only logged; below 34 a
					// CanceledException reaches the outer catch and is rethrown.
					if (Build.VERSION.SDK_INT >= 34) {
						try {
							activity.send (ActivityOptionsHelper.configure (ActivityOptions.makeBasic ()).toBundle ());
						} catch (PendingIntent.CanceledException e) {
							Log.e ("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
						}
					}

					else {
						activity.send ();
					}

					return true;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow (thrown);
		}
	}

	// Rethrows a checked exception (such as PendingIntent.CanceledException) without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow (Throwable thrown) throws T {
		throw (T) thrown;
	}
}
