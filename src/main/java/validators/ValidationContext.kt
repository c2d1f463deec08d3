package validators

import android.content.Context

/**
 * One media validator of the picker's CREATE_POST_MESSAGE rule (missing, written from its caller):
 * it holds the context the picker reads a picked file's type and duration through.
 */
class ValidationContext(@JvmField val context: Context)
