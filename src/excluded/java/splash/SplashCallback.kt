/*
 * Serves as a function callback in the splash update flow, with type choosing its role. Type 0
 * takes the update-check result and shows either a non-cancelable force-update dialog or a
 * recommend dialog. Those dialogs receive new SplashCallback instances of types 3, 1 and 2 for
 * their buttons. Types 1 and 3 open the update page. Type 2 clears the pending update event and
 * reruns the splash refresh without the version check, so startup goes on to navigation.
 */
package splash

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.feature.DialogActionListener
import app.ui.holder.TaggedHolder
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity
import util.IntentHelper

class SplashCallback(private val activity: SplashScreenActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            // A null result does nothing. forceUpdate is checked before recommendUpdate, so when
            // both are true the force dialog wins, and when neither is true no dialog appears.
            0 -> {
                (p1 as QuestionType?)?.let { result ->
                    val dialogMsg: String = result.message
                    val dialogTitle: String = result.title
                    val isForceUpdate = result.forceUpdate
                    val defaultTitle = activity.getString(R.string.update_version_title)
                    val defaultMsg =
                        if (isForceUpdate) activity.getString(R.string.update_force_version_message) else activity.getString(R.string.update_recommended_version_message)
                    // Empty server text falls back to resources: a title of "" becomes
                    // update_version_title, and the message default depends on forceUpdate.
                    val finalTitle = dialogTitle.ifEmpty { defaultTitle }
                    val finalMsg = dialogMsg.ifEmpty { defaultMsg }

                    if (isForceUpdate) {
                        activity.logger.debug("SplashScreenActivity", "NEED TO force update version")
                        val tagged = activity.splashScreen.delegate as TaggedHolder
                        tagged.bindSplashView(SplashLifecycleAction(0))
                        val callback = SplashCallback(activity, 3)
                        // Because the dialog is not cancelable, the back button cannot dismiss it,
                        // so the update button is the only way out.
                        AlertDialog.Builder(activity)
                            .setTitle(finalTitle)
                            .setMessage(finalMsg)
                            .setPositiveButton("Update Now", DialogActionListener(callback, 0))
                            .setCancelable(false)
                            .create()
                            .show()
                    } else if (result.recommendUpdate) {
                        activity.logger.debug("SplashScreenActivity", "RECOMMEND TO update version")
                        val tagged = activity.splashScreen.delegate as TaggedHolder
                        tagged.bindSplashView(SplashLifecycleAction(0))
                        val continueStr = activity.getString(R.string.update_version_continue_btn)
                        val updateStr = activity.getString(R.string.update_version_update_btn)
                        val onPositive = SplashCallback(activity, 1)
                        val onNegative = SplashCallback(activity, 2)
                        IntentHelper.showUpdateDialog(activity, finalTitle, finalMsg, updateStr, onPositive, continueStr, onNegative)
                    }
                }
                return
            }
            1 -> {
                // The cast throws unless a DialogInterface is passed; the value itself is not
                // used.
                p1 as DialogInterface
                activity.openUpdatePage()
                return
            }
            2 -> {
                p1 as DialogInterface
                val vm = activity.getViewModel() as SplashViewModel
                // Drops the stored update result before the refresh, so liveEvents no longer holds
                // it.
                vm.liveEvents.value = null
                vm.launchRefresh(true)
                return
            }
            else -> {
                p1 as DialogInterface
                activity.openUpdatePage()
                return
            }
        }
    }
}
