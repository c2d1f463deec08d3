/*
 * Lists the body component kinds: none, plain text or an image.
 */
package com.bralador.bralador.network.response

enum class BodyComponentsType {
    NONE, TEXT, IMAGE
}
