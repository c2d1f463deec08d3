package main

import androidx.lifecycle.Observer
import com.bralador.bralador.activities.MainNavActivity

/**
 * Observes the main screen's view model: kind 0 switches to the tab it names, kind 1 sets the
 * title.
 */
class MainNavObserver(
    private val activity: MainNavActivity,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as MainNavActivity.MainTab?)?.let { activity.navigateToDestination(it.destination()) }
            else -> activity.title = value as CharSequence?
        }
    }
}
