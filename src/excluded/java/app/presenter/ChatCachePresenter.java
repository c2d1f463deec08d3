/*
 * Keeps an in-memory chat cache next to the chat store and settings, and subscribes to the
 * emitter's live events when it is built. refresh empties the cache's entry map. The emitter must
 * be a PusherChannels instance, or the cast in the constructor throws.
 */
package app.presenter;

import androidx.lifecycle.t_2;

import app.chat2.ChatManager;
import app.events3.Notifier;
import app.expiration.CacheFactory;
import app.expiration.ModuleBuilder;
import app.util.ActivityOtherProfileBinding;

import events.EventPoster;

import java.util.LinkedHashMap;

import pusher.AnalyticsTracker;
import pusher.PusherChannels;

import sorting.MultiComparator;

import util.date.DateFormatter;

public final class ChatCachePresenter implements Notifier, EventPoster {
	public final DateFormatter settings;
	public final ActivityOtherProfileBinding cache;
	public final ChatManager store;

	public final MultiComparator scheduler;

	public ChatCachePresenter (CacheFactory cacheFactory, ChatManager store, DateFormatter settings, AnalyticsTracker emitter) {
		this.store = store;
		this.settings = settings;

		com.google.gson.internal.c_2 gsonCache = new com.google.gson.internal.c_2 (10);
		ModuleBuilder moduleBuilder = new ModuleBuilder (0);
		// The map starts as an empty LinkedHashMap, so entries keep insertion order. refresh
		// clears this same map through the cache's delegate, casting it back to ModuleBuilder.
		moduleBuilder.entries = new LinkedHashMap<> ();
		this.cache = new ActivityOtherProfileBinding (gsonCache, moduleBuilder);
		scheduler = new MultiComparator (this, 1);
		((PusherChannels) emitter).liveEvents.subscribe (new t_2 (this, 2));
	}


	@Override
	public final void refresh() {
		((ModuleBuilder)cache.delegate).entries.clear();
	}
}
