/*
 * Declares the contract for the login screen's view model: a stream of login outcomes, forwarding
 * of analytics and attribution events, and registration-config updates. It also exposes the check
 * that decides whether the age dialog should appear.
 */
package com.bralador.bralador.ui.welcomeflow

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.AnalyticsEventTypeLogin
import com.bralador.bralador.managers.server.bralador.AccessCode
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.ui.welcomeflow.dto.LoginDto

import kotlinx.coroutines.flow.SharedFlow

interface LoginViewModel {

    /**
     * The screen collects this to react to each outcome, such as showing a promo code or reporting
     * an error.
     */
    val loginState: SharedFlow<LoginState>

    fun initConfigRegistrationData(defaultRegistrationConfig: DefaultRegistrationConfig)

    fun sendAnalyticsEvent(event: AnalyticsEventType.TechSupport)
    fun sendAnalyticsEvent(event: AnalyticsEventTypeLogin)
    fun sendAttributionEvent(event: AnalyticsAttributionEventType.AttributionEvents)
    fun pageViewedEvent(event: String)

    fun updateDefConfigData(defaultRegistrationConfig: DefaultRegistrationConfig)
    fun isNeed17PlusDialog(): Boolean

    /**
     * Each state carries one outcome: Success wraps the assembled LoginDto, PromoCode an access
     * code, DeepLink whether a promo link is stored, and Error a failure with no payload.
     */
    sealed class LoginState {
        class Success(val loginData: LoginDto) : LoginState()
        class PromoCode(val accessCode: AccessCode) : LoginState()
        class DeepLink(val isHasPromoLink: Boolean) : LoginState()
        object Error : LoginState()
    }
}
