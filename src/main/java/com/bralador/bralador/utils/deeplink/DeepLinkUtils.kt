/*
 * Declares the deep-link contract: three `from` overloads turn a string map, a URL string or an
 * AppLinkComponent into a typed DeepLink or null, and the other members store campaign and
 * conversion data and navigate to a link. The sealed DeepLink hierarchy lists every destination,
 * and each subclass writes its own Parcel layout by hand. Each CREATOR must read fields in exactly
 * the order and types its writeToParcel wrote them, so any edit to one side must be mirrored on
 * the other. A nested PrePopulatedData is always preceded by a 0/1 presence int, and singleton
 * objects write one placeholder int that their CREATOR consumes.
 */
package com.bralador.bralador.utils.deeplink

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import app.deeplink.BaseParcelable
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveData
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.analytics.actors.appsflyer.ConversionDeepLinkData
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.launchmanager.AppLinkComponent
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import java.io.Serializable

interface DeepLinkUtils {
    /**
     * The return type is nullable, so callers of every overload must handle a null result before
     * navigating.
     */
    fun from(map: Map<String, String>): DeepLink?
    fun from(url: String): DeepLink?
    fun from(appLinkComponent: AppLinkComponent): DeepLink?

    val externalDeepLinkLiveData: LiveData<DeepLink?>
    /**
     * Both persist methods take the raw link string; this interface does not define how their
     * stored effects differ.
     */
    fun persistCampaignDeepLink(link: String)
    fun persistOnlyCampaignDeepLink(link: String)
    /**
     * Accepts null, so callers can pass conversion data straight through without checking it
     * first.
     */
    fun persistConversionDeepLinkData(data: ConversionDeepLinkData?)
    /**
     * Suspends while the data is fetched and may yield null; onBoardingRoomDataConsumed is the
     * separate call a caller makes once it has used that data.
     */
    suspend fun getOnBoardingDeepLinkRoomData(): ConversionDeepLinkData.OnBoardingRoom?
    fun onBoardingRoomDataConsumed()

    /**
     * Accepts a null link, which matches the nullable element type of externalDeepLinkLiveData.
     */
    fun saveDeepLinkFromExternalLink(deepLink: DeepLink?)
    @Deprecated("Instead use navigateAsync")
    fun navigate(deepLink: DeepLink, coroutineScope: LifecycleCoroutineScope, activity: Activity)
    /**
     * Suspending counterpart of navigate; both need the caller's LifecycleCoroutineScope and the
     * Activity to navigate from.
     */
    suspend fun navigateAsync(deepLink: DeepLink, coroutineScope: LifecycleCoroutineScope, activity: Activity)

    sealed class DeepLink : BaseParcelable() {
        // chatRoomId is non-null and is read back with !!, so a parcel holding null in that slot
        // throws NullPointerException on read; prePopulatedData is a var and can be attached after
        // construction.
        data class PersonalChat(
            val chatRoomId: String,
            val chatMessageId: String?,
            var prePopulatedData: PrePopulatedData? = null
        ) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(chatRoomId)
                dest.writeString(chatMessageId)
                // The presence int lets the reader know whether a PrePopulatedData payload
                // follows; without it the reader could not tell a missing object from the next
                // field.
                if (prePopulatedData == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The safe call is needed because a var property cannot be smart-cast after
                    // the null check, even though this branch only runs when the value is
                    // non-null.
                    prePopulatedData?.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PersonalChat> {
                    // Kotlin evaluates arguments left to right, so the reads run in write order:
                    // room id, message id, presence int, then the nested payload only if that int
                    // was non-zero.
                    override fun createFromParcel(source: Parcel): PersonalChat =
                        PersonalChat(source.readString()!!, source.readString(), if (source.readInt() == 0) null else PrePopulatedData.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<PersonalChat?> = arrayOfNulls(size)
                }
            }
        }

