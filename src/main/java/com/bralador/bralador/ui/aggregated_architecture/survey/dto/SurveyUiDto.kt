/*
 * Groups an ordered list of SurveyAnswerDto answers with the isMultiSelected flag.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.dto

data class SurveyUiDto(
    val isMultiSelected: Boolean,
    val answerList: List<SurveyAnswerDto>,
)
