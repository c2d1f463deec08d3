/*
 * Parcelable settings for the dialog shown ahead of a web screen, passed through fragment
 * arguments.
 */
package app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebPreScreenDisplayOptions(
    val title: String,
    val body: String,
    val image: String?,
    val isDismissible: Boolean,
    val isFromOnBoard: Boolean,
    val privacyText: String?,
) : Parcelable
