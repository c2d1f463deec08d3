/*
 * Wraps one access code for a request body. Gson still reads the private field by reflection.
 */
package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ApproveAccessCodeRequest(
    @SerializedName("accessCode")
    private val accessCode: String
) : Parcelable
