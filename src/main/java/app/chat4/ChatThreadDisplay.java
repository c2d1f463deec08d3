/*
 * Supplies display values for chat thread items from the context's resources, without reading any
 * field of the thread itself.
 */
package app.chat4;

import android.content.Context;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import app.parcelable.ItemProvider;
import app.threading2.ChatDisplay;

import org.jetbrains.annotations.NotNull;

/**
 * Every thread gets the same localized title, a null image URL and indicator visibility 8.
 */
public final class ChatThreadDisplay
	 implements ChatDisplay {
	/**
	 * Kept for the life of this display; its resources supply the title on every call.
	 */
	public final Context context;


	public ChatThreadDisplay( @NotNull Context context) {
		this.context = context;
	}

	@Override
   public final String getTitle( ItemProvider item ) {
		// The cast only checks the item type: a non-ChatThread item throws ClassCastException even
		// though the result doesn't depend on it.
		ChatThread chatThread = (ChatThread) item;
		String thread = this.context.getResources().getString( R.string.thread );

		return thread;
	}

	@Override
	public final String getImageUrl( ItemProvider item ) {
		ChatThread chatThread = (ChatThread) item;

		return null;
	}

	@Override
	public final int getOnlineIndicatorVisibility( ItemProvider item ) {
		ChatThread chatThread = (ChatThread) item;

		return 8;
	}
}
