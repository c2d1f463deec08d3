package com.bralador.bralador.repositories.model

import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.google.gson.annotations.SerializedName

data class StateDB (
    @SerializedName("code") val code: String,
    val name: String,
    val countryCode: String
) {
    /**
     * countryCode is not passed on. Only code and name reach CountryInfo.
     */
    fun toCountryInfo(): CountryInfo = CountryInfo(code, name)

    companion object {
        /** The state as stored: its code and name under the given country code. */
        fun fromCountryInfo(state: CountryInfo, countryCode: String): StateDB = StateDB(state.code, state.name, countryCode)
    }
}
