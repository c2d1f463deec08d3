/*
 * Defines the contract for the signed-in user's data. myUser is the shared state that other repos
 * observe, and it is filled by refreshMyUser, refreshMyUserAsync or updateUser. Edits come in two
 * styles: RxJava Single for the bio and answers, and suspend functions for the rest, each yielding
 * the updated User.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.users.models.AboutMeAnswer
import com.bralador.bralador.managers.server.users.models.ContactMeData
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.network.response.UserReactionsResponse
import io.reactivex.Single
import java.util.Date

interface MyUserRepo {
    var myUserProvider: String?
    fun refreshMyUser()
    fun clearUser()
    fun getMyReactions(): Single<UserReactionsResponse>
    /**
     * Nullable; MyLoyaltyProgramRepoImpl filters out null users and users without loyalty before
     * it refreshes loyalty status.
     */
    val myUser: LiveData<User?>
    suspend fun refreshMyUserAsync(): User
    /**
     * Accepts null, so callers can pass a missing user through to the shared state.
     */
    fun updateUser(user: User?)
    suspend fun putContactMe(request: ContactMeData): Boolean
    suspend fun validateUserProvider()
    fun updateMyBio(bio: String): Single<User>
    fun updateMyAnswers(answers: List<AboutMeAnswer>): Single<User>
    suspend fun updateMyLocationInfo(locationInfo: LocationInfo?): User
    suspend fun updateMyBasicDetails(nickName: OptionalField<String>, imageUrl: OptionalField<String>): User
    suspend fun updateBirthday(date: Date?): User
    suspend fun updateMyHelperIntroduction(helperIntro: String): User
    suspend fun updateMyZipCode(zipCode: String): User
    suspend fun updateMyCollegeInfo(info: UserCollegeInfo?): User
}
