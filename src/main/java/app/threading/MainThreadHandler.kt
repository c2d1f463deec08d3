/*
 * Each invoke call creates a new Handler bound to the main Looper.
 */
package app.threading

import android.os.Handler
import android.os.Looper

object MainThreadHandler : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
