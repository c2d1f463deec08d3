/*
 * Holds the sign-in provider returned for an email, which may be null.
 */
package com.bralador.bralador.managers.server.auth.models

import com.google.gson.annotations.SerializedName

data class GetUserProviderByEmailResponse (
    @SerializedName("provider") val provider: String?
)
