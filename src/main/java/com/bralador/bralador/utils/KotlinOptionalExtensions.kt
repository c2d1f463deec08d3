/*
 * Adds map, filter, flatMap and related operations to Optional. All of them go through the value
 * property, which yields the content of a Some and null otherwise.
 */
package com.bralador.bralador.utils

fun <T : Any> T?.asOptional(): Optional<T> =
    if (this != null) Some(this)
    else None

// Keeps the same instance when the predicate holds
fun <T> Optional<T>.filter(predicate: (T) -> Boolean): Optional<T> =
    value
        ?.let { value ->
            if (predicate(value)) value
            else null
        }
        ?.let { this }
        ?: None

/**
 * The mapper's result is always wrapped in Some, even when the mapper returns null.
 */
fun <T, U> Optional<T>.map(mapper: (T) -> U): Optional<U> =
    value
        ?.let { value ->
            Some(mapper(value))
        }
        ?: None

fun <T, U> Optional<T>.flatMap(mapper: (T) -> Optional<U>): Optional<U> =
    value
        ?.let { mapper(it) }
        ?: None

fun <T> Optional<T>.ifPresent(consumer: (T) -> Unit) {
    value?.let { consumer(it) }
}

/**
 * The fallback is invoked only when there is no value.
 */
fun <T> Optional<T>.orElse(other: () -> T): T =
    value ?: other.invoke()

val <T> Optional<T>.value: T?
    get() = if (this is Some) this.value else null

/**
 * Yields zero or one element, so an Optional can be used in for loops and collection chains.
 */
fun <T> Optional<T>.asIterable(): Iterable<T> =
    value?.let(::listOf) ?: listOf()
