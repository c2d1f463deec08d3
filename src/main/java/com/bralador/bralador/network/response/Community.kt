/*
 * Maps a community's JSON object to fields. id, title and isPublic are required by type, while
 * description, image and createdAt may be null.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The var properties can be changed after parsing. lifeChallengeId, isSubGroup and membersCount
 * have defaults, but createdAt has none, so code that builds one must always pass it, even as
 * null.
 */
data class Community(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("isPublic")
    val isPublic: Boolean,
    @field:SerializedName("lifeChallengeId")
    var lifeChallengeId: String? = null,
    @field:SerializedName("isSubGroup")
    var isSubGroup: Boolean = false,
    @field:SerializedName("membersCount")
    var membersCount: Int = 0,
    @field:SerializedName("createdAt")
    var createdAt: Date?
)
