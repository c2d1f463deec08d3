/*
 * Keeps the signed-in user's profile in step with the server. Each update method builds a request
 * in which a null argument becomes an explicit null field. It then calls the matching API endpoint
 * and passes the returned user to saveUser. saveUser writes that user as JSON to shared
 * preferences and posts it to in-memory live data. A background scope runs account refreshes, one
 * at construction and later ones through startRefresh.
 */
package app.chat6

import logging.LogFacade
import pusher.AnalyticsTracker
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.network.request.MyBirthDateUpdateRequest
import com.bralador.bralador.network.request.MyCollegeUpdateRequest
import com.bralador.bralador.network.request.MyLocationInfoUpdateRequest
import com.bralador.bralador.network.request.MyZipCodeRequest
import app.startup.CurrentUserChecker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import java.util.Date
import org.joda.time.DateTime
import app.network.api.UserApi
import util.date.DateFormatter

/**
 * A repository that handles User objects.
 */
class UserRepository(
    private val accountStore: MessagingService,
    private val storage: CurrentUserChecker,
    private val remoteService: UserApi,
    private val logger: LogFacade,
    private val config: AnalyticsTracker,
    private val dateUtils: DateFormatter
) {

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so startRefresh can still
     * launch new refreshes after a failure.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Updated only through postValue in saveUser, so it can be set from any thread, including the
     * IO scope.
     */
    private val userLiveData =
        MutableLiveData<User>() // this is not persistent

    /**
     * Holds the refresh launched by startRefresh so that a second call can see one is still
     * running.
     */
    private var refreshJob: Job? = null
    private var tag: String? = null

    init {
        // The handler logs any throwable from this first refresh. This refresh is not stored in
        // refreshJob, so an early startRefresh call may run alongside it.
        scope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.logMessage(throwable.toString())
        }) { accountStore.refresh() }
    }

    fun startRefresh() {
        // A null, completed or cancelled job lets a new refresh start.
        if (refreshJob?.isActive == true)
            return
        refreshJob = scope.launch {
            accountStore.refresh()
        }
    }

    suspend fun updateBirthDate(date: Date?): User {
        // For example, a date may be sent as "2000-01-31T00:00:00.000Z". The Z is a literal
        // character in the pattern, not a computed zone offset.
        val updateRequest =
            if (date != null) {
                val formattedDate = dateUtils.formatWith(DateTime(date), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                MyBirthDateUpdateRequest(OptionalField.createWithValue(formattedDate))
            } else {
                MyBirthDateUpdateRequest(OptionalField.createWithNull())
            }

        val user = remoteService.updateBirthDate(updateRequest)

        saveUser(user)

        return user
    }

    suspend fun updateProfileFields(bio: OptionalField<String?>?, name: OptionalField<String?>?): User {
        val user = withContext(Dispatchers.IO) {
            // The API takes name first and bio second, the reverse of this method's parameter
            // order.
            remoteService.updateProfileFields(name, bio)
        }
        saveUser(user)
        return user
    }

    suspend fun updateCollege(college: UserCollegeInfo?): User {
        val collegeUpdateRequest: MyCollegeUpdateRequest =
                if (college != null) {
                    MyCollegeUpdateRequest(OptionalField.createWithValue(college))

                } else {
                    MyCollegeUpdateRequest(OptionalField.createWithNull())
                }
        val user = remoteService.updateCollege(collegeUpdateRequest)
        saveUser(user)
        return user
    }

    suspend fun updateLocationInfo(locationInfo: LocationInfo?): User {
        val locationInfoUpdateRequest =
                MyLocationInfoUpdateRequest(
                    locationInfo?.let { OptionalField.createWithValue(it) }
                        ?: OptionalField.createWithNull<LocationInfo>()
                )
        val user = remoteService.updateLocationInfo(locationInfoUpdateRequest)
        saveUser(user)
        return user
    }

    suspend fun updateZipCode(zipCode: String?): User {
        val user = remoteService.updateZipCode(MyZipCodeRequest(OptionalField.createWithValue(zipCode)))
        saveUser(user)
        return user
    }

    fun saveUser(user: User) {
        logger.logMessage("myUserRepo, updateUser() with user data")
        val userPreference = storage.userPreference
        val stringPreference = userPreference.stringPreference
        // Stores the user as JSON in the shared preferences
        val json = userPreference.serializer.gson.j(user)
        // apply() writes to disk asynchronously. postValue delivers on the main thread later, and
        // if it is called twice before delivery, only the latest user is delivered.
        stringPreference.sharedPreferences.edit().putString(stringPreference.key, json).apply()
        userLiveData.postValue(user)
    }
}
