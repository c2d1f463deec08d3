/*
 * Groups the feature locks sent by the server, one property per feature, with room permissions
 * split into personal and group rooms.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only conversationListMessage is nullable, so Kotlin lets callers read the six Lock and two
 * RoomLock properties without null checks.
 */
data class SystemLocks(
    @SerializedName("viewPracticeChallenges") val viewPracticeChallenges: Lock,
    @SerializedName("socialFeed") val socialFeed: Lock,
    @SerializedName("connectionToUser") val connectionToUser: Lock,
    @SerializedName("instantChat") val instantChat: Lock,
    @SerializedName("joinCommunities") val joinCommunities: Lock,
    @SerializedName("viewJoinedZenneNia") val viewJoinedZenneNia: Lock,
    @SerializedName("conversationListMessage") val conversationListMessage: ConversationListMessage?,
    @SerializedName("personalRooms") val personalRooms: RoomLock,
    @SerializedName("groupRooms") val groupRooms: RoomLock,
)
