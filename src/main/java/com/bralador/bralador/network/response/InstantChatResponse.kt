/*
 * Gson response body with one optional instantChatRequest object, null when the JSON carries no
 * value for it.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstantChatResponse(@Expose
                               @SerializedName("instantChatRequest")
                               val instantChatRequest: InstantChatRequest?)