        // threadId has no default but follows a defaulted parameter, so callers must name it or
        // pass chatThread positionally.
        data class ThreadChat(
            val chatThread: ChatThread? = null,
            val threadId: String,
            val messageId: String?,
            val messageDate: String? = null,
            var prePopulatedData: PrePopulatedData? = null,
            var messageContext: String? = null,
            var forceWriteAsGuest: Boolean = false
        ) :
            DeepLink() {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                // The cast requires the runtime ChatThread to be Serializable; any other non-null
                // value throws ClassCastException before anything is written.
                dest.writeSerializable(chatThread as Serializable?)
                dest.writeString(threadId)
                dest.writeString(messageId)
                dest.writeString(messageDate)
                if (prePopulatedData == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    prePopulatedData?.writeToParcel(dest, flags)
                }
                dest.writeString(messageContext)
                // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as
                // true.
                dest.writeInt(
                    if (forceWriteAsGuest) {
                        1
                    } else {
                        0
                    }
                )
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ThreadChat> {
                    override fun createFromParcel(source: Parcel): ThreadChat {
                        // Example: ThreadChat(null, "t1", null, null, null, null, true) writes a
                        // null serializable, "t1", null, null, int 0, null, int 1, and these
                        // arguments read the same seven slots back in that order.
                        val threadChat = ThreadChat(
                            source.readSerializable() as ChatThread?,
                            source.readString()!!,
                            source.readString(),
                            source.readString(),
                            if (source.readInt() == 0) null else PrePopulatedData.CREATOR.createFromParcel(source),
                            source.readString(),
                            source.readInt() != 0
                        )
                        return threadChat
                    }

                    override fun newArray(size: Int): Array<ThreadChat?> = arrayOfNulls(size)
                }
            }
        }

