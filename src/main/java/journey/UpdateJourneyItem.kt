/*
 * Parcelable journey entry with an id, an optional community image and a name.
 */
package journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateJourneyItem(val id: String, val communityImage: String?, val CommunityName: String) : Parcelable
