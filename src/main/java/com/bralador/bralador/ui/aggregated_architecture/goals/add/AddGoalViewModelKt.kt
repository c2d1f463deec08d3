@file:JvmName("AddGoalViewModelKt")

package com.bralador.bralador.ui.aggregated_architecture.goals.add

/**
 * Private to this file, so only code in this file can read it.
 */
private const val MAX_GOALS_TO_SELECT = 1
