/*
 * Holds a parsed display payload: a title, an optional image URL, bullet strings and a list of
 * server products.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class DisplayOptions(
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("bullets")
    val bullets: List<String>,
    @SerializedName("products")
    val products: List<BraladorServerProduct>
)
