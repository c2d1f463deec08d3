package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.google.gson.annotations.SerializedName

/**
 * The property is userCollegeInfo but the annotation string is universityInfo; renaming one leaves
 * the other unchanged.
 */
data class MyCollegeUpdateRequest(@SerializedName("universityInfo") val userCollegeInfo: OptionalField<UserCollegeInfo>)
