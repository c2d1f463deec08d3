package scaling

import android.content.Context
import com.bralador.bralador.core.utils.getFontScale as fontScaleOf

/**
 * The user's font size setting, as the app's core utility reads it: 1.0 is the default size.
 */
object FontScale {
    fun getFontScale(context: Context): Float = context.fontScaleOf()
}
