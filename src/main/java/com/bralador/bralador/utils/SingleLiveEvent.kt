package com.bralador.bralador.utils

/** The readable callers' name for the one-shot LiveData in app.feature. */
typealias SingleLiveEvent<T> = app.feature.SingleLiveEvent<T>
