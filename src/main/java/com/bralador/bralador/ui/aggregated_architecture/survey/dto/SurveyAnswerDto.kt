/*
 * Holds one answer as two strings, a title and an id.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.dto

data class SurveyAnswerDto(
    val title: String,
    val id: String,
)
