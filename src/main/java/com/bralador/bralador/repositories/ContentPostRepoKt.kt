package com.bralador.bralador.repositories

/**
 * The only key used for the cached home post list.
 */
internal const val HOME_POSTS_ID = "HOME_POSTS_ID"
/**
 * 60 * 1000 = 60000, which is one minute when read as milliseconds.
 */
internal const val EXPIRY_POSTS_TIME_CACHE = 60 * 1000L
