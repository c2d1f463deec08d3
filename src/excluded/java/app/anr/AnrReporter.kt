/*
 * Reports an application-not-responding condition for this app's own process. It scans the
 * activity manager's list of processes in error state, turns the main thread's current stack into
 * a JSON array of frame strings, and sends a report built by AppUtils. The companion object keeps
 * the last sent stack, so the same stack is not reported twice in a row. A report is sent only
 * when FlowCollector.isBlocked also returns true for the main thread.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import guard.FeatureFlags
import org.json.JSONArray
import app.helpers.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class AnrReporter {

    companion object {

        /**
         * Entries for other uids are ignored, so only this process's own not-responding state can
         * trigger a report.
         */
        private val uid = Process.myUid()

        private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        private var lastStack = ""

        fun reportAnr(manager: ActivityManager) {
            // When the flag set lists this class, the method returns before it reads any process
            // state.
            if (FeatureFlags.disabledClasses.contains(AnrReporter::class.java)) {
                return
            }
            try {
                // A null list from the activity manager is skipped by the safe call, so no report
                // is made.
                manager.processesInErrorState?.forEach { info ->
                    if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == uid) {
                        val stack =
                            Looper.getMainLooper().thread.run {
                                stackTrace
                            }.let { traces ->
                                JSONArray().run {
                                    traces.forEach {
                                        put(it.toString())
                                    }
                                    toString()
                                }
                            }
                        // Comparing against lastStack drops a repeat of the stack that was just
                        // reported.
                        if (stack != lastStack && FlowCollector.isBlocked(Looper.getMainLooper().thread)) {
                            lastStack = stack
                            AppUtils.createAnrReport(info.shortMsg, stack).send()
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Any throwable is recorded against this class and not rethrown, so a failed
                // report never reaches the caller.
                FeatureFlags.recordError(ex, AnrReporter::class.java)
            }
        }
    }
}
