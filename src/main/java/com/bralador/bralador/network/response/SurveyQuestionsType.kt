/*
 * How a survey question offers answers: numeric and text options, text options only, or free text.
 */
package com.bralador.bralador.network.response

enum class SurveyQuestionsType {
    NUMERIC_AND_TEXT_OPTIONS,
    TEXT_OPTIONS_ONLY,
    FREE_TEXT;
}
