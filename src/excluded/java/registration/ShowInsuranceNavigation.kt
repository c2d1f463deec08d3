package registration

import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany
import com.bralador.bralador.managers.server.bralador.SignUpScreenMapping

/**
 * Holds the insurance list and the promoted insurance company, if any.
 */
data class ShowInsuranceNavigation(val insuranceList: List<SignUpScreenMapping>, val promotedInsuranceCompany: PromotedInsuranceCompany?) : StepType()
