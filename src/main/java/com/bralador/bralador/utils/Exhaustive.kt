package com.bralador.bralador.utils

/** Makes a `when` an expression, so that a sealed subtype without a branch fails to compile. */
val <T> T.getExhaustive: T
    get() = this
