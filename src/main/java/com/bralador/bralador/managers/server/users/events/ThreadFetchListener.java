/*
 * Payload-free notice that a thread fetch finished, tagged UiThreadEventListener.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;

@UiThreadEventListener
public interface ThreadFetchListener {

	void onThreadFetched();
}
