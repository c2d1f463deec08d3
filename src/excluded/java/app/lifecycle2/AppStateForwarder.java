package app.lifecycle2;

import flow.k1_2;
import flow.z0_2;

import events.EventBus;

import java.util.Objects;

/**
 * Mirrors event bus lifecycle callbacks into a flow that starts at IDLE.
 */
public final class AppStateForwarder implements AppStateListener
{
	public final k1_2 lastState;
	public final AppLifecycleTracker lifecycle;
	public final k1_2 stateFlow;

	public AppStateForwarder(AppLifecycleTracker lifecycle2Instance) {
		this.lifecycle = Objects.requireNonNull(lifecycle2Instance);
		this.stateFlow = z0_2.c(LifecycleEvent.IDLE);
		// Both fields refer to the same object.
		this.lastState = stateFlow;
		EventBus.getInstance().register(this);
	}

	@Override
	public final void onStateUpdate() {
		// Updates publish BACKGROUND and resets publish FOREGROUND; keep this mapping in step with
		// whoever reads stateFlow.
		stateFlow.m(null, LifecycleEvent.BACKGROUND);
	}

	@Override
	public final void onStateReset() {
		stateFlow.m(null, LifecycleEvent.FOREGROUND);
	}
}
