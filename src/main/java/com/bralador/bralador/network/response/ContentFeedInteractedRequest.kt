/*
 * A body that names one content-feed item by its id.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the key id, not contentId.
 */
data class ContentFeedInteractedRequest(
    @SerializedName("id") val contentId: String
)
