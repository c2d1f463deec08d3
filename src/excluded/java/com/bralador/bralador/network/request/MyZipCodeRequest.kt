package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import gf.b_2

/**
 * The property is zipCode but the annotation string is lowercase zipcode; keep that string as it
 * is.
 */
data class MyZipCodeRequest(@b_2("zipcode") val zipCode: OptionalField<String>)
