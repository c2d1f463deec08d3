/*
 * Lists the login screen's user actions as singleton cases, from picking a sign-in method to
 * opening legal pages or tech support.
 */
package com.bralador.bralador.ui.welcomeflow

sealed class SocialLogin {
    object Visible : SocialLogin()
    object Google : SocialLogin()
    object Phone : SocialLogin()
    object Email : SocialLogin()
    object TermsOfUse : SocialLogin()
    object Privacy : SocialLogin()
    object PromoCode : SocialLogin()
    object TechSupportEmail : SocialLogin()
    object TechSupportPhone : SocialLogin()
}
