package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The property names differ from the JSON keys "landeNia" and "survey", which the annotations
 * map.
 */
@Parcelize
data class EvaluationSurveyInfo(
    @SerializedName("landeNia")
    var landeNiaScreen: LandeNia?,

    @SerializedName("survey")
    val evaluationSurvey: EvaluationSurvey = EvaluationSurvey()
) : Parcelable
