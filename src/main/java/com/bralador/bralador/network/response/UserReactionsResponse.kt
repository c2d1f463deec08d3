package com.bralador.bralador.network.response

/**
 * Reaction counts of one user, from /api/chatMessage/userReactionsCount. Kotlin callers read
 * loved/identify/helpful, Java callers getLovedCount()/getIdentifyCount()/getHelpfulCount().
 */
data class UserReactionsResponse(
    @get:JvmName("getLovedCount")
    val loved: Int,
    @get:JvmName("getIdentifyCount")
    val identify: Int,
    @get:JvmName("getHelpfulCount")
    val helpful: Int
)
