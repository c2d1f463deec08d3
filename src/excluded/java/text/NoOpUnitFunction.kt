package text

/**
 * A shared, stateless callback that ignores the survey it is given.
 */
object NoOpUnitFunction : (RoomSurvey) -> Unit {
    override fun invoke(survey: RoomSurvey) { /* no-op */
    }
}
