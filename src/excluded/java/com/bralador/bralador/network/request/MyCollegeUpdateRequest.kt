package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import gf.b_2

/**
 * The property is userCollegeInfo but the annotation string is universityInfo; renaming one leaves
 * the other unchanged.
 */
data class MyCollegeUpdateRequest(@b_2("universityInfo") val userCollegeInfo: OptionalField<UserCollegeInfo>)
