/*
 * Questionnaire definition from the server: an id, an optional image, a title and body, a list of
 * options, and flags for multiple selection and dismissal.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Neither Boolean flag has a default, so code that builds this directly must set both, along with
 * the options list.
 */
@Parcelize
data class AppQuestionnaireResponse(
    @SerializedName("id") val id: String,
    @SerializedName("imageData") val imageData: ImageData?,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String?,
    @SerializedName("options") val options: List<QuestionnaireOptions>,
    @SerializedName("allowsMultipleSelection") val allowsMultipleSelection: Boolean,
    @SerializedName("isDismissible") val isDismissible: Boolean,
    @SerializedName("analyticsContext") val analyticsContext: String?
) : Parcelable
