/*
 * Payload-free notice that the store was updated, tagged UiThreadEventListener.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;

@UiThreadEventListener
public interface StoreFetchListener {

	void onStoreUpdated();
}
