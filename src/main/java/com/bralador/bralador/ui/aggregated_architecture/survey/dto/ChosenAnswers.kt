/*
 * Pairs a question with the user's answer as a number, picked options or free text.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.dto

import com.bralador.bralador.network.response.Question

data class ChosenAnswers(
    val question: Question,
    val chosenNumber: Int? = null,
    var chosenOptions: List<String> = arrayListOf(),
    var chosenFreeText: String? = null,
)
