package app.events

import android.app.Activity

import app.chat.AppNavigator

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.server.users.events.UserFetchListener
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity

/**
 * Answers a user lookup started by [AppNavigator]; kind 3 (openThreadProfile) opens the fetched
 * user's profile, or the my-profile tab when the user is the signed-in one. No user opens nothing.
 */
class NavigationCallback(
    val navigator: AppNavigator,
    val activity: Activity,
    val userId: String,
    val kind: Int,
) : UserFetchListener {

    override fun onUserFetched(user: User?) {
        when (kind) {
            3 -> {
                if (user == null) return
                val intent = if (user.id == navigator.currentUserChecker.currentUser().id) {
                    MainNavActivity.createIntent(activity, MainNavActivity.MainTab.MY_PROFILE)
                } else {
                    OtherProfileActivity.getIntent(activity, userId)
                }
                activity.startActivity(intent)
            }
        }
    }
}
