/*
 * The loyalty flow states, covering the trainee, helper and reclaim stages.
 */
package com.bralador.bralador.network.response

enum class LoyaltyFlowStatus {
    NONE,
    TRAINEE,
    TRAINING_COMPLETE,
    RECLAIM_TRAINEE,
    HELPER,
    RECLAIM_HELPER;
}
