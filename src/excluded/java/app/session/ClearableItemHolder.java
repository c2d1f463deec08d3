package app.session;

import java.util.ArrayList;

import app.events3.Notifier;

import events.EventBus;
import events.EventPoster;

/**
 * Registers itself on the event bus; each refresh empties items.
 */
public final class ClearableItemHolder implements Notifier, EventPoster
{
	public final ArrayList items = new ArrayList<>();
	public final ChatApi owner;
	
	public ClearableItemHolder(ChatApi engine) {
		this.owner = engine;
		EventBus.getInstance().register(this);
	}
	
	
	@Override
	public final void refresh()
	{
		// Keeps the same list instance, so holders of it see it empty.
		items.clear();
	}
}
