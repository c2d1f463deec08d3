/*
 * Gson model wrapping the displayOptions object of a program payload.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class Program(
    @SerializedName("displayOptions")
    val displayOptions: DisplayOptions
)
