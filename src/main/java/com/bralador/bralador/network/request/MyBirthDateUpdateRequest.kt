/*
 * Request body with one OptionalField String serialized under dateOfBirth, the same name as its
 * property.
 */
package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.google.gson.annotations.SerializedName

data class MyBirthDateUpdateRequest(@SerializedName("dateOfBirth") val dateOfBirth: OptionalField<String>)
