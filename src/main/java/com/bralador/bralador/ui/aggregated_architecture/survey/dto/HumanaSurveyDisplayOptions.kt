package com.bralador.bralador.ui.aggregated_architecture.survey.dto

import android.os.Parcelable
import com.bralador.bralador.network.response.LandeNia
import com.bralador.bralador.network.response.Survey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize requires every property to be parcelable, so Survey and LandeNia must stay
 * Parcelable.
 */
@Parcelize
data class HumanaSurveyDisplayOptions(
    val isFromOnBoard: Boolean = false,
    val survey: Survey,
    val landeNia: LandeNia? = null
) : Parcelable
