/*
 * Wraps a ChatMessage with extras for posting (a context string, an ask-question flag and optional
 * media) and flattens it into a PostChatMessage whose fields carry SerializedName keys for Gson.
 * Callers fill a Builder, which is Parcelable so it can cross a Parcel, then call build. The
 * private constructor copies the source message through updateFrom, withMedia may then replace the
 * media, and toPostChatMessage reads the copied fields. UploadMedia appears both in the Builder's
 * parcel format and in the posted JSON.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.google.gson.annotations.SerializedName

/**
 * Extends ChatMessage so the inherited message, roomId, replyTo and icebreakerId fields hold the
 * copied values; instances come only from Builder.build, which never passes deferred, so it starts
 * false.
 */
class ChatMessageWithExtrasToPost private constructor(
    private val sourceMessage: ChatMessage,
    private val context: String?,
    private val askQuestion: Boolean?,
    private var media: UploadMedia?,
    var deferred : Boolean = false
) : ChatMessage() {

    /**
     * Runs updateFrom(sourceMessage) once at construction. toPostChatMessage reads the inherited
     * fields afterwards.
     */
    init {
        updateFrom(sourceMessage)
    }

    /**
     * Mutates this instance and returns it for chaining, replacing any media given to the Builder;
     * calling it with no arguments still stores UploadMedia(null, null), so isContainsMedia turns
     * true.
     */
    fun withMedia(image: String? = null, video: String? = null) : ChatMessageWithExtrasToPost {
        media = UploadMedia(image, video)
        return this
    }

    // True once withMedia has attached media (or the builder's media was set).
    fun isContainsMedia(): Boolean = media != null

    /**
     * Context falls back one level: if this object has none and the source is itself a
     * ChatMessageWithExtrasToPost, the source's context is used, so a message rebuilt from an
     * earlier one with context "x" still posts "x"; a plain ChatMessage source gives null.
     */
    fun toPostChatMessage(): PostChatMessage = PostChatMessage(
        message, roomId, replyTo, media, icebreakerId, askQuestion, context ?: (sourceMessage as? ChatMessageWithExtrasToPost)?.context)

    /**
     * Holds the extras before build; each setter returns the same Builder, and equals and hashCode
     * cover all four fields.
     */
    class Builder(private var message: ChatMessage, private var context: String? = null, private var isAskQuestion: Boolean? = null, private var media: UploadMedia? = null) : Parcelable {
        fun build() = ChatMessageWithExtrasToPost(message, context, isAskQuestion, media)

        fun setContext(context: String): Builder {
            this.context = context
            return this
        }

        fun setAskQuestion(askQuestion: Boolean): Builder {
            this.isAskQuestion = askQuestion
            return this
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (message != other.message) return false
            if (context != other.context) return false
            if (isAskQuestion != other.isAskQuestion) return false
            if (media != other.media) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + (context?.hashCode() ?: 0)
            result = 31 * result + (isAskQuestion?.hashCode() ?: 0)
            result = 31 * result + (media?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(message=$message, context=$context, isAskQuestion=$isAskQuestion, media=$media)"
        }

        // Writes message, context, the ask-question flag and media in that order, which
        // createFromParcel must read back identically; writeSerializable requires ChatMessage to
        // be Serializable.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(message)
            dest.writeString(context)
            // A nullable Boolean becomes a presence int plus a value int: null writes 0, true
            // writes 1 then 1, false writes 1 then 0, so all three states survive.
            if (isAskQuestion == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isAskQuestion == true) 1 else 0)
            }
            // Media uses the same presence int, then UploadMedia writes its image and video
            // strings, which UploadMedia.CREATOR reads back.
            if(media == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                media?.writeToParcel(dest, flags);
            }
        }

        class BuilderCreator : Parcelable.Creator<Builder> {
            override fun createFromParcel(parcel: Parcel): Builder {
                // Kotlin evaluates arguments left to right, so the reads follow the write order;
                // for the flag, a leading 0 yields null, otherwise the next int decides, e.g. 1
                // then 0 gives false.
                return Builder(
                    parcel.readSerializable() as ChatMessage,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt().let { if(it == 0 ) null else UploadMedia.CREATOR.createFromParcel(parcel) }

                )
            }

            override fun newArray(size: Int): Array<Builder?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            /**
             * Android looks up a static field named CREATOR when unparcelling; JvmField exposes
             * the companion property as that field.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = BuilderCreator()
        }
    }

    /**
     * The SerializedName keys, such as iceBreakerId and isAskAQuestion, set the JSON names
     * although the fields are private, and a Gson without serializeNulls leaves null fields out.
     */
    class PostChatMessage(
        @SerializedName("message") private var message: String? = null,
        @SerializedName("roomId")private var roomId: String? = null,
        @SerializedName("replyTo") private var replyTo: String? = null,
        @SerializedName("media")private var media: UploadMedia? = null,
        @SerializedName("iceBreakerId") private var iceBreakerId: String? = null,
        @SerializedName("isAskAQuestion") private var isAskAQuestion: Boolean? = null,
        @SerializedName("context") private var context: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostChatMessage) return false

            if (message != other.message) return false
            if (roomId != other.roomId) return false
            if (replyTo != other.replyTo) return false
            if (media != other.media) return false
            if (iceBreakerId != other.iceBreakerId) return false
            if (isAskAQuestion != other.isAskAQuestion) return false
            if (context != other.context) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message?.hashCode() ?: 0
            result = 31 * result + (roomId?.hashCode() ?: 0)
            result = 31 * result + (replyTo?.hashCode() ?: 0)
            result = 31 * result + (media?.hashCode() ?: 0)
            result = 31 * result + (iceBreakerId?.hashCode() ?: 0)
            result = 31 * result + (isAskAQuestion?.hashCode() ?: 0)
            result = 31 * result + (context?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PostChatMessage(message=$message, roomId=$roomId, replyTo=$replyTo, media=$media, iceBreakerId=$iceBreakerId, isAskAQuestion=$isAskAQuestion, context=$context)"
        }
    }

    /**
     * textMessage defaults to an empty string only when omitted in Kotlin; createFromParcel passes
     * whatever string was read, null included.
     */
    class UploadMediaFlowPayload(
        @SerializedName("textMessage") val textMessage: String? = "",
        @SerializedName("image") val image: String? = null,
        @SerializedName("video") val video: String? = null
    ) : Parcelable {


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(textMessage)
            dest.writeString(image)
            dest.writeString(video)
        }

        class UploadMediaFlowPayloadCreator : Parcelable.Creator<UploadMediaFlowPayload> {
            override fun createFromParcel(parcel: Parcel): UploadMediaFlowPayload =
                UploadMediaFlowPayload(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<UploadMediaFlowPayload?> =
                arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UploadMediaFlowPayload> = UploadMediaFlowPayloadCreator()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadMediaFlowPayload) return false

            if (textMessage != other.textMessage) return false
            if (image != other.image) return false
            if (video != other.video) return false

            return true
        }

        override fun hashCode(): Int {
            var result = textMessage?.hashCode() ?: 0
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (video?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UploadMediaFlowPayload(textMessage=$textMessage, image=$image, video=$video)"
        }
    }

    /**
     * Used both as a Gson field of PostChatMessage and inside the Builder's parcel; its two
     * private strings are compared by value.
     */
    class UploadMedia(
        @SerializedName("image") private val image: String?,
        @SerializedName("video")private val video: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, i: Int) {
            dest.writeString(image)
            dest.writeString(video)
        }

        class UploadMediaCreator : Parcelable.Creator<UploadMedia> {
            override fun createFromParcel(parcel: Parcel): UploadMedia {
                return UploadMedia(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UploadMedia?> {
                return arrayOfNulls(size)
            }

        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadMedia) return false

            if (image != other.image) return false
            if (video != other.video) return false

            return true
        }

        /**
         * Null fields contribute 0, so UploadMedia(null, null) hashes to 0.
         */
        override fun hashCode(): Int {
            var result = image?.hashCode() ?: 0
            result = 31 * result + (video?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UploadMedia(image=$image, video=$video)"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UploadMedia> = UploadMediaCreator()
        }
    }
}
