package results

import app.util2.ValidationResult

/** A failed check: the picker shows the string [messageRes] (missing, written from its caller). */
class ValidationError(@JvmField val messageRes: Int) : ValidationResult
