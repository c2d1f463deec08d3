package app.survey2

/**
 * ProfileState with a title and the survey items, kept in list order.
 */
data class ProfileLoadedSuccess(val title: String,  val wellnessSurveyItems: List<WellnessSurveyItem>): ProfileState()
