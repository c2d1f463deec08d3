/*
 * Two colour choices as enum values: PRIMARY and RED.
 */
package com.bralador.bralador.utils

enum class ColorPallete {
    PRIMARY, RED
}
