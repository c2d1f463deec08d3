/*
 * Pairs the requesting user's id with a room id, both required non-null strings.
 */
package com.bralador.bralador.managers.server.users.models

data class ConnectionRequestData(
    val requestingUserId: String,
    val roomId: String,
)
