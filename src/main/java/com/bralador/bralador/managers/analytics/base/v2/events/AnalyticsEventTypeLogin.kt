/*
 * Defines a closed catalogue of login and onboarding analytics events, each a subtype of
 * AnalyticsEventType built from an event name, a string-to-string parameter map and a provider
 * list. Events are grouped by screen into nested sealed classes. Each group's companion holds a
 * screen name and a helper that makes a fresh parameter map seeded with a "screen" entry. Fixed
 * events are singleton objects whose maps are built once. Events that carry a runtime value are
 * data classes that add that value to their own fresh map under one extra key, so each instance
 * sends its own parameters.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * Sealed, so callers can match every login event exhaustively with a when expression; every
 * subtype passes its name, parameters and provider list straight up to AnalyticsEventType
 * unchanged.
 */
sealed class AnalyticsEventTypeLogin(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventType(eventName, eventParams, sendToProviders) {
    sealed class PhoneEnterNameScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            /**
             * Const, so it is fixed at compile time; it also becomes the value of the "screen"
             * parameter on every event of this group.
             */
            const val screenName = "phone_enter_name"

            /**
             * Returns a new mutable map on each call rather than a shared instance, so the apply
             * blocks in sibling data classes can add keys without leaking them into other events.
             * The same pattern repeats in each screen group below.
             */
            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        /**
         * An object, so its parameter map is built once and every report of this event sends the
         * same {"screen": "phone_enter_name"}.
         */
        object PhoneEnterNameShowScreen : AnalyticsEventTypeLogin.PhoneEnterNameScreen(
                "scr_phone_enter_name",
                baseParameters(),
                allProviders
        )
    }

    sealed class PhoneRegistrationScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "phone_registration"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        object PhoneRegistrationShowScreen : AnalyticsEventTypeLogin.PhoneRegistrationScreen(
                "scr_phone_registration",
                baseParameters(),
                allProviders
        )
    }

    sealed class PhoneVerifyScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "phone_verify"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        object PhoneVerifyShowScreen : AnalyticsEventTypeLogin.PhoneVerifyScreen(
                "scr_phone_verify",
                baseParameters(),
                allProviders
        )
    }

    sealed class EmailRegistrationScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "email_registration"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        object EmailRegistrationShowScreen : AnalyticsEventTypeLogin.EmailRegistrationScreen(
                "scr_email_registration",
                baseParameters(),
                allProviders
        )

        object EmailSignUpClicked : AnalyticsEventTypeLogin.EmailRegistrationScreen(
                "btn_sign_up_scr_email_registration",
                baseParameters(),
                allProviders
        )

        object EmailSignInClicked : AnalyticsEventTypeLogin.EmailRegistrationScreen(
                "btn_sign_in_scr_email_registration",
                baseParameters(),
                allProviders
        )

        /**
         * Each instance carries its own message, for example ErrorEmailRegistration("timeout")
         * sends {"screen": "email_registration", "error_message": "timeout"}. Being a data class,
         * two instances with the same message compare equal.
         */
        data class ErrorEmailRegistration(val errorMsg: String) : AnalyticsEventTypeLogin.EmailRegistrationScreen(
                "error_scr_email_registration",
                baseParameters().apply {
                    /**
                     * Runs during the superclass constructor argument evaluation, so the map
                     * already holds both keys when AnalyticsEventType receives it; put would
                     * overwrite any existing key, but "error_message" never collides with
                     * "screen".
                     */
                    put("error_message", errorMsg)
                },
                allProviders)
    }

    sealed class EmailLoginScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "email_login"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        object TappedForgotPassword : AnalyticsEventTypeLogin.EmailLoginScreen(
                "btn_forgot_password_scr_email_login",
                baseParameters(),
                allProviders
        )
    }

    sealed class WelcomeScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "welcome"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        object WelcomeShowScreen : AnalyticsEventTypeLogin.WelcomeScreen(
                "scr_welcome",
                baseParameters(),
                allProviders
        )

        object TappedAccessCode : AnalyticsEventTypeLogin.WelcomeScreen(
                "btn_access_code_scr_welcome",
                baseParameters(),
                allProviders
        )

        /**
         * The type string is passed through as given, so an empty string is sent as an empty
         * "collaboration_type" value.
         */
        data class WelcomeCampaign(val type: String) : AnalyticsEventTypeLogin.WelcomeScreen(
                "collaboration_intro_scr_welcome",
                baseParameters().apply {
                    put("collaboration_type", type)
                },
                allProviders)

        data class WelcomeScroll(val page: Int) : AnalyticsEventTypeLogin.WelcomeScreen(
                "scroll_to_page_scr_welcome",
                baseParameters().apply {
                    // The parameter map only holds strings, so the page number is converted; page
                    // 3 is sent as "3", and negative values pass through unchanged, such as "-1".
                    put("page", page.toString())
                },
                allProviders)

        data class TappedButtonStart(val isHasCustomToken: Boolean) : AnalyticsEventTypeLogin.WelcomeScreen(
                "btn_start_scr_welcome",
                baseParameters().apply {
                    // Boolean.toString yields "true" or "false", so the key is always present with
                    // one of those two values.
                    put("skip_registration", isHasCustomToken.toString())
                },
                allProviders)

        /**
         * Shares its provider parameter key with ClickOnLoginButton below, but the two are told
         * apart by their event names, which end in "scr_welcome" and "scr_sign_in".
         */
        data class TappedLoginProvider(val provider: String) : AnalyticsEventTypeLogin.WelcomeScreen(
                "btn_provider_scr_welcome",
                baseParameters().apply {
                    put("provider", provider)
                },
                allProviders)
    }

    sealed class SignIn(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "sign_in"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        /**
         * Event names in this file follow one scheme: "scr_<screen>" when a screen is shown,
         * "btn_<action>_scr_<screen>" for a tapped button and "error_scr_<screen>" for an error.
         */
        object LoginDisplayShown : AnalyticsEventTypeLogin.SignIn(
                "scr_sign_in",
                baseParameters(),
                allProviders
        )

        object ClickOnAccessCode : AnalyticsEventTypeLogin.SignIn(
                "btn_access_code_scr_sign_in",
                baseParameters(),
                allProviders
        )

        object ClickOnPrivacy : AnalyticsEventTypeLogin.SignIn(
                "btn_privacy_scr_sign_in",
                baseParameters(),
                allProviders
        )

        object ClickOnTerms : AnalyticsEventTypeLogin.SignIn(
                "btn_terms_scr_sign_in",
                baseParameters(),
                allProviders
        )

        /**
         * The provider string is added to a fresh map from baseParameters, so two instances with
         * different providers never share or overwrite each other's map.
         */
        data class ClickOnLoginButton(val provider: String) : AnalyticsEventTypeLogin.SignIn(
                "btn_provider_scr_sign_in",
                baseParameters().apply {
                    put("provider", provider)
                },
                allProviders)
    }

    /**
     * Unlike the screen groups, this group has no companion and no screen name, so its events
     * carry no "screen" parameter at all.
     */
    sealed class LoginFlow(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        /**
         * Sends only {"provider": provider}; mapOf builds a read-only map because nothing is added
         * afterwards.
         */
        data class RegistrationProviderSuccess(val provider: String) : AnalyticsEventTypeLogin.LoginFlow(
                "event_registration",
                mapOf(
                        "provider" to provider
                ),
                allProviders)

        /**
         * Same parameter shape as RegistrationProviderSuccess; only the event name distinguishes a
         * login from a registration.
         */
        data class LoginProviderSuccess(val provider: String) : AnalyticsEventTypeLogin.LoginFlow(
                "event_login",
                mapOf(
                        "provider" to provider
                ),
                allProviders)
    }

    sealed class OnBoardingIntroScreen(eventName: String, eventParams: Map<String, String>, sendToProviders: List<String>) : AnalyticsEventTypeLogin(eventName, eventParams, sendToProviders) {
        companion object {
            const val screenName = "onboarding_intro"

            private fun baseParameters() = mutableMapOf(
                    "screen" to screenName
            )
        }

        /**
         * Like the other show-screen objects, it sends only the screen parameter, here {"screen":
         * "onboarding_intro"}.
         */
        object OnBoardingIntroShowScreen : AnalyticsEventTypeLogin.OnBoardingIntroScreen(
                "scr_onboarding_intro",
                baseParameters(),
                allProviders
        )
    }
}
