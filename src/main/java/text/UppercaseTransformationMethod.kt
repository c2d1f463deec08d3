/*
 * Shows text in upper case on a view without changing the stored text. It uses the locale read
 * once from the context's configuration at construction. Null input yields null.
 */
package text

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View
import java.util.Locale

class UppercaseTransformationMethod(context: Context) : TransformationMethod {
    /**
     * This value may be null; the transformation then falls back to the default locale each time
     * it runs.
     */
    val locale: Locale? = context.resources.configuration.locale

    override fun getTransformation(charSequence: CharSequence?, view: View): CharSequence? {
        return charSequence?.toString()?.uppercase(locale ?: Locale.getDefault())?.also {
            // Spans from Spanned input are copied to the same offsets of the upper-cased copy.
            // Other input returns the plain upper-cased String.
            if (charSequence is Spanned) {
                return SpannableString(it).apply {
                    TextUtils.copySpansFrom(charSequence, 0, charSequence.length, null, this, 0)
                }
            }
        }
    }

    /**
     * Focus changes leave the displayed transformation unchanged.
     */
    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // no-op
    }
}
