/*
 * Keeps one load state each for refresh, prepend and append, and reports only real changes.
 * setLoadState stores the new state for its load type, then notifies by mode: mode 0 calls each
 * pending listener of a PagedListDiffer in place, and any other mode launches a
 * LoadStateUpdateTask on the LoadSession registry's scope.
 */
package app.coroutines

import branches.NoWhenBranch
import concurrency.CoroutineLauncher

class LoadStateHolder(
    val owner: Any?,
    val mode: Int,
) {
    var refreshState: LoadState = LoadStateDefaults.notLoading
    var prependState: LoadState = LoadStateDefaults.notLoading
    var appendState: LoadState = LoadStateDefaults.notLoading

    fun setLoadState(loadType: LoadType, loadState: LoadState) {
        when (loadType) {
            LoadType.REFRESH -> {
                // An equal state returns before any notification, so repeating a state sends
                // nothing.
                if (refreshState == loadState) return else refreshState = loadState
            }
            LoadType.PREPEND -> {
                if (prependState == loadState) return else prependState = loadState

            }
            LoadType.APPEND -> {
                if (appendState == loadState) return else appendState = loadState

            }
            else -> {
                // Any other load type stores nothing and notifies no one.
                NoWhenBranch.fail()
                return
            }
        }

        when (mode) {
            0 -> {
                owner as PagedListDiffer
                for (listener in owner.pendingListeners) {
                    listener.invoke(loadType, loadState)
                }
            }
            else -> {
                owner as LoadSession
                val f = owner.registry as ListenerRegistry
                // The update is launched, not awaited, so listeners may run after setLoadState
                // returns.
                CoroutineLauncher.launch(f.scope, f.context, null,
                    LoadStateUpdateTask(
                        f,
                        loadType, loadState, null
                    ), 2)
            }
        }
    }
}
