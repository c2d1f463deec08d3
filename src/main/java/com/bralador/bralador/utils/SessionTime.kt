/*
 * Enumerates the session time units MINUTE, HOUR and DAY, plus DEFAULT.
 */
package com.bralador.bralador.utils

enum class SessionTime {
    MINUTE,
    HOUR,
    DAY,
    DEFAULT;
}
