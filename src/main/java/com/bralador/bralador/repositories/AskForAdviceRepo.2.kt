package com.bralador.bralador.repositories

/**
 * These match the key and expiry that AskForAdviceRepoImpl writes as literals; being private, they
 * are not visible there.
 */
private const val MY_ADVICES_RESPONSE_ID = "MY_ADVICES_RESPONSE_ID"
private const val EXPIRY_TIME_CACHE = 60000L
