package main

import androidx.lifecycle.viewModelScope
import app.chat7.ForegroundErrorHandler
import com.bralador.bralador.activities.MainNavActivity
import kotlinx.coroutines.launch

/**
 * The main screen's reactions to its view model: kind 0 (intent ready) applies the screen's
 * intent, then asks for the launch popup (the badges are the first commit's MainNavBadgeObserver).
 */
class BadgeUpdater(
    private val activity: MainNavActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) {
                activity.handleIntent(activity.intent)
                // Once the intent is handled, the popup manager fetches the server's launch popup
                // and shows it on the screen in front (MainNavViewModelImpl.onHandleIntentDone).
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch(ForegroundErrorHandler(viewModel, 0)) {
                    viewModel.popUpDialogsManager.manageForegroundDialogAfterAppLaunch()
                }
            }
        }
    }
}
