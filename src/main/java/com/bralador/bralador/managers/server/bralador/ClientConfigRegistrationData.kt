/*
 * Bundles registration settings parsed from JSON with an optional registration flow and an
 * optional access-code prompt.
 */
package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientConfigRegistrationData(
    @SerializedName("defaultRegistrationConfig")
    val defaultRegistrationConfig: DefaultRegistrationConfig,

    @SerializedName("registrationFlow")
    val registrationFlow: RegistrationFlow?,

    @SerializedName("accessCodeDialog")
    var accessCode: AccessCode? = null
) : Parcelable
