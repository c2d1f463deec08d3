/*
 * Describes one challenge step; every field is nullable and may be absent.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

data class ChallengeDetails(
    val stepId: String?,
    val title: String?,
    val beenThereCount: Int?,
    val followingCount: Int?
)
