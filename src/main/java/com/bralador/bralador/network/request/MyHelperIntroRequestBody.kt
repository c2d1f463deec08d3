/*
 * Request body carrying one OptionalField String, written to JSON under the key
 * helperIntroduction.
 */
package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.google.gson.annotations.SerializedName

data class MyHelperIntroRequestBody(
    @SerializedName("helperIntroduction") val helperIntroduction: OptionalField<String>
)
