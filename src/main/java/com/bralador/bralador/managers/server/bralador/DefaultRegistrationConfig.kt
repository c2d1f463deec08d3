package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The registration settings the welcome screens start from: support contact, legal links, the
 * age dialog switch and an optional pre-registration dialog with the invitation it belongs to.
 */
@Parcelize
data class DefaultRegistrationConfig(
    @SerializedName("text") val text: String,
    @SerializedName("email") val email: String,
    @SerializedName("emailSubject") val emailSubject: String?,
    @SerializedName("techSupport") val techSupport: String?,
    @SerializedName("show17PlusDialog") val show17PlusDialog: Boolean,
    @SerializedName("tosUrl") val tosUrl: String?,
    @SerializedName("privacyUrl") val privacyUrl: String?,
    @SerializedName("preRegistrationDialog") val preRegistrationDialog: PreRegistrationDialog?,
    @SerializedName("userInvitationType") val userInvitationType: String?,
    @SerializedName("customAuthToken") val customAuthToken: String?
) : Parcelable
