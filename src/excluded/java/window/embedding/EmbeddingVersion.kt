/*
 * Reports the window extensions vendor API level, or 0 when it cannot be read. A missing
 * extensions class, a stub throwing UnsupportedOperationException, or a null provider result each
 * leave the default 0, logging only when EmbeddingConfig.logLevel is LogLevel.LOG.
 */
package window.embedding

import android.util.Log
import androidx.window.extensions.WindowExtensionsProvider

object EmbeddingVersion {
    val TAG = EmbeddingVersion::class.simpleName

    fun getVendorApiLevel() : Int {
        var vendorApiLevel = 0
        try {

            val embeddingExVer = WindowExtensionsProvider.getWindowExtensions()
            vendorApiLevel = embeddingExVer!!.vendorApiLevel

        } catch (e: NoClassDefFoundError) {
            if (EmbeddingConfig.logLevel == LogLevel.LOG) {
                Log.d(TAG, "Embedding extension version not found")
            }
        } catch (e: UnsupportedOperationException) {
            if (EmbeddingConfig.logLevel == LogLevel.LOG) {
                Log.d(TAG, "Stub Extension")
            }
        } catch (e: NullPointerException) {
            if (EmbeddingConfig.logLevel == LogLevel.LOG) {
                Log.d(TAG, "Error with Extension implementation")
            }
        }

        return vendorApiLevel
    }
}
