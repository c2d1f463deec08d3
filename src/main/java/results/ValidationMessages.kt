package results

import app.util2.ValidationResult

/** A passed check, the picker's result for a file no rule refuses (missing, written from its caller). */
object ValidationMessages : ValidationResult
