/*
 * Describes a prompt to greet a joined group: a template text plus how often and how long it
 * appears, in milliseconds, parsed by Gson and passable as a Parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SayHiToJoinedGroup(
    @SerializedName("populateTemplate") @Expose val populateTemplate: String,
    @SerializedName("appearanceInterval") @Expose val appearanceIntervalMillis: Long,
    @SerializedName("appearanceDuration") @Expose val appearanceDurationMillis: Long
) : Parcelable {

    // Placeholder that stands for the user name in populateTemplate.
    fun getUserFromTemplate() = "<%= userName %>"
}
