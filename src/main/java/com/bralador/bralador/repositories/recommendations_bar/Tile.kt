/*
 * Parcelable tile from the recommendations response, holding an optional payload for each tile
 * kind plus a type; every payload is null by default, and the type is UNKNOWNS when not given.
 */
package com.bralador.bralador.repositories.recommendations_bar

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import com.bralador.bralador.repositories.recommendations_bar.TileType as RecommendationType

@Parcelize
data class Tile(
    @field:SerializedName("genericTile")
    val genericTile:GenericTile? = null,

    @field:SerializedName("myHelperTile")
    val myHelperTile:MyHelperTile? = null,

    @field:SerializedName("reactToPostsTile")
    val reactToPostsTile:ReactToPostsTile? = null,

    @field:SerializedName("introductionTile")
    val introductionTile:IntroductionTile? = null,

    @field:SerializedName("type")
    val type:RecommendationType? = RecommendationType.UNKNOWNS
): Parcelable
