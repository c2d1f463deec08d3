/*
 * Unwraps the JSON object under userAppMembership into a UserAppMembership.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class UserAppMembershipResponse(
    @SerializedName("userAppMembership")
    val userAppMembership: UserAppMembership
)
