/*
 * Parcelable holder of the recommendation elements parsed from the JSON field "items", with an
 * empty list by default.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationsBarResponse (

    @field:SerializedName("items")
    val items: List<RecommendationElement> = listOf()): Parcelable
