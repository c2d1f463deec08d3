package com.bralador.bralador.managers.launchmanager

import com.bralador.bralador.managers.server.chat.models.rooms.RoomType

/**
 * AppLinkComponent is an accumulator that reads either deep link query parameters
 * or a key/value map of the same parameters.
 */
data class AppLinkComponent(
    @JvmField var redirectType: RedirectType? = null,
    @JvmField var viewerIds: List<String>? = null,
    @JvmField var userId: String? = null,
    var details: String? = null,
    var journeyId: String? = null,
    @JvmField var roomType: RoomType? = null,
    @JvmField var roomId: String? = null,
    var messageDate: String? = null,
    @JvmField var messageId: String? = null,
    @JvmField var threadId: String? = null,
    var url: String? = null,
    @JvmField var lifeChallengeId: String? = null,
    var threadIdPrefix: String? = null,
    var hint: String? = null,
    var prePopulatedText: String? = null,
    var userContext: String? = null,
    @JvmField var reviewedUserId: String? = null,
    var originalLink: String? = null,
    var messageContext: String? = null,
    var postId: String? = null,
    var postCommentId: String? = null,
    var userEmail: String? = null,
    var userPhone: String? = null
)
