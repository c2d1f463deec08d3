package com.bralador.bralador.managers.server.auth.models

import com.google.gson.annotations.SerializedName

/** Answer of /api/auth/customTokenLogin: the custom token to sign in with. */
data class CustomTokenAuthResponse(
    @field:SerializedName("token") val token: String
)
