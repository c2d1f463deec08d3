@file:JvmName("AskForAdviceHomeViewModelKt")

package com.bralador.bralador.ui.aggregated_architecture.ask_advice.home

/**
 * Marks a count that is not loaded yet or failed to load. A successful sum starts from 0.
 */
const val ADVICE_ANSWERS_INIT_COUNTER = -1
