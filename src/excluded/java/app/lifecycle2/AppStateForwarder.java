/*
 * Copies app state events into a MutableStateFlow that starts at IDLE. onStateUpdate sets
 * BACKGROUND and onStateReset sets FOREGROUND. The instance registers itself with the EventBus
 * singleton when it is built.
 */
package app.lifecycle2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import events.EventBus;

import java.util.Objects;

public final class AppStateForwarder implements AppStateListener
{
	public final MutableStateFlow lastState;
	public final AppLifecycleTracker lifecycle;
	public final MutableStateFlow stateFlow;

	public AppStateForwarder(AppLifecycleTracker lifecycle2Instance) {
		this.lifecycle = Objects.requireNonNull(lifecycle2Instance);
		this.stateFlow = StateFlowKt.MutableStateFlow(LifecycleEvent.IDLE);
		// Both fields hold the same flow object, so they always show the same value.
		this.lastState = stateFlow;
		EventBus.getInstance().register(this);
	}

	@Override
	public final void onStateUpdate() {
		stateFlow.setValue(LifecycleEvent.BACKGROUND);
	}

	@Override
	public final void onStateReset() {
		stateFlow.setValue(LifecycleEvent.FOREGROUND);
	}
}
