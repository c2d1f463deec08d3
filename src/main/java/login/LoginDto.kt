/*
 * Holds login screen state and is made Parcelable through @Parcelize. Every field has a default,
 * so LoginDto() is a valid starting state with all nullable fields null and both flags false.
 */
package login

import android.os.Parcelable
import com.bralador.bralador.managers.server.bralador.AccessCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginDto(
    val isValidAge: Boolean? = null,
    val supportEmail: String? = null,
    val phoneNumber: String? = null,
    val termsAndCondition: String? = null,
    val privacyPolicy: String? = null,
    val accessCode: AccessCode? = null,
    val isHasPromoLink: Boolean = false,
    val isLoading: Boolean = false,
) : Parcelable
