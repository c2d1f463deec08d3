package com.bralador.bralador.utils

/**
 * A present value; asOptional makes one only from a non-null value.
 */
data class Some<out T>(val value: T) : Optional<T>() {
    override val isPresent: Boolean = true
}
