/*
 * Pairs a list position with an Android resource id; holds no logic.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendation.dto

data class SurveyDto(val position: Int, val resId: Int)
