package com.bralador.bralador.repositories

/**
 * Counted in days, not milliseconds or hours.
 */
private const val TIME_PERIOD_DAYS = 5 // 5 days
