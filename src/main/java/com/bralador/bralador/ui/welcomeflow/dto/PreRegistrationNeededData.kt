/*
 * Parcelable holder for LoginDto.promotionsData: a pre-registration dialog, an invitation type and
 * a custom auth token, each nullable.
 */
package com.bralador.bralador.ui.welcomeflow.dto

import android.os.Parcelable
import com.bralador.bralador.managers.server.bralador.PreRegistrationDialog
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreRegistrationNeededData(
    val preRegistrationDialog : PreRegistrationDialog?,
    val invitationType : String?,
    val customAuthToken : String?
):Parcelable
