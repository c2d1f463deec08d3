/*
 * A title and id pair whose hand-written toString matches the data class format.
 */
package survey.model

data class SurveyAnswerDto(
    val title: String,
    val id: String
) {
    override fun toString(): String = "SurveyAnswerDto(title=$title, id=$id)"
}
