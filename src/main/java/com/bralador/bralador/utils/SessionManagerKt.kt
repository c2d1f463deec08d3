@file:JvmName("SessionManagerKt")

package com.bralador.bralador.utils

/**
 * A restart needs strictly more than this many whole minutes in background.
 */
internal const val RESTART_APP_TIME_INTERVAL_MINUTES = 15

/**
 * Sentinel meaning no background time has been recorded.
 */
internal const val SESSION_INITIATE_TIME = 0L
