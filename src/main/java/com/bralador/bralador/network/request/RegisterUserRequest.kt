/*
 * Request body with required email and password strings under matching JSON keys.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
