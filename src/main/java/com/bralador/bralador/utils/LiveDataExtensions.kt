package com.bralador.bralador.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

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
