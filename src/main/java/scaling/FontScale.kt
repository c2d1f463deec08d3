package scaling

import android.content.Context

/**
 * The user's font size setting: 1.0 is the default size, larger values enlarge text.
 */
object FontScale {
    fun getFontScale(context: Context): Float = context.resources.configuration.fontScale
}
