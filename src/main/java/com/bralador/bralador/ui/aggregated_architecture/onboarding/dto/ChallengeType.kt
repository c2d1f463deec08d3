/*
 * Lists the two challenge kinds that a ChallengeItemDto can carry.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.dto

enum class ChallengeType {
    BEEN_THERE, THERE_NOW
}
