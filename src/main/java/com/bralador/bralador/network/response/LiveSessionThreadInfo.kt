/*
 * Pairs a live session thread id with the id of the user who started it.
 */
package com.bralador.bralador.network.response

data class LiveSessionThreadInfo(val threadId: String, val initiatorId: String)
