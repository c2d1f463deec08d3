package validation

import android.content.Context

/**
 * The media picker's validation source (missing, written from its callers): Koin builds it on the
 * application context, and the picker hands that context to the validators of a rule.
 */
class ValidationProvider(@JvmField val context: Context)
