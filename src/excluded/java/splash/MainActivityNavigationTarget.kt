/*
 * Carries an optional push payload and an optional deep link as a NavigationTarget, with a short
 * MainActivity label in toString.
 */
package splash

import app.deeplink.BaseParcelable
import com.bralador.bralador.managers.notifications.PushNotificationPayload

/**
 * Navigate to main activity
 */
data class MainActivityNavigationTarget(
    public val pushPayload: PushNotificationPayload?,
    public val deepLink: BaseParcelable?,
) : NavigationTarget() {
    override fun toString(): String {
        return "MainActivity(pushPayload=$pushPayload, deepLink=$deepLink)"
    }
}
