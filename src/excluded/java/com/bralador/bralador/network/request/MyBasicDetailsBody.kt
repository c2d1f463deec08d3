package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import gf.b_2

/**
 * Image and nickname share one body, each wrapped in its own OptionalField.
 */
data class MyBasicDetailsBody(
    @b_2("image") val image: OptionalField<String>,
    @b_2("nickName") val nickName: OptionalField<String>
)
