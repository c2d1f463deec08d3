/*
 * Publishes whether the app is in the foreground as a StateFlow that starts at Init. The instance
 * registers itself on the EventBus when built, and the two listener callbacks overwrite the flow's
 * value. Collectors see only changes, because StateFlow drops a value equal to the current one.
 */
package com.bralador.bralador.managers.foreground

import androidx.fragment.app.FragmentActivity

import com.bralador.bralador.core.event.EventBus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ForegroundStateService(val foregroundManager: ForegroundManager) : AppForegroundListener {

    private val _foregroundState = MutableStateFlow<ForegroundState>(ForegroundState.Init)

    val foregroundState: StateFlow<ForegroundState>
        get() = _foregroundState

    /**
     * Asked of foregroundManager on each read, never cached here.
     */
    val currentForegroundActivity: FragmentActivity?
        get() = foregroundManager.getCurrentActivity()

    sealed class ForegroundState {
        object Init : ForegroundState()

        object Foreground : ForegroundState()

        object Background : ForegroundState()
    }

    init {
        EventBus.getInstance().register(this)
    }

    override fun onAppBecameForeground() {
        _foregroundState.value = ForegroundState.Foreground
    }

    override fun onAppBecameBackground() {
        _foregroundState.value = ForegroundState.Background
    }
}
