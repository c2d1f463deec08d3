package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Registration settings of the client config: support contacts, legal links, the invitation type
 * and the initial state of the consent checkboxes.
 */
@Parcelize
data class DefaultRegistrationConfig(
    @SerializedName("text")
    val text: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("emailSubject")
    val emailSubject: String?,

    @SerializedName("techSupport")
    val techSupport: String?,

    @SerializedName("show17PlusDialog")
    val show17PlusDialog: Boolean,

    @SerializedName("tosUrl")
    val tosUrl: String?,

    @SerializedName("privacyUrl")
    val privacyUrl: String?,

    @SerializedName("userInvitationType")
    val userInvitationType: String?,

    @SerializedName("customAuthToken")
    val customAuthToken: String?,

    @SerializedName("termsChecked")
    val termsChecked: Boolean,

    @SerializedName("privacyChecked")
    val privacyChecked: Boolean,

    @SerializedName("ageChecked")
    val ageChecked: Boolean,

    @SerializedName("marketingChecked")
    val marketingChecked: Boolean
) : Parcelable
