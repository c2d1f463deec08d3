/*
 * Parcelable input for the web screen; initWebView requires typeformScreen to be non-null despite
 * its nullable type.
 */
package app.navigation

import android.os.Parcelable
import com.bralador.bralador.network.response.TypeformScreenData
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebScreenDisplayData(
    var typeformScreen: TypeformScreenData?,
    val isFromOnBoarding: Boolean,
    val isDismissible: Boolean,
) : Parcelable
