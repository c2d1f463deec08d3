package registration

import com.bralador.bralador.managers.server.auth.models.SignUpParams

/**
 * Holds the sign-up params and the voucher code, if any.
 */
data class ShowVoucherSignUp(val signUpParams: SignUpParams?, val voucherCode: String?) : StepType()
