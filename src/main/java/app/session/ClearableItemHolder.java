/*
 * Holds a list of items and empties it on each refresh. The instance registers itself with the
 * EventBus singleton in the constructor. The owner service is kept but never read here.
 */
package app.session;

import java.util.ArrayList;

import app.events3.Notifier;
import com.bralador.bralador.managers.server.user_journey.UserJourneyService;

import events.EventBus;
import events.EventPoster;

public final class ClearableItemHolder implements Notifier, EventPoster
{
	public final ArrayList items = new ArrayList<>();
	public final UserJourneyService owner;
	
	public ClearableItemHolder(UserJourneyService owner) {
		this.owner = owner;
		EventBus.getInstance().register(this);
	}
	
	
	@Override
	public final void refresh()
	{
		items.clear();
	}
}
