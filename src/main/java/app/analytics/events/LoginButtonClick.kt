/*
 * Describes a tap on a sign-in provider button as an event of type
 * AnalyticsEventType.secondaryList, keyed by provider. Equality and hash depend on provider alone.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

class LoginButtonClick(val provider: String) : AbstractSignInButtonEvent(
    "btn_provider_scr_sign_in",
    mutableMapOf("screen" to "sign_in").apply {
        put("provider", provider)
    },
    AnalyticsEventType.secondaryList
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoginButtonClick) {
            return false
        }
        if (provider != other.provider) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = provider.hashCode()

    override fun toString(): String = "ClickOnLoginButton(provider=$provider)"
}
