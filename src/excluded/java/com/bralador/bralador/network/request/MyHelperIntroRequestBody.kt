package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import gf.b_2

/**
 * The intro text is a plain string; its length and emptiness are not checked here.
 */
data class MyHelperIntroRequestBody(
    @b_2("helperIntroduction") val helperIntroduction: OptionalField<String>
)
