/*
 * Request body whose OptionalField zipCode property maps to the all-lowercase JSON key zipcode.
 */
package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.google.gson.annotations.SerializedName

data class MyZipCodeRequest(@SerializedName("zipcode") val zipCode: OptionalField<String>)
