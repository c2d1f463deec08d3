/*
 * Carries an evaluation survey's SourceType with an optional native Survey and an optional
 * WebSurvey, parcelable for transport.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import parcel2.SourceType

/**
 * The defaults are type WEB, an empty Survey() and a null webSurvey; type and survey are var, so
 * they can be reassigned after construction.
 */
@Parcelize
data class EvaluationSurvey(
    @SerializedName("type")
    var type: SourceType = SourceType.WEB,

    @SerializedName("survey")
    var survey: Survey? = Survey(),

    @SerializedName("webSurvey")
    val webSurvey: WebSurvey? = null
) : Parcelable
