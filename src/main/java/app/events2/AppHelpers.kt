package app.events2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * The getParcelableCompat member of the helper class app/events2/AppHelpers.java, which waits in
 * src/excluded/java with the decompiled Compose helpers it also holds; callers name it here.
 */
object AppHelpers {

    /** The Parcelable under [key], read with the typed getter from API 33 on; null when absent. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, cls: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, cls)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    /** The Parcelable list under [key], read with the typed getter from API 33 on; null when absent. */
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayListCompat(bundle: Bundle, key: String, cls: Class<T>): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList(key, cls)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList(key)
        }
    }
}
