/*
 * Writes one User with every field set to a Parcel and reads it back, first through the CREATOR on
 * the User class and then through ParcelableModelCreator(19). sampleUser supplies the value,
 * written serialises it and rewinds the parcel, and assertSameUser compares the result field by
 * field. Each test also checks that reading stopped exactly where writing ended, so a reader that
 * skips or adds a value fails even when the compared fields happen to match.
 */
package com.bralador.bralador.managers.server.users.models

import android.os.Parcel
import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ParcelableModelCreator
import com.bralador.bralador.managers.server.chat.models.VideoData
import com.bralador.bralador.network.response.BasicLoyaltyInfo
import com.bralador.bralador.network.response.LoyaltyProgress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcel2.UserRole
import java.util.Date

/**
 * A user travels between screens as a parcel: what User writes must come back field for field,
 * both through its own creator and through the shared ParcelableModelCreator (kind 19), whose
 * reads have to follow the write order exactly.
 */
@RunWith(RobolectricTestRunner::class)
class UserParcelTest {

    /**
     * Booleans alternate between true and false, two nested values carry nulls and the badge is
     * the last enum constant, so a swapped, dropped or misread field changes the result instead of
     * reading back a default.
     */
    private fun sampleUser() = User(
        id = "u1", firstName = "Ada", lastName = "Lee", nickName = "ad", fullName = "Ada Lee",
        image = "https://img/1.png", bio = "bio",
        aboutMeAnswers = listOf(AboutMeAnswer("q1", "a1"), AboutMeAnswer("q2", null)),
        isAdmin = false, isBanned = true, isFlagged = false, isModerator = true, isSupervisor = false,
        isMentor = true, isSupremeModerator = false, isGuide = true, isTeamMember = false, isDeleted = true,
        joinedAt = "2020-01-02", slug = "ada", email = "ada@example.org",
        isSuspended = false, isInWatchlist = true, representingColor = "#112233", invalidProfile = true,
        presence = "ONLINE",
        buddyProgram = BuddyProgram(true, false, true, false, true, "hi"),
        connectionStatus = "CONNECTED", collaborationUserType = "student",
        loyalty = BasicLoyaltyInfo(LoyaltyProgress(5, 2), UserRole.HELPER, "https://t", VideoData("v", "t")),
        locationInfo = LocationInfo(CountryInfo("us", "United States"), CountryInfo("ca", "California")),
        userCollegeInfo = UserCollegeInfo("College", 2010, null),
        dateOfBirth = Date(123456789L),
        badge = UserBadge.values().last(),
        permission = UserPermission(true),
        roles = listOf("member", "expired"),
        similarityUser = SimilarityUser().apply { userId = "s1"; matchingSteps = 3; mutualConnections = 4 }
    )

    private fun written(user: User): Parcel {
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Rewinds to the start; without it the reader would begin after the last written value.
        parcel.setDataPosition(0)
        return parcel
    }

    private fun assertSameUser(expected: User, actual: User) {
        // similarityUser is nulled on both copies so the data-class equality covers every other
        // field; its three properties are compared one by one below.
        assertEquals(expected.copy(similarityUser = null), actual.copy(similarityUser = null))
        assertEquals(expected.similarityUser!!.userId, actual.similarityUser!!.userId)
        assertEquals(expected.similarityUser!!.matchingSteps, actual.similarityUser!!.matchingSteps)
        assertEquals(expected.similarityUser!!.mutualConnections, actual.similarityUser!!.mutualConnections)
        // The sample's roles include "expired", so a user whose roles came back intact must report
        // an expired role.
        assertEquals(true, actual.hasExpiredRole())
    }

    @Test
    fun userRoundTripsThroughItsCreator() {
        val user = sampleUser()
        val parcel = written(user)
        // The creator is fetched as the public static CREATOR field, the field Android looks up to
        // unparcel a Parcelable.
        @Suppress("UNCHECKED_CAST")
        val creator = User::class.java.getField("CREATOR").get(null) as Parcelable.Creator<User>
        val back = creator.createFromParcel(parcel)
        assertSameUser(user, back)
        // Equal size and position mean no written value was left unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }

    @Test
    fun sharedCreatorReadsUserInWriteOrder() {
        val user = sampleUser()
        val parcel = written(user)
        val back = ParcelableModelCreator(19).createFromParcel(parcel) as User
        assertSameUser(user, back)
        assertEquals(parcel.dataSize(), parcel.dataPosition())
        parcel.recycle()
    }
}
