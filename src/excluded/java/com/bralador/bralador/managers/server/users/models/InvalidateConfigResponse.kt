package com.bralador.bralador.managers.server.users.models

import gf.b_2

/**
 * Config invalidation response schema.
 */
data class InvalidateConfigResponse(
    /**
     * If true then client should invalidate the config.
     */
    @b_2("invalidateConfig")
    var invalidateConfig: Boolean
)
