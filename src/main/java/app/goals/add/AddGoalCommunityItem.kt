/*
 * @Parcelize generates parceling for all four constructor properties; only communityImage may be
 * null.
 */
package app.goals.add

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddGoalCommunityItem(
    val communityId: String,
    val lifeChallengeId: String,
    val communityImage: String?,
    val CommunityName: String
) : Parcelable
