/*
 * Holds one review: the target user, the review type, an integer rating, an anonymity flag and
 * optional review text.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RateReview(
    val userId: String,
    val reviewType: ReviewType,
    val rating: Int,
    val isAnonymous: Boolean,
    val review: String?
) : Parcelable
