/*
 * Groups challenge steps under a category; details is mutable and nullable.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

data class ChallengeDto(
    val categoryId: String,
    val categoryTitle: String,
    val details: MutableList<ChallengeDetails>?,
)
