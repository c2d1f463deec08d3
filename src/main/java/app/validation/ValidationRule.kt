package app.validation

/**
 * The media picker's validation rule (missing, written from its callers): NONE checks nothing,
 * CREATE_POST_MESSAGE refuses a video of a minute or more.
 */
enum class ValidationRule { NONE, CREATE_POST_MESSAGE }
