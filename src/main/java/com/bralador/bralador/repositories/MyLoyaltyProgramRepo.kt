/*
 * Declares the loyalty contract: observable loyalty status and challenge data, a non-suspending
 * status refresh, and suspending enrollment calls that return a nullable User, or a Boolean for
 * acknowledging trainee status.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserChallengesResponse
import com.bralador.bralador.network.response.LoyaltyStatus

interface MyLoyaltyProgramRepo {
    val myLoyaltyStatus: LiveData<LoyaltyStatus>
    fun refreshLoyaltyStatus()
    val myChallenge: LiveData<UserChallengesResponse>
    suspend fun enrollLoyalty(): User?
    suspend fun acknowledgeHelperTraineeStatus(): Boolean
    suspend fun enrollHelperTrainee(): User?
}
