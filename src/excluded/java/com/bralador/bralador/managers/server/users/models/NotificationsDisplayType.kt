package com.bralador.bralador.managers.server.users.models

import gf.b_2

/**
 * This enum represents the different types of possible notification
 * which can be display to the user.
 */
enum class NotificationsDisplayType {

    /**
     * The legacy notification is notification with large icon and small text
     */
    @b_2("LEGACY", alternate = ["legacy"])
    LEGACY,

    /**
     * Image and text notification is notification with large image and small text
     */
    @b_2("IMAGE_AND_TEXT", alternate = ["image_and_text"])
    IMAGE_AND_TEXT
}
