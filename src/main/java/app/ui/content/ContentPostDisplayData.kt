/*
 * Parcelable post id, optional title and optional comment to scroll to.
 */
package app.ui.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentPostDisplayData(
    val postId: String,
    val title: String? = null,
    val commentIdToScroll: String? = null,
): Parcelable
