/*
 * Gson parses a user record into this value; first and last names stay private, so callers read a
 * display first name that prefers a non-blank nickname.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keeping firstName private is needed: a public property would generate a getter clashing with
 * getFirstName.
 */
data class User(
    @Expose
    @SerializedName("id")
    val id: String,
    @Expose
    @SerializedName("firstName")
    private val firstName: String?,
    @Expose
    @SerializedName("lastName")
    private val lastName: String?,
    @Expose
    @SerializedName("image")
    val image: String,
    @Expose
    @SerializedName("nickName")
    val nickName: String?

) {
    // The nickname, when set, is shown in place of the first name
    fun getFirstName(): String? = if (nickName == null || nickName.isBlank()) firstName else nickName
}
