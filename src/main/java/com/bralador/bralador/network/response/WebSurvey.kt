package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A survey shown as a web page. Written for its callers: EvaluationSurvey carries it, the survey
 * screens read surveyId, url, isDismissible and title, and the shared creator reads the four fields
 * in this order (string, string, flag, string).
 */
@Parcelize
data class WebSurvey(
    @SerializedName("surveyId") val surveyId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("isDismissible") val isDismissible: Boolean = false,
    @SerializedName("title") val title: String?,
) : Parcelable
