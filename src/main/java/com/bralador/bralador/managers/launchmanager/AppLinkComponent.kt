/*
 * Fills an AppLinkComponent in place from either an Android deep-link Uri or a string map that
 * uses the same parameter names, and returns the same instance so a call can follow a constructor
 * directly. Both readers use the private key constants below, so renaming a key changes both paths
 * at once. Each reader overwrites every field it handles, and a missing key sets that field to
 * null, except roomType, which keeps its earlier value when its key is absent.
 */
@file:JvmName("AppLinkComponentKt")

package com.bralador.bralador.managers.launchmanager

import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import android.net.Uri
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams
import java.util.ArrayList
import java.util.Locale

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

private const val REDIRECT_TYPE = "redirectType"
private const val VIEWER_IDS = "viewerIds"
private const val USER_ID = "userId"
private const val DETAILS = "details"
private const val JOURNEY_ID = "journeyId"
private const val ROOM_TYPE = "roomType"
private const val ROOM_ID = "roomId"
private const val MESSAGE_ID = "messageId"
private const val MESSAGE_DATE = "messageDate"
private const val THREAD_ID = "threadId"
private const val USER_PHONE = "phone"
/**
 * Only the map reader uses this key; the Uri reader takes originalLink from the link text itself.
 */
private const val LINK = "link"
private const val URL = "url"
private const val LIFE_CHALLENGE_ID = "lifeChallengeID"
private const val THREAD_ID_PREFIX = "threadIdPrefix"
private const val HINT = "hint"
private const val POPULATED_TEXT = "populatedText"
private const val REVIEWED_USER_ID = "reviewedUserId"
private const val MESSAGE_CONTEXT = "messageContext"
private const val POST_ID = "postId"
private const val USER_CONTEXT = "userContext"
private const val USER_EMAIL = "email"
private const val POST_COMMENT_ID = "commentId"

fun AppLinkComponent.from(link: Uri): AppLinkComponent {
    // The redirect type comes from a shared Uri helper rather than from the REDIRECT_TYPE key,
    // which only the map reader looks up.
    redirectType = RedirectType.from(link.getRedirectTypeFromQueryParams())
    userId = link.getQueryParameter(USER_ID)
    reviewedUserId = link.getQueryParameter(REVIEWED_USER_ID)
    details = link.getQueryParameter(DETAILS)
    journeyId = link.getQueryParameter(JOURNEY_ID)
    link.getQueryParameter(ROOM_TYPE)?.let {
        // valueOf throws IllegalArgumentException when the upper-cased text names no RoomType
        // constant, so "group" works only if GROUP exists. Locale.ROOT keeps upper-casing the same
        // whatever the device language is.
        roomType = RoomType.valueOf(it.uppercase(Locale.ROOT))
    }
    roomId = link.getQueryParameter(ROOM_ID)
    messageDate = link.getQueryParameter(MESSAGE_DATE)
    messageId = link.getQueryParameter(MESSAGE_ID)
    threadId = link.getQueryParameter(THREAD_ID)
    url = link.getQueryParameter(URL)
    lifeChallengeId = link.getQueryParameter(LIFE_CHALLENGE_ID)
    // getQueryParameters returns every value of a repeated key, so ?viewerIds=a&viewerIds=b gives
    // [a, b]. When the key is absent it gives an empty list, so after this reader viewerIds is
    // never null.
    viewerIds = ArrayList(link.getQueryParameters(VIEWER_IDS))
    threadIdPrefix = link.getQueryParameter(THREAD_ID_PREFIX)
    hint = link.getQueryParameter(HINT)
    prePopulatedText = link.getQueryParameter(POPULATED_TEXT)
    messageContext = link.getQueryParameter(MESSAGE_CONTEXT)
    postId = link.getQueryParameter(POST_ID)
    postCommentId = link.getQueryParameter(POST_COMMENT_ID)
    // Stores the whole link, including the scheme and every query parameter.
    originalLink = link.toString()
    userContext = link.getQueryParameter(USER_CONTEXT)
    userEmail = link.getQueryParameter(USER_EMAIL)
    userPhone = link.getQueryParameter(USER_PHONE)
    return this
}

fun AppLinkComponent.from(map: Map<String, String>): AppLinkComponent {
    redirectType = RedirectType.from(map[REDIRECT_TYPE])
    userId = map[USER_ID]
    reviewedUserId = map[REVIEWED_USER_ID]
    details = map[DETAILS]
    journeyId = map[JOURNEY_ID]
    // The same valueOf rule applies here: an unknown room type throws and stops the remaining
    // fields from being filled.
    map[ROOM_TYPE]?.let { roomType = RoomType.valueOf(it.uppercase(Locale.ROOT)) }
    roomId = map[ROOM_ID]
    messageDate = map[MESSAGE_DATE]
    messageId = map[MESSAGE_ID]
    threadId = map[THREAD_ID]
    url = map[URL]
    lifeChallengeId = map[LIFE_CHALLENGE_ID]
    // A map holds one value per key, so this always produces at most one entry; "a,b" stays a
    // single id and is not split. An absent key gives an empty list.
    viewerIds = map[VIEWER_IDS]?.let { listOf(it) } ?: listOf()
    threadIdPrefix = map[THREAD_ID_PREFIX]
    hint = map[HINT]
    prePopulatedText = map[POPULATED_TEXT]
    messageContext = map[MESSAGE_CONTEXT]
    postId = map[POST_ID]
    postCommentId = map[POST_COMMENT_ID]
    // Reads the "link" entry, so originalLink is null when the map has no such key.
    originalLink = map[LINK]
    userContext = map[USER_CONTEXT]
    userPhone = map[USER_PHONE]
    userEmail = map[USER_EMAIL]
    return this
}
