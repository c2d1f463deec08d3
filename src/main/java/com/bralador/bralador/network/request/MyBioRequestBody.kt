/*
 * Request body holding a single OptionalField of String, mapped to the JSON key bio.
 */
package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.google.gson.annotations.SerializedName

data class MyBioRequestBody(
    @SerializedName("bio") val bio: OptionalField<String>
)
