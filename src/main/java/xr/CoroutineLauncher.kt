package xr

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [doWork] in [scope]; a failure (other than cancellation) is handed to
 * [exceptionCallback] on the scope's dispatcher instead of reaching the default handler.
 */
object CoroutineLauncher {

    @JvmStatic
    fun launch(scope: CoroutineScope, doWork: suspend () -> Unit, exceptionCallback: (Throwable) -> Unit): Job =
        scope.launch(CoroutineExceptionHandler { _, error -> exceptionCallback(error) }) { doWork() }
}
