package errors

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Catches what a screen's coroutine throws and logs it under the screen's name, so the screen
 * stays up.
 */
class ActivityErrorHandler(private val activity: Activity) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(activity.javaClass.simpleName, "Coroutine failed", exception)
    }
}
