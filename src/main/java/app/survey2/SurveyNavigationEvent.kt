package app.survey2

/**
 * Base of the wellness profile's one-shot navigation events (open the in-app or the web survey).
 */
abstract class SurveyNavigationEvent
