/*
 * Names the Kotlin file class PusherManagerKt for Java callers. Holds channel name prefixes and
 * event names, which are private to this file, plus the public auth cluster and endpoint path.
 */
@file:JvmName("PusherManagerKt")

package com.bralador.bralador.sockets

private const val CHAT_UPDATES = "chatUpdates."

private const val CHAT_PARTICIPATION = "chatParticipation."

private const val EVENT_NAME_NEW_CHAT_MESSAGE = "NEW_CHAT_MESSAGE_V2"

private const val GLOBAL_CHANNEL = "globalUpdates"

/**
 * Pusher requires private channels to carry the private- prefix, and this name already includes
 * it.
 */
private const val PRIVATE_CHAT_PARTICIPATION_CHANNEL_NAME_PREFIX = "private-chatParticipation."

private const val EVENT_NAME_OWN_USER_INVALIDATE = "INVALIDATE"

private const val EVENT_NAME_NEW_NOTIFICATION = "NEW_NOTIFICATION"

private const val EVENT_NAME_MESSAGES_UPDATED = "MESSAGES_UPDATED"

private const val EVENT_NAME_MESSAGES_DELETED = "MESSAGES_DELETED"

private const val SHOW_IN_APP_NOTIFICATION = "SHOW_IN_APP_NOTIFICATION"

private const val EVENT_NAME_REQUEST_RATE_APP = "REQUEST_RATE_APP"

private const val EVENT_NAME_INSTANT_CHAT_REQUEST_UPDATE = "INSTANT_CHAT_REQUEST_UPDATE"

private const val EVENT_NAME_UNREAD_PERSONAL_ROOMS_COUNT = "UNREAD_PERSONAL_ROOMS_COUNT"

private const val EVENT_NAME_CHALLENGE_PRACTICE_COMPLETED = "CHALLENGE_PRACTICE_COMPLETED"

private const val EVENT_NAME_MENTORED_SESSION_UPDATE = "MENTORED_SESSION_UPDATE"

private const val EVENT_NAME_JOINED_ROOM = "JOINED_ROOM"

private const val EVENT_NAME_LEFT_ROOM = "LEFT_ROOM"

private const val EVENT_NAME_WEB_SURVEY_COMPLETED = "WEB_SURVEY_COMPLETED"

private const val EVENT_NAME_TYPEFORM_SCREEN_COMPLETED = "TYPEFORM_SCREEN_COMPLETED"

private const val TYPE_PERSONAL = "PERSONAL"

private const val TYPE_GROUP = "GROUP"

private const val INVALIDATE_RECOMMENDATIONS_BAR = "INVALIDATE_RECOMMENDATIONS_BAR"

/**
 * Pusher cluster identifier for the auth options.
 */
const val AUTH_OPTIONS_CLUSTER = "mt1"

/**
 * A path rather than a full URL, so it has to be joined to a host before use.
 */
const val AUTH_END_POINT_URL = "/api/liveUpdates/mapTokensToAuthorizedRooms"
