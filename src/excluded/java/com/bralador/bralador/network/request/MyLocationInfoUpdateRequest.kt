package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.google.gson.annotations.SerializedName

/**
 * The location is one LocationInfo value rather than separate fields.
 */
data class MyLocationInfoUpdateRequest(@SerializedName("locationInfo") val locationInfo: OptionalField<LocationInfo>)
