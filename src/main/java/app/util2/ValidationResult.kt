package app.util2

/**
 * A validator's result on one picked file (missing, written from its caller): the file passes
 * (results.ValidationMessages) or fails with a message (results.ValidationError).
 */
interface ValidationResult
