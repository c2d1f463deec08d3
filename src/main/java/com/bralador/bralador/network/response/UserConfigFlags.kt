package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Per-user feature flags from /api/clientConfig/userBasedConfig. A flag missing from the JSON reads
 * false.
 */
@Parcelize
data class UserConfigFlags(
    @SerializedName("canDeleteOwnGroupMessages") val canDeleteOwnGroupMessages: Boolean = false,
    @SerializedName("canDeleteOwnPrivateMessages") val canDeleteOwnPrivateMessages: Boolean = false,
    @SerializedName("canJoinZenneNia") val canJoinZenneNia: Boolean = false,
    @SerializedName("canDeleteOwnAccount") val canDeleteOwnAccount: Boolean = false,
    @SerializedName("canSendMediaInPrivate") val canSendMediaInPrivate: Boolean = false,
    @SerializedName("requiresGDPRCompliance") val requiresGDPRCompliance: Boolean = false,
    @SerializedName("canUseAppSearch") val canUseAppSearch: Boolean = false,
    @SerializedName("isBadgeCheckEnabled") val isBadgeCheckEnabled: Boolean = false,
    // The instant-chat mode the server gives this user (its place and JSON name are a guess: no
    // first-commit model holds InstantChatUserFlag, which the instant-chat header reads from the config).
    @SerializedName("instantChat") val instantChat: InstantChatUserFlag? = null
) : Parcelable
