package com.bralador.bralador.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map as lifecycleMap

/**
 * Passes on the non-null values for which [predicate] answers neither null nor false.
 */
fun <T : Any> LiveData<out T?>.filterNullables(predicate: (T?) -> Any?): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        val answer = predicate(value)
        if (value != null && answer != null && answer != false) {
            result.value = value
        }
    }
    return result
}

/**
 * Passes on only the non-null values.
 */
fun <T : Any> LiveData<out T?>.filterNull(): LiveData<T> = filterNullables { true }

/**
 * Passes on every value turned by [transform] (androidx.lifecycle's map under the name the code uses).
 */
fun <T, R> LiveData<T>.map(transform: (T) -> R): LiveData<R> = lifecycleMap(transform)

/**
 * Passes on only the values for which [predicate] is true.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { value ->
        if (predicate(value)) result.value = value
    }
    return result
}

/**
 * Combines the latest values of [first] and [second]: emits once [first] has a value, and again on
 * every change of either; [second] is null until it has emitted.
 */
fun <A, B, R> zipLiveData(first: LiveData<A>, second: LiveData<B>, zipper: (A, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    var firstSet = false
    var firstValue: A? = null
    var secondValue: B? = null
    fun emit() {
        @Suppress("UNCHECKED_CAST")
        if (firstSet) result.value = zipper(firstValue as A, secondValue)
    }
    result.addSource(first) { firstValue = it; firstSet = true; emit() }
    result.addSource(second) { secondValue = it; emit() }
    return result
}

/**
 * Pairs the latest values of this and [other]: emits once both hold a non-null value, and again on
 * every later change of either while both are non-null.
 */
fun <A, B> LiveData<A>.zipLiveData(other: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var firstValue: A? = null
    var secondValue: B? = null
    fun emit() {
        val a = firstValue
        val b = secondValue
        if (a != null && b != null) result.value = Pair(a, b)
    }
    result.addSource(this) { firstValue = it; emit() }
    result.addSource(other) { secondValue = it; emit() }
    return result
}
