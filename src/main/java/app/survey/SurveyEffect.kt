package app.survey

/**
 * Base of the one-shot survey steps the survey view model hands its fragment (the next question
 * screen, the final step, the exit, a post-survey questionnaire). Open so the Java steps extend it.
 */
abstract class SurveyEffect
