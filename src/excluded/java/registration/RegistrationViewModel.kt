/*
 * Loads sign-up screen mappings once when the view model is created, then turns the user's chosen
 * state and insurance into the next registration step. The launch in init fills voucherCode,
 * promotedInsuranceCompany and insuranceList from the repository. navigateByScreenMapping later
 * reads insuranceList and signUpParams and emits a StepType on navigationFlow. Both steps read the
 * same signUpParams, so the promoted-company check uses whatever state code it holds when the
 * fetch runs.
 */
package registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.chat6.RegistrationRepository
import app.country.ui.StateSelectView
import app.api.SubscriptionType
import app.util2.AppUtils
import insurance.InsuranceListState
import logging.LogFacade
import analytics.EventSink
import com.bralador.bralador.managers.server.auth.models.SignUpParams
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany
import com.bralador.bralador.managers.server.bralador.SignUpScreenMapping
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RegistrationViewModel : ViewModel(),
    StateSelectView, InsuranceListState {

    private val tag = RegistrationViewModel::class.java.simpleName
    private val userService: RegistrationRepository by AppUtils.lazyResolve()
    private val logger: LogFacade by AppUtils.lazyResolve()
    private val eventsTracker: EventSink by AppUtils.lazyResolve()
    private var insuranceList: List<SignUpScreenMapping>? = null

    /**
     * A replay of one keeps the latest step, so a collector that subscribes after an emission
     * still receives it.
     */
    private val _navigationEvents = MutableSharedFlow<StepType>(1)
    val navigationFlow = _navigationEvents.asSharedFlow()


    // Signup param which is going to be latest filled param by user
    private val signUpParams = SignUpParams()

    private var voucherCode: String? = null

    private var promotedInsuranceCompany: PromotedInsuranceCompany? = null

    init {
        viewModelScope.launch(RegistrationExceptionHandler(this, 1)) {
            fetchSignUpScreenMapping()
        }
    }

    /**
     * 1. Takes the voucher code of the mapping that matches the deep link's code,
     * otherwise the first mapping's invite code.
     *
     * 2. Takes the promoted insurance company if it is allowed for the selected state.
     */
    private suspend fun fetchSignUpScreenMapping() {
        val list = userService.getSignUpMappings()
        logger.debug(
            tag,
            "get signUp screen mapped data success is $list"
        )
        // When no mapping's code matches, this falls back to the first mapping's invite code; an
        // empty list leaves voucherCode null.
        voucherCode = list.find {
            it.inviteCode == getVoucherCodeFromDeeplinkPreference()
        }?.inviteCode ?: list.firstOrNull()?.inviteCode

        // Only the first mapping that has a promoted company is checked; if its allow list is null
        // or lacks the current state code, the field stays unset.
        list.find { it.promotedInsuranceCompany != null }?.let { item ->
            if (item.promotedInsuranceAllows?.contains(signUpParams.stateCode) == true) {
                promotedInsuranceCompany = item.promotedInsuranceCompany
            }
        }
        // This is assigned last, so until the fetch ends navigateByScreenMapping sees a null list
        // and takes the null branch.
        insuranceList = list
    }

    /**
     * Navigates to the next screen according to the [SubscriptionType]
     * of the first screen mapping matching the state and insurance.
     */
    fun navigateByScreenMapping() {
        // A null stateCode or insuranceCompanyId in a mapping matches any value; for example, a
        // mapping with stateCode null and insuranceCompanyId 7 fits every state when insuranceId
        // is 7.
        val mapping = insuranceList?.find {
            (it.stateCode == null || it.stateCode == signUpParams.stateCode) && (it.insuranceCompanyId == null || it.insuranceCompanyId == signUpParams.insuranceId)
        }?.subscriptionType

        when (mapping) {
            SubscriptionType.GEOFENCED -> {
                _navigationEvents.tryEmit(
                    RoomSurvey(signUpParams)
                )
            }
            // When nothing matches, or the list has not loaded yet, the flow also goes to the
            // ListUtils step.
            SubscriptionType.INSURANCE, null -> {
                _navigationEvents.tryEmit(
                    ListUtils(signUpParams)
                )
            }
            SubscriptionType.DIRECTPAY -> {
                _navigationEvents.tryEmit(
                    ShowVoucherSignUp(signUpParams, voucherCode)
                )
            }
        }
    }

}
