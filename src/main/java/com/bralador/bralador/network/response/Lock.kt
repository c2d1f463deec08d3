/*
 * Gson model holding the single boolean from the lock key.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class Lock(
    @SerializedName("lock")
    val lock: Boolean
)
