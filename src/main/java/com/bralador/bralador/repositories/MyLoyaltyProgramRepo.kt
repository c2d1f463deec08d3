package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserChallengesResponse
import com.bralador.bralador.network.response.LoyaltyStatus

interface MyLoyaltyProgramRepo {
    /**
     * The LiveData itself may be null, unlike getMyChallenge, so check before observing.
     */
    fun getMyLoyaltyStatus(): LiveData<LoyaltyStatus>?
    fun refreshLoyaltyStatus()
    fun getMyChallenge(): LiveData<UserChallengesResponse>
    /**
     * May return null in place of the User.
     */
    suspend fun enrollLoyalty(): User?
    suspend fun acknowledgeHelperTraineeStatus(): Boolean
    suspend fun enrollHelperTrainee(): User?
}
