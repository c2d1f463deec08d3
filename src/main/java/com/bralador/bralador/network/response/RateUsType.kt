/*
 * The constants are read from JSON by their SerializedName values, not by their Kotlin names.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

enum class RateUsType {
    @SerializedName("BECOME_A_HELPER")
    BECOME_HELPER,

    @SerializedName("ONBOARDING")
    ON_BOARDING
}
