package com.bralador.bralador.utils

import io.reactivex.SingleEmitter

/**
 * Intended for Single.create bodies where a result may arrive after the subscriber has gone.
 */
fun <T : Any> SingleEmitter<T>.tryOnSuccess(value: T) {
    // If the Single is already disposed, do NOT try to call onSuccess
    if (isDisposed) {
        return
    }

    onSuccess(value)
}
