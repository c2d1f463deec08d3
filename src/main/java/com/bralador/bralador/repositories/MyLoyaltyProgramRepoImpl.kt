/*
 * Keeps the user's loyalty status in LiveData and passes enrollment calls through to
 * SelfGrowthService on the IO dispatcher. The init block watches the user repo, so each emitted
 * user that has loyalty data triggers refreshLoyaltyStatus. That method starts at most one fetch
 * at a time, and the fetch posts the server's progression into myLoyaltyStatus. Failed fetches are
 * logged rather than thrown, so callers and the observer never see them.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserChallengesResponse
import com.bralador.bralador.network.request.MyLoyaltyEnrollBody
import com.bralador.bralador.network.response.LoyaltyStatus
import com.bralador.bralador.network.service.SelfGrowthService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.filterNullables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyLoyaltyProgramRepoImpl(
        private val selfGrowthService: SelfGrowthService,
        private val preferencesUtils: SharedPrefsUtils,
        myUserRepo: MyUserRepo,
        private val logger: Logger
) : MyLoyaltyProgramRepo {
    /**
     * Holds the running fetch so that overlapping refresh requests can be dropped.
     */
    private var refreshLoyaltyJob: Job? = null
    override val myLoyaltyStatus = MediatorLiveData<LoyaltyStatus>()
    override val myChallenge = MutableLiveData<UserChallengesResponse>()
    private val ioScope = CoroutineScope(Dispatchers.IO)
    
    init {
        // Refresh loyalty status whenever a user with loyalty data is emitted
        val data: LiveData<User> = myUserRepo.myUser.filterNullables { it?.loyalty != null }
        // observeForever has no lifecycle owner, so this observer stays registered for the whole
        // life of the repo.
        data.observeForever {
            refreshLoyaltyStatus()
        }
    }

    override fun refreshLoyaltyStatus() {
        // While a fetch is active, further calls return at once; a null or finished job lets a new
        // fetch start.
        if (refreshLoyaltyJob?.isActive == true) return
        refreshLoyaltyJob = ioScope.launch {
            try {
                getLoyaltyStatus()
            } catch (err: Throwable) {
                logger.sendCustomException(err)
            }
        }
    }

    private suspend fun getLoyaltyStatus() {
        withContext(Dispatchers.IO) {
            val loyaltyStatus = selfGrowthService.getUserProgression()
            // postValue is needed because this runs off the main thread; observers receive the
            // latest posted status.
            myLoyaltyStatus.postValue(loyaltyStatus)
        }
    }

    override suspend fun enrollLoyalty(): User {
        return withContext(Dispatchers.IO) {
            // The returned User is handed back to the caller and is not written into myUser here.
            selfGrowthService.enrollLoyalty(MyLoyaltyEnrollBody("LOYALTY"))
        }
    }
    
    override suspend fun enrollHelperTrainee(): User {
        return withContext(Dispatchers.IO) {
            selfGrowthService.enrollHelperTrainee()
        }
    }
    
    override suspend fun acknowledgeHelperTraineeStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            val response = selfGrowthService.acknowledgeHelperTraineeStatus()
            
            // Only the response's success flag is returned, and its body is ignored.
            response.isSuccessful
        }
    }
}
