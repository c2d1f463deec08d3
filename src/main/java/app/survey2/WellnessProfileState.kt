package app.survey2

/**
 * What the wellness profile fragment asks of its view model beyond the flows it collects: load the
 * evaluation survey, which the view model then hands back as a navigation event.
 */
interface WellnessProfileState {
    fun getSurvey()
}
