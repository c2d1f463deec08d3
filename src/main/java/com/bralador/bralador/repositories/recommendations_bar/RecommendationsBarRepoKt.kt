@file:JvmName("RecommendationsBarRepoKt")

package com.bralador.bralador.repositories.recommendations_bar

private const val EXPIRY_RECOMMENDATIONS_TIME_CACHE = 60_000L // 1 minute

/**
 * Same text as the key literal the repository uses for its cache lookup.
 */
private const val HOME_RECOMMENDATIONS_ID = "HOME_RECOMMENDATIONS_ID"
