/*
 * Holds a server reply to a chat message and flattens it into a Parcel in a fixed field order:
 * result, message, then the optional alert.
 */
package com.bralador.bralador.managers.server.chat.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import parcel.ParcelCreator
import app.upload.state.UploadStatus

data class ChatMessageResponse(
    @SerializedName("result")
    val result: UploadStatus,
    @SerializedName("message")
    val message: ChatMessage?,
    @SerializedName("pendingAlert")
    val pendingAlert: PendingAlert?
) : Parcelable  {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageResponse> = ParcelCreator(25) as Parcelable.Creator<ChatMessageResponse>
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        result.writeToParcel(dest, flags)
        dest.writeSerializable(message)
        // A 0 marks a missing alert; a 1 is followed by the alert's own fields, so a reader must
        // check the flag before reading further.
        pendingAlert.let {
            if(it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }
}
