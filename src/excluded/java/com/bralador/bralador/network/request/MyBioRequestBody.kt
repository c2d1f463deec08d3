package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import gf.b_2

data class MyBioRequestBody(
    @b_2("bio") val bio: OptionalField<String>
)
