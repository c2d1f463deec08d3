/*
 * Gson fills this value from a server product record: display texts, terms, button label, the Play
 * Store product id, and an optional comparator product id.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class BraladorServerProduct(
    @SerializedName("body")
    val body: String,
    @SerializedName("playstoreProductId")
    val playStoreProductId: String,
    @SerializedName("terms")
    val terms: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("comparatorPlaysotreProductId")
    val comparatorPlaystoreProductId: String?,
    @SerializedName("button")
    val buttonText: String
)
