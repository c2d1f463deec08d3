package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.LocationInfo
import gf.b_2

/**
 * The location is one LocationInfo value rather than separate fields.
 */
data class MyLocationInfoUpdateRequest(@b_2("locationInfo") val locationInfo: OptionalField<LocationInfo>)
