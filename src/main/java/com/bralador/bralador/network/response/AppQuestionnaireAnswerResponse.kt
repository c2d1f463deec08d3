/*
 * Server reply to a questionnaire answer: a QuestionnaireAnswerType tag plus an optional dialog
 * and an optional deep link.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key deeplink maps to the camel-cased deepLink property, while dialog and deepLink may
 * each be null.
 */
@Parcelize
data class AppQuestionnaireAnswerResponse(
    @SerializedName("type") val type: QuestionnaireAnswerType,
    @SerializedName("dialog") val dialog: GenericDialogResponse?,
    @SerializedName("deeplink") val deepLink: String?
) : Parcelable
