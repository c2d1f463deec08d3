package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import gf.b_2

/**
 * The date of birth is a string; this class enforces no date format.
 */
data class MyBirthDateUpdateRequest(@b_2("dateOfBirth") val dateOfBirth: OptionalField<String>)