        // Unlike ThreadChat, messageDate has no default here, so every constructor call must
        // supply it, even as null.
        data class GroupChat(
            val chatRoomId: String,
            val messageId: String?,
            val messageDate: String?,
            var prePopulatedData: PrePopulatedData? = null,
            var messageContext: String? = null,
            var userContext: String? = null
        ) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                // Layout: three strings, the presence int with an optional PrePopulatedData, then
                // messageContext and userContext; the CREATOR below depends on this exact order.
                dest.writeString(chatRoomId)
                dest.writeString(messageId)
                dest.writeString(messageDate)
                if (prePopulatedData == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    prePopulatedData?.writeToParcel(dest, flags)
                }
                dest.writeString(messageContext)
                dest.writeString(userContext)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GroupChat> {
                    // messageContext and userContext are both strings, so swapping their order
                    // here or in writeToParcel would exchange the values without any error.
                    override fun createFromParcel(source: Parcel): GroupChat =
                        GroupChat(source.readString()!!, source.readString(), source.readString(), if (source.readInt() == 0) null else PrePopulatedData.CREATOR.createFromParcel(source), source.readString(), source.readString())

                    override fun newArray(size: Int): Array<GroupChat?> = arrayOfNulls(size)
                }
            }
        }

        // Keeps the unmatched url, which may be null and is written as a nullable string.
        data class UnrecognizedDeepLink(val url: String?) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<UnrecognizedDeepLink> {
                    override fun createFromParcel(source: Parcel): UnrecognizedDeepLink = UnrecognizedDeepLink(source.readString())

                    override fun newArray(size: Int): Array<UnrecognizedDeepLink?> = arrayOfNulls(size)
                }
            }
        }

        // As an object, unparcelling returns the same singleton, so identity and `is` checks still
        // hold on the receiving side.
        object JoinMentorSessions : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                // The value is a placeholder that keeps write and read symmetric; the reader
                // discards it without checking it.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<JoinMentorSessions> {
                override fun createFromParcel(source: Parcel): JoinMentorSessions {
                    // The int must still be read so the parcel position moves past what
                    // writeToParcel wrote.
                    source.readInt()  // consume the int 1
                    return JoinMentorSessions
                }

                override fun newArray(size: Int): Array<JoinMentorSessions?> = arrayOfNulls(size)
            }
        }

        // Uses the same single placeholder-int layout as JoinMentorSessions.
        object JoinCommunities : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<JoinCommunities> {
                override fun createFromParcel(source: Parcel): JoinCommunities {
                    source.readInt()  // consume the int 1
                    return JoinCommunities
                }

                override fun newArray(size: Int): Array<JoinCommunities?> = arrayOfNulls(size)
            }
        }

        // Uses the same single placeholder-int layout as JoinMentorSessions.
        object LoyaltyStatus : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<LoyaltyStatus> {
                override fun createFromParcel(source: Parcel): LoyaltyStatus {
                    source.readInt()  // consume the int 1
                    return LoyaltyStatus
                }

                override fun newArray(size: Int): Array<LoyaltyStatus?> = arrayOfNulls(size)
            }
        }

        // The tab is stored by its enum constant name, not by its ordinal.
        data class MainScreen(val tab: MainNavActivity.MainTab) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(tab.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MainScreen> {
                    // valueOf throws IllegalArgumentException if the stored name no longer matches
                    // a MainTab constant, for example after a constant is renamed between writing
                    // and reading the parcel.
                    override fun createFromParcel(source: Parcel): MainScreen =
                        MainScreen(MainNavActivity.MainTab.valueOf(source.readString()!!))

                    override fun newArray(size: Int): Array<MainScreen?> = arrayOfNulls(size)
                }
            }
        }

        // Uses the same single placeholder-int layout as JoinMentorSessions.
        object Bio : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Bio> {
                override fun createFromParcel(source: Parcel): Bio {
                    source.readInt()  // consume the int 1
                    return Bio
                }

                override fun newArray(size: Int): Array<Bio?> = arrayOfNulls(size)
            }
        }

        // Uses the same single placeholder-int layout as JoinMentorSessions.
        object HelperCertificationStatus : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<HelperCertificationStatus> {
                override fun createFromParcel(source: Parcel): HelperCertificationStatus {
                    source.readInt()  // consume the int 1
                    return HelperCertificationStatus
                }

                override fun newArray(size: Int): Array<HelperCertificationStatus?> = arrayOfNulls(size)
            }
        }

        // userId is nullable and round-trips as null without a non-null check.
        data class OtherUserProfile(val userId: String?) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(userId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<OtherUserProfile> {
                    override fun createFromParcel(source: Parcel): OtherUserProfile =
                        OtherUserProfile(source.readString())

                    override fun newArray(size: Int): Array<OtherUserProfile?> = arrayOfNulls(size)
                }
            }
        }

        // postId is non-null and is read back with !!, so a null in that slot fails on read.
        data class ContentPost(val postId: String) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(postId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContentPost> {
                    override fun createFromParcel(source: Parcel): ContentPost =
                        ContentPost(source.readString()!!)

                    override fun newArray(size: Int): Array<ContentPost?> = arrayOfNulls(size)
                }
            }
        }

        // isRootComment defaults to false, so links built without it are treated as replies rather
        // than root comments.
        data class ContentPostComment(
            val postId: String,
            val commentId: String,
            val isRootComment: Boolean = false
        ) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(postId)
                dest.writeString(commentId)
                // Example: ContentPostComment("p", "c", true) writes "p", "c", 1, and the CREATOR
                // reads them back in that order.
                dest.writeInt(if (isRootComment) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContentPostComment> {
                    // Both ids use !!, so the parcel must hold non-null strings in the first two
                    // slots.
                    override fun createFromParcel(source: Parcel): ContentPostComment =
                        ContentPostComment(source.readString()!!, source.readString()!!, source.readInt() != 0)

                    override fun newArray(size: Int): Array<ContentPostComment?> = arrayOfNulls(size)
                }
            }
        }

        // Has the same single-string layout as UserReview; the two types are told apart by the
        // CREATOR used to read them, not by the payload.
        data class HelperReview(val reviewedUserId: String) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(reviewedUserId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<HelperReview> {
                    override fun createFromParcel(source: Parcel): HelperReview =
                        HelperReview(source.readString()!!)

                    override fun newArray(size: Int): Array<HelperReview?> = arrayOfNulls(size)
                }
            }
        }

        // Has the same single-string layout as HelperReview; only the CREATOR chosen on read
        // decides which type is rebuilt.
        data class UserReview(val reviewedUserId: String) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(reviewedUserId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<UserReview> {
                    override fun createFromParcel(source: Parcel): UserReview =
                        UserReview(source.readString()!!)

                    override fun newArray(size: Int): Array<UserReview?> = arrayOfNulls(size)
                }
            }
        }

        // sessionId is non-null and is read back with !!.
        data class JaldaZaInfo(val sessionId: String) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(sessionId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<JaldaZaInfo> {
                    override fun createFromParcel(source: Parcel): JaldaZaInfo =
                        JaldaZaInfo(source.readString()!!)

                    override fun newArray(size: Int): Array<JaldaZaInfo?> = arrayOfNulls(size)
                }
            }
        }

        // email and phone are both nullable strings written in that order; reversing either side
        // would silently swap the two values.
        data class ContactMe(val email: String?, val phone: String?) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(email)
                dest.writeString(phone)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ContactMe> {
                    override fun createFromParcel(source: Parcel): ContactMe =
                        ContactMe(source.readString(), source.readString())

                    override fun newArray(size: Int): Array<ContactMe?> = arrayOfNulls(size)
                }
            }
        }

        // url is nullable and round-trips unchanged, including null.
        data class WebPage(val url: String?) : DeepLink() {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                dest: Parcel,
                flags: Int
            ) {
                dest.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<WebPage> {
                    override fun createFromParcel(source: Parcel): WebPage =
                        WebPage(source.readString())

                    override fun newArray(size: Int): Array<WebPage?> = arrayOfNulls(size)
                }
            }
        }
    }
}
