/*
 * Holds the welcome flow's login state as one Parcelable value: support contacts, legal texts, the
 * age check, the access code, the invitation type and the promotion data. All of these are
 * nullable and default to null, and two flags default to false.
 */
package com.bralador.bralador.ui.welcomeflow.dto

import android.os.Parcelable
import com.bralador.bralador.managers.server.bralador.AccessCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginDto(
    val techSupportData : TechSupportData? = null,
    val isValidAge : Boolean? = null,
    val supportEmail : String? = null,
    val phoneNumber : String? = null,
    val termsAndCondition : String? = null,
    val privacyPolicy : String? = null,
    val promotionsData : PreRegistrationNeededData? = null,
    val accessCode : AccessCode? = null,
    val userInvitationType : String? = null,
    val isHasPromoLink : Boolean = false,
    val isLoading : Boolean = false
):Parcelable {

    }
