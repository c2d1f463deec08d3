package com.bralador.bralador.managers.server.auth.models

import com.google.gson.annotations.SerializedName

/** Body of /api/auth/customTokenLogin: the account's credentials. */
data class CustomTokenAuthRequest(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("password") val password: String
)
