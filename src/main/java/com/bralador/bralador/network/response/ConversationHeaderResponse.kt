package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for the conversation header response.
 *
 * @property type Conversation header info type (i.e. displays TEXT_ONLY info or INTRODUCTION info).
 * @property textData Text only data object.
 */
data class ConversationHeaderResponse(
    @SerializedName("type")
    val type: Type?,
    @SerializedName("textOnlyData")
    val textData: TextOnlyData?,
    @SerializedName("introductionData")
    val introductionData: IntroductionData?
) {
    /**
     * Types of conversation headers that are supported.
     */
    enum class Type {
        /**
         * Wire values match the constant names, so renaming a constant keeps the JSON value.
         * Gson's enum adapter yields null for unknown values, hence the nullable type.
         */
        @SerializedName("CLIENT_LEGACY")
        CLIENT_LEGACY,
        @SerializedName("TEXT_ONLY")
        TEXT_ONLY,
        @SerializedName("INTRODUCTION")
        INTRODUCTION
    }
}
