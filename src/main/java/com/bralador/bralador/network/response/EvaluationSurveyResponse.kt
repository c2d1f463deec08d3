/*
 * A top-level response holding two optional survey infos, a HumanaSurveyInfo and an
 * EvaluationSurveyInfo.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable with no defaults, so callers must handle either one being absent.
 */
@Parcelize
data class EvaluationSurveyResponse(
    @SerializedName("humanaSurveyInfo")
    val humanaSurveyInfo: HumanaSurveyInfo?,
    @SerializedName("evaluationSurveyInfo")
    val evaluationSurveyInfo: EvaluationSurveyInfo?
) : Parcelable
