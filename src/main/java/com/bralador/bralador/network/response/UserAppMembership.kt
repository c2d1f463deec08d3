/*
 * Gson-parsed membership state: an access flag plus an optional program and optional system locks.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class UserAppMembership(
    @SerializedName("hasAccess")
    val hasAccess: Boolean,
    @SerializedName("program")
    val program: Program?,
    @SerializedName("systemLocks")
    val systemLocks: SystemLocks?
)
