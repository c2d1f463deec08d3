/*
 * Prepares chat messages for posting: it fills a ChatMessage's text and reply target, then wraps
 * it in a ChatMessageWithExtrasToPost builder with an optional ask-question flag and context.
 * Media coming back from an upload flow is later attached to the built message through an Intent.
 * A separate helper merges a server copy into an existing message.
 */
package com.bralador.bralador.utils

import android.content.Intent
import android.os.Parcelable

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost

fun ChatMessage.createNewMessageWithExtras(
    textMessage: String,
    replyToMessageId: String?,
    isAskMentorQuestionFlag: Boolean?,
    messageContext: String?,
): ChatMessageWithExtrasToPost {
    // The receiver is mutated in place, so the caller's ChatMessage also carries the new text.
    this.message = textMessage
    // A null reply id leaves any replyTo already set on the message unchanged.
    replyToMessageId?.let { this.replyTo = replyToMessageId }
    val builder =  ChatMessageWithExtrasToPost.Builder (
        this
    )
    // Only true sets the flag; false and null both leave the builder's default.
    isAskMentorQuestionFlag?.let { threadToPostIn ->
        if(threadToPostIn) {
            builder.setAskQuestion(true)
        }
    }

    messageContext?.let { builder.setContext(messageContext) }
    return builder.build()
}

fun ChatMessageWithExtrasToPost.insertMediaFromResult(data : Intent?) : Boolean {
    return data?.let { intent ->
        val payloadFromUpload = intent.getParcelableExtra<ChatMessageWithExtrasToPost.UploadMediaFlowPayload>("CMWE")!!
        this.message = payloadFromUpload.textMessage
        this.withMedia(payloadFromUpload.image, payloadFromUpload.video)
        true
    } ?: false
}

/**
 * Takes over an updated copy of this message but keeps this user's own reactions, which the
 * copy from the server does not carry.
 */
fun ChatMessage.mergeWithoutMyReactions(updated: ChatMessage) {
    // Read before updateFrom so the value restored afterwards is the pre-merge one.
    val mine = myReactions
    updateFrom(updated)
    myReactions = mine
}
