/*
 * Holds one option's id, display name and checked state.
 */
package app.questionnaire

data class QuestionnaireOptionsUiData(val id: String, val name: String, val checked: Boolean)
