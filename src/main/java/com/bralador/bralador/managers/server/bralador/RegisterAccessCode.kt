package com.bralador.bralador.managers.server.bralador

import com.google.gson.annotations.SerializedName

/** Answer of the access-code approval: the registration data on success, else the error text. */
data class RegisterAccessCode(
    @field:SerializedName("data") val data: Data?,
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("errorMessage") val errorMessage: String?
)
