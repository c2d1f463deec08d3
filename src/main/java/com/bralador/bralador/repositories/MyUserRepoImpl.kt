/*
 * Keeps the signed-in user's own profile in sync between the server and the app. The methods that
 * fetch or change the profile through UserService pass the returned User to updateUser, which
 * hands it to UserManager and posts it to the myUser LiveData. A refresh can be started directly,
 * through refreshMyUser, or by a Pusher own-user invalidation event. refreshMyUserJob lets only
 * one background refresh run at a time, and clearUser publishes null and cancels a running
 * refresh. Some updates return RxJava Singles that publish on success; the others are suspend
 * functions.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.MutableLiveData

import com.google.firebase.auth.FirebaseAuth
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.network.request.MyAnswerRequestBody
import com.bralador.bralador.network.request.MyBasicDetailsBody
import com.bralador.bralador.network.request.MyBioRequestBody
import com.bralador.bralador.network.request.MyBirthDateUpdateRequest
import com.bralador.bralador.network.request.MyCollegeUpdateRequest
import com.bralador.bralador.network.request.MyHelperIntroRequestBody
import com.bralador.bralador.network.request.MyLocationInfoUpdateRequest
import com.bralador.bralador.network.request.MyZipCodeRequest
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.getUserProviderAsync

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

class MyUserRepoImpl(
    private val usersRepo: UsersRepo,
    private val userManager: UserManager,
    private val usersService: UserService,
    private val logger: Logger,
    private val pusherManager: PusherManager,
    private val dateManager: DateManager
) : MyUserRepo {

    /**
     * Handle of the refresh launched by refreshMyUser; it is checked to skip overlapping refreshes
     * and cancelled by clearUser.
     */
    private var refreshMyUserJob: Job? = null

    /**
     * The SupervisorJob replaces the scope's plain Job, so a failing child does not cancel the
     * scope or block later refreshes.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO) + SupervisorJob()

    /**
     * Nullable so clearUser can publish null; it is written with postValue, so any thread can set
     * it and observers get the value later on the main thread.
     */
    override val myUser = MutableLiveData<User?>()

    /**
     * Stays null until validateUserProvider has run.
     */
    override var myUserProvider: String? = null

    /**
     * Subscribing at construction means invalidation events are handled for the repository's whole
     * life.
     */
    init {
        subscribeToOwnUserInvalidate()
    }

    private fun subscribeToOwnUserInvalidate() {
        // Each event is delivered on the main thread and only calls refreshMyUser, which drops the
        // event if a refresh is already running.
        pusherManager.ownUserInvalidation.observeOn(AndroidSchedulers.mainThread()).subscribe {
            refreshMyUser()
        }
    }

    /**
     * Runs on IO, publishes the fetched user, then returns it; errors from meAsync reach the
     * caller, and refreshMyUser catches them.
     */
    override suspend fun refreshMyUserAsync(): User = withContext(Dispatchers.IO) {
        logger.action("MyUserRepo, call refreshMyUserAsync(), user is: ${myUser.value.toString()}")

        val user = usersService.meAsync()
        updateUser(user)
        user
    }

    override fun refreshMyUser() {
        // A call made while a refresh is active is dropped, not queued, so a burst of
        // invalidations gives one request.
        if (refreshMyUserJob != null && refreshMyUserJob!!.isActive) {
            return
        } else {
            refreshMyUserJob = ioScope.launch {
                try {
                    refreshMyUserAsync()
                } catch (t: Throwable) {
                    // The failure is only logged, so myUser keeps its previous value.
                    logger.sendCustomException(t)
                }
            }
        }
    }

    override fun getMyReactions(): Single<UserReactionsResponse> {
        // With no user loaded, an empty id is passed on.
        return usersRepo.userReactionsSingle(myUser.value?.id ?: "")
    }

    override fun updateMyAnswers(answers: List<AboutMeAnswer>): Single<User> {
        return usersService
            .updateMyAnswersSingle(
                MyAnswerRequestBody(answers)
            )
            .doOnSuccess { user ->
                updateUser(user)
            }
    }

    override suspend fun updateMyLocationInfo(locationInfo: LocationInfo?): User {
        // A null argument is sent as a field built with createWithNull instead of being left out
        // of the request.
        val fields = if (locationInfo != null) {
            OptionalField.createWithValue(locationInfo)
        } else {
            OptionalField.createWithNull()
        }
        val request = MyLocationInfoUpdateRequest(fields)
        val user = usersService
            .updateMyLocationInfo(request)
        updateUser(user)
        return user

    }

    override suspend fun updateBirthday(date: Date?): User {
        val fields = if (date != null) {
            // The Date is wrapped in a Joda DateTime and turned into the server's string format by
            // dateManager; for null, a null-valued String field is sent.
            OptionalField.createWithValue(
                dateManager.toServerDateFormat(
                    input = DateTime(date)
                )
            ).let {
                MyBirthDateUpdateRequest(it)
            }
        } else {
            OptionalField.createWithNull<String>().let {
                MyBirthDateUpdateRequest(it)
            }
        }
        val user = usersService
            .updateMyDateOfBirthInfo(fields)
        updateUser(user)
        return user
    }

    override suspend fun updateMyCollegeInfo(info: UserCollegeInfo?): User {
        val fields = if (info != null) {
            OptionalField.createWithValue(
                info
            ).let {
                MyCollegeUpdateRequest(
                    it
                )
            }
        } else {
            OptionalField.createWithNull<UserCollegeInfo>().let {
                MyCollegeUpdateRequest(it)
            }
        }
        val user = usersService
            .updateMyCollegeInfo(fields)
        updateUser(user)
        return user
    }

    /**
     * There is no null path here: the zip code is always sent as a value.
     */
    override suspend fun updateMyZipCode(zipCode: String): User {
        val fields = OptionalField.createWithValue(zipCode)
        val request = MyZipCodeRequest(fields)
        val user = usersService
            .updateMyZipCodeAsync(request)
        updateUser(user)
        return user
    }

    override suspend fun validateUserProvider() = withContext(Dispatchers.IO) {
        // Reads the provider for FirebaseAuth's shared instance on IO and stores it in
        // myUserProvider.
        val auth = FirebaseAuth.getInstance()
        myUserProvider = auth.getUserProviderAsync()
    }

    override suspend fun putContactMe(contactMeData: ContactMeData): Boolean {
        return withContext(Dispatchers.IO) {
            val response = usersService.putContactMe(contactMeData)
            // Only the response's isSuccessful flag is used and the body is ignored; exceptions
            // thrown by putContactMe are not caught here.
            if (response.isSuccessful) {
                true
            } else {
                false
            }
        }
    }

    override fun updateMyBio(bio: String): Single<User> {
        return usersService
            .updateMyBioSingle(
                MyBioRequestBody(OptionalField.createWithValue(bio))
            )
            .doOnSuccess { user ->
                updateUser(user)
            }
    }

    override suspend fun updateMyHelperIntroduction(helperIntro: String): User =
        withContext(Dispatchers.IO) {
            // apply publishes the result while still inside the IO context; postValue allows this.
            usersService
                .updateMyHelperIntroductionAsync(
                    MyHelperIntroRequestBody(OptionalField.createWithValue(helperIntro))
                )
                .apply { updateUser(this) }
        }

    override suspend fun updateMyBasicDetails(
        nickName: OptionalField<String>,
        imageUrl: OptionalField<String>
    ): User = withContext(Dispatchers.IO) {
        usersService
            .updateMyBasicDetailsSingle(
                MyBasicDetailsBody(
                    image = imageUrl,
                    nickName = nickName
                )
            )
    }.apply {
        updateUser(this)
    }

    override fun updateUser(user: User?) {
        logger.action("myUserRepo, updateUser() with user = $user")
        // UserManager is updated synchronously before the LiveData post, so code reading
        // UserManager sees the new user before myUser observers do.
        userManager.updateMyUser(user)
        myUser.postValue(user)
    }

    override fun clearUser() {
        // Publishes null first, then cancels any refresh still running.
        updateUser(null)
        if (refreshMyUserJob?.isActive == true) {
            refreshMyUserJob?.cancel()
        }
    }
}
