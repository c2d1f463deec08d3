/*
 * A shared singleton callback that accepts a RoomSurvey value and ignores it.
 */
package text

import com.github.razir.progressbutton.ProgressButtons.ProgressParams as RoomSurvey

object NoOpUnitFunction : (RoomSurvey) -> Unit {
    override fun invoke(survey: RoomSurvey) { /* no-op */
    }
}
