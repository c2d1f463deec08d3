package androidx.room

/**
 * Stands in for the shortened name of RoomOpenDelegate.ValidationResult as the schema delegate
 * builds it: (flags, message, valid); t0_2 turns it into Room's own result.
 */
class s0_2(@Suppress("UNUSED_PARAMETER") flags: Int, val message: String?, val valid: Boolean)
