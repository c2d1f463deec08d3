/*
 * Holds the values read from an app link as independent nullable, mutable properties that all
 * start as null, so a caller creates it empty and assigns only the parts the link supplies.
 * Equality, hashing and text output are written by hand over the same twenty-three properties in
 * the same order. Keeping the three methods in step preserves the rule that equal objects hash
 * alike.
 */
package applink.model

import app.parcelable.ChatType
import com.bralador.bralador.managers.launchmanager.RedirectType as ProfileSection

class AppLinkComponent() {
    var redirectType: ProfileSection? = null
    /**
     * Compared by list content, so two separate lists with the same ids in the same order count as
     * equal.
     */
    var viewerIds: List<String>? = null
    var userId: String? = null
    var details: String? = null
    var journeyId: String? = null
    var roomType: ChatType? = null
    var roomId: String? = null
    var messageDate: String? = null
    var messageId: String? = null
    var threadId: String? = null
    var url: String? = null
    var lifeChallengeId: String? = null
    var threadIdPrefix: String? = null
    var hint: String? = null
    var prePopulatedText: String? = null
    var userContext: String? = null
    var reviewedUserId: String? = null
    var originalLink: String? = null
    var messageContext: String? = null
    var postId: String? = null
    var postCommentId: String? = null
    var userEmail: String? = null
    var userPhone: String? = null

    /**
     * Returns true for the same instance and false for any other type. Otherwise it stops at the
     * first property whose values differ; two nulls count as equal, and null never equals a set
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLinkComponent) return false

        if (redirectType != other.redirectType) return false
        if (viewerIds != other.viewerIds) return false
        if (userId != other.userId) return false
        if (details != other.details) return false
        if (journeyId != other.journeyId) return false
        if (roomType != other.roomType) return false
        if (roomId != other.roomId) return false
        if (messageDate != other.messageDate) return false
        if (messageId != other.messageId) return false
        if (threadId != other.threadId) return false
        if (url != other.url) return false
        if (lifeChallengeId != other.lifeChallengeId) return false
        if (threadIdPrefix != other.threadIdPrefix) return false
        if (hint != other.hint) return false
        if (prePopulatedText != other.prePopulatedText) return false
        if (userContext != other.userContext) return false
        if (reviewedUserId != other.reviewedUserId) return false
        if (originalLink != other.originalLink) return false
        if (messageContext != other.messageContext) return false
        if (postId != other.postId) return false
        if (postCommentId != other.postCommentId) return false
        if (userEmail != other.userEmail) return false
        if (userPhone != other.userPhone) return false

        return true
    }

    /**
     * Folds each property's hash into a running result, multiplying by 31 before each addition;
     * null counts as 0 and Int overflow wraps. With every property null the hash is 0. With only
     * userId set, to hash h, the twenty properties after it each multiply by 31, giving h times 31
     * to the twentieth power, wrapped to Int. Because the properties are mutable, changing one
     * after the object is stored in a hash-based set or used as a map key leaves it under its old
     * hash.
     */
    override fun hashCode(): Int {
        var result = redirectType?.hashCode() ?: 0
        result = 31 * result + (viewerIds?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (journeyId?.hashCode() ?: 0)
        result = 31 * result + (roomType?.hashCode() ?: 0)
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (messageDate?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (lifeChallengeId?.hashCode() ?: 0)
        result = 31 * result + (threadIdPrefix?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (prePopulatedText?.hashCode() ?: 0)
        result = 31 * result + (userContext?.hashCode() ?: 0)
        result = 31 * result + (reviewedUserId?.hashCode() ?: 0)
        result = 31 * result + (originalLink?.hashCode() ?: 0)
        result = 31 * result + (messageContext?.hashCode() ?: 0)
        result = 31 * result + (postId?.hashCode() ?: 0)
        result = 31 * result + (postCommentId?.hashCode() ?: 0)
        result = 31 * result + (userEmail?.hashCode() ?: 0)
        result = 31 * result + (userPhone?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, printing nulls as null and including userEmail and userPhone, so any
     * log of this string contains them.
     */
    override fun toString(): String {
        return "AppLinkComponent(" +
                "redirectType=$redirectType, " +
                "viewerIds=$viewerIds, " +
                "userId=$userId, " +
                "details=$details, " +
                "journeyId=$journeyId, " +
                "roomType=$roomType, " +
                "roomId=$roomId, " +
                "messageDate=$messageDate, " +
                "messageId=$messageId, " +
                "threadId=$threadId, " +
                "url=$url, " +
                "lifeChallengeId=$lifeChallengeId, " +
                "threadIdPrefix=$threadIdPrefix, " +
                "hint=$hint, " +
                "prePopulatedText=$prePopulatedText, " +
                "userContext=$userContext, " +
                "reviewedUserId=$reviewedUserId, " +
                "originalLink=$originalLink, " +
                "messageContext=$messageContext, " +
                "postId=$postId, " +
                "postCommentId=$postCommentId, " +
                "userEmail=$userEmail, " +
                "userPhone=$userPhone" +
                ")"
    }
}
