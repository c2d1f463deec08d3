package com.bralador.bralador.ui.aggregated_architecture.helpers

/**
 * File-private start value; -1 is never a valid list index.
 */
private const val INIT_POSITION = -1
