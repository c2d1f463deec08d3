/*
 * Pairs a user id with a review type held as a plain string.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RateDismiss(
    val userId: String,
    val reviewType: String
) : Parcelable
