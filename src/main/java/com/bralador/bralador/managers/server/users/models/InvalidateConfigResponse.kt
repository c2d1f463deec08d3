package com.bralador.bralador.managers.server.users.models

import com.google.gson.annotations.SerializedName

/**
 * Config invalidation response schema.
 */
data class InvalidateConfigResponse(
    /**
     * If true then client should invalidate the config.
     */
    @SerializedName("invalidateConfig")
    var invalidateConfig: Boolean
)
