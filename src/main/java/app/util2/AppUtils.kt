package app.util2

import androidx.fragment.app.Fragment
import com.bralador.bralador.utils.hideKeyboard

/**
 * Static helpers the decompiled callers reach under this name; the work is done by the view
 * extensions in com.bralador.bralador.utils.
 */
object AppUtils {
    /** Hides the soft keyboard from the fragment's view; nothing happens without a view or activity. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        fragment.hideKeyboard()
    }
}
