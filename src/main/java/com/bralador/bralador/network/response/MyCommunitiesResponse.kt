/*
 * Models a JSON reply with a totalCount and a list of communities filled from the rooms key.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class MyCommunitiesResponse(
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("rooms")
    val communities: List<Community>
)
