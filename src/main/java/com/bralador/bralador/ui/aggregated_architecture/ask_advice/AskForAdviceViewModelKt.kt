package com.bralador.bralador.ui.aggregated_architecture.ask_advice

/**
 * Minimum number of characters required in an advice title.
 */
private const val MINIMUM_CHARS_IN_TITLE = 20
