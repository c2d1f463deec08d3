/*
 * Carries an optional extra email and phone, and either may be null.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactMeData(
    val additionalEmail: String?,
    val additionalPhone: String?
) : Parcelable
