@file:JvmName("FeedbackViewHolderKt")

package com.bralador.bralador.fragments.chat.viewholders

/**
 * Gives the click callback a named call; the userId is passed through unchanged.
 */
fun ((String) -> Unit).onFeedbackClick(userId: String) {
    this(userId)
}
