/*
 * Account deletion result: whether deletion happened, plus an optional deep link.
 */
package com.bralador.bralador.managers.server.auth.models

data class DeleteAccountResponse(
    val deeplink:String?,
    val deleted:Boolean
)
