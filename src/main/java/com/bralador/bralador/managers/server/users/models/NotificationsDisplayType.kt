package com.bralador.bralador.managers.server.users.models

import com.google.gson.annotations.SerializedName

/**
 * This enum represents the different types of possible notification
 * which can be display to the user.
 */
enum class NotificationsDisplayType {

    /**
     * The legacy notification is notification with large icon and small text
     */
    @SerializedName("LEGACY", alternate = ["legacy"])
    LEGACY,

    /**
     * Image and text notification is notification with large image and small text
     */
    @SerializedName("IMAGE_AND_TEXT", alternate = ["image_and_text"])
    IMAGE_AND_TEXT
}
