package main

import android.view.View
import android.widget.TextView
import com.bralador.bralador.activities.MainNavActivity

/**
 * The main screen's reactions to its view model: kind 0 (intent ready) applies the screen's
 * intent, kind 1 shows the unread conversations count, kind 2 the unviewed notifications count.
 */
class BadgeUpdater(
    private val activity: MainNavActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.handleIntent(activity.intent)
            1 -> show(activity.conversationsBadge, value as Int?)
            else -> show(activity.notificationsBadge, value as Int?)
        }
    }

    companion object {
        /** A badge shows its count while it is above zero. */
        fun show(badge: TextView?, count: Int?) {
            badge ?: return
            if (count != null && count > 0) {
                badge.text = count.toString()
                badge.visibility = View.VISIBLE
            } else {
                badge.visibility = View.GONE
            }
        }
    }
}
