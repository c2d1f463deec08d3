/*
 * Models a user account as read from server JSON through Gson and passed between Android
 * components as a Parcelable. The constructor fields carry profile text, role and moderation
 * flags, presence and connection strings, and nested info objects. The methods turn these into
 * what screens show: a display name, a role label, an online-indicator visibility and a sized
 * thumbnail URL. Most fields are read-only, but connectionStatus, collaborationUserType, roles and
 * similarityUser can be reassigned after parsing.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable
import android.view.View
import com.cloudinary.Transformation
import com.cloudinary.android.MediaManager
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Each SerializedName gives the JSON key, so the Kotlin name may differ: universityInfo fills
 * userCollegeInfo and permissions fills permission. similarityUser has no annotation, so Gson
 * matches it by its field name.
 */
@Parcelize
data class User(
        @SerializedName("id") val id: String = "",
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("nickName") val nickName: String? = null,
        @SerializedName("fullName") val fullName: String = "",
        @SerializedName("image") val image: String? = null,
        @SerializedName("bio") val bio: String? = null,
        @SerializedName("aboutMeAnswers") val aboutMeAnswers: List<AboutMeAnswer>? = null,
        @SerializedName("isAdmin") val isAdmin: Boolean = false,
        @SerializedName("isBanned") val isBanned: Boolean = false,
        @SerializedName("isFlagged") val isFlagged: Boolean = false,
        @SerializedName("isModerator") val isModerator: Boolean = false,
        @SerializedName("isSupervisor") val isSupervisor: Boolean = false,
        @SerializedName("isMentor") val isMentor: Boolean = false,
        @SerializedName("isSupremeModerator") val isSupremeModerator: Boolean = false,
        @SerializedName("isGuide") val isGuide: Boolean = false,
        @SerializedName("isTeamMember") val isTeamMember: Boolean = false,
        @SerializedName("isDeleted") val isDeleted: Boolean = false,
        @SerializedName("joinedAt") val joinedAt: String? = null,
        @JvmField @SerializedName("slug") val slug: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("isSuspended") val isSuspended: Boolean = false,
        @SerializedName("isInWatchlist") val isInWatchlist: Boolean = false,
        @SerializedName("representingColor") val representingColor: String? = null,
        @SerializedName("invalidProfile") val invalidProfile: Boolean = false,
        @SerializedName("presence") val presence: String = "AWAY",
        @SerializedName("buddyProgram") val buddyProgram: BuddyProgram? = null,
        @SerializedName("connectionStatus") var connectionStatus: String = "NOT_CONNECTED",
        @SerializedName("collaborationUserType") var collaborationUserType: String? = null,
        @SerializedName("loyalty") val loyalty: BasicLoyaltyInfo? = null,
        @SerializedName("locationInfo") val locationInfo: LocationInfo? = null,
        @SerializedName("universityInfo") val userCollegeInfo: UserCollegeInfo? = null,
        @SerializedName("dateOfBirth") val dateOfBirth: Date? = null,
        @SerializedName("badge") val badge: UserBadge? = null,
        @SerializedName("permissions") val permission: UserPermission? = null,
        @SerializedName("roles") var roles: List<String>? = null,
        @JvmField var similarityUser: SimilarityUser? = null
) : Parcelable {

    fun getAboutMeAnswer(question: String): String? {

        // Returns the answer of the first entry whose questionId matches, so later duplicates are
        // ignored. A null list or no match gives null.
        return aboutMeAnswers?.firstOrNull { it.questionId == question }?.answer
    }
    fun hasExpiredRole(): Boolean{
        var result = false
        // Null or empty roles give false. A role equal to ExpirationStatus.EXPIRED.status in any
        // letter case gives true.
        if(roles?.isNotEmpty() == true){
            roles?.forEach {
                if(it.equals(ExpirationStatus.EXPIRED.status, true)){
                   // forEach is inline, so this return leaves the whole method at the first
                   // expired role rather than just the lambda.
                   return true
                }
            }
        }
        return result
    }
    // Looks presence up through OnlineStatus.from. When that gives null, the indicator is hidden
    // with View.GONE.
    fun getOnlineIndicatorVisibility() = OnlineStatus.from(presence)?.onlineIndicatorVisibility ?: View.GONE

    fun getConnectionStatusEnum() = ConnectionState.valueOf(connectionStatus)

    // The connection status as the chat and profile screens compare it; unknown strings read as
    // NOT_CONNECTED.
    val userConnectionStatus: UserConnectionStatus
        get() = UserConnectionStatus.NOT_CONNECTED.from(connectionStatus)


// Getting the user visibility name to showUser on the UI
    fun getPreferredFirstName(): String? {
        if (!nickName.isNullOrBlank()) {
            return nickName
        }
        return firstName
    }

    fun getDisplayName(): String {
        // A blank nickname such as "  " falls back to fullName. fullName defaults to "", so the
        // result is never null.
        if (!nickName.isNullOrBlank()) {
            return nickName
        }
        return fullName
    }

    // Staff who moderate (admins, moderators, supreme moderators) may delete any message.
    fun canDeleteMessage() = isAdmin || isModerator || isSupremeModerator

    fun getRoleLabel(): String {
        // Checks run in priority order and the first true flag wins, so a user who is both mentor
        // and moderator gets "mentor". Moderators, supreme moderators and guides share the "guide"
        // label. A user with none of these flags, no helper status and no trainee badge is
        // "buddy".
        if (isSupervisor) {
            return "supervisor"
        } else if (isMentor) {
            return "mentor"
        } else if (isModerator || isSupremeModerator || isGuide) {
            return "guide"
        } else if (buddyProgram?.isHelper == true) {
            return "helper"
        } else if (badge == UserBadge.HELPER_TRAINEE) {
            return "trainee"
        }
        return "buddy"
    }

    fun getImageThumbnailUrl(): String? {
        val defaultImageThumbnailDimension = 90

        // A null or empty image gives null. A URL on the Cloudinary host is rebuilt as a 90 by 90
        // thumbnail, and any other URL is returned unchanged.
        if (image?.isNotEmpty() == true) {
            if (image.startsWith("https://res.cloudinary.com")) {
                // Removing the upload prefix leaves the public id that generate expects.
                val publicId = image.replace("https://res.cloudinary.com/example-cloud/image/upload/", "")
                // chain closes the height and width step, so generate builds a URL that applies
                // that resize to the public id.
                return MediaManager.get()
                        .url()
                        .transformation(Transformation<Transformation<*>>().height(defaultImageThumbnailDimension).width(defaultImageThumbnailDimension).chain())
                        .generate(publicId)
            }
            return image
        }
        return null
    }
}
