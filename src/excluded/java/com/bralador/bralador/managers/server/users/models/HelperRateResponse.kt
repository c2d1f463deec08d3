package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HelperRateResponse(
    val type: ReviewType,
    val reviewedUserId: String,
    val canReview: Boolean,
    val chatPrompt: ChatPrompt?
) : Parcelable
