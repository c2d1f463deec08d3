/*
 * Parcelable holder for a title, subtitle, text and an optional image URL.
 */
package app.suggestions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialUserInfo(
    val title: String,
    val subTitle: String,
    val text: String,
    val imageUrl: String?
) : Parcelable
