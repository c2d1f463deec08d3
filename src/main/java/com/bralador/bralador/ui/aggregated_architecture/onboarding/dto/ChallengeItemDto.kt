/*
 * Pairs a count with its challenge type and an item height.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

data class ChallengeItemDto(val count: Int, val type: ChallengeType, val itemHeight: Int)
