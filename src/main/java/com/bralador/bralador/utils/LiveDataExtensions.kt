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
