package com.bralador.bralador.repositories

/**
 * 60 * 60 * 1000 = 3,600,000 ms, well within Int range.
 */
private const val ONE_HOUR_IN_MILLIS = 60 * 60 * 1000
