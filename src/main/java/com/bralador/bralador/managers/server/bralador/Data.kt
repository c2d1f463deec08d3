/*
 * Pairs a registration configuration, read from the key "registrationConfig", with a target link
 * and an optional registration flow, all parsed from JSON.
 */
package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Data(
    @SerializedName("registrationConfig")
    val registrationConfig: DefaultRegistrationConfig,

    @SerializedName("targetLink")
    val targetLink: String,

    @SerializedName("registrationFlow")
    val registrationFlow: RegistrationFlow?
) : Parcelable
