/*
 * Pairs a question with its chosen answer: a number, options or free text, each unset by default.
 */
package survey.model

import com.bralador.bralador.network.response.Question

data class ChosenAnswers(
    val question: Question,
    val chosenNumber: Int? = null,
    val chosenOptions: List<Any?> = ArrayList(),
    val chosenFreeText: String? = null
)
