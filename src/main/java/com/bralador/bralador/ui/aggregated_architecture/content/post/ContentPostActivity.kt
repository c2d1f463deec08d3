package com.bralador.bralador.ui.aggregated_architecture.content.post

/**
 * Private to this file, so only code here can read them.
 */
private const val MIN_VIEWS_COUNT_TO_SHOW = 19
private const val MAX_CONTRIBUTORS_TO_SHOW = 6
