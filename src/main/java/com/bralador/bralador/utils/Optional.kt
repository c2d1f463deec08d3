/*
 * Sealed base for an optional value; isPresent tells whether it holds one.
 */
package com.bralador.bralador.utils

sealed class Optional<out T> {
    abstract val isPresent: Boolean
}
