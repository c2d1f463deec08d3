/*
 * Round-trips chat and life-challenge models through Android Parcels under Robolectric, using each
 * model's own writeToParcel and CREATOR and comparing with equals. roundTrip also requires reading
 * to stop exactly where writing ended. That way a creator that reads fewer or more values than
 * were written fails even when the fields it filled happen to match. The last test writes raw
 * strings to check that UploadStatus's creator reads a name and throws IllegalArgumentException
 * for FAILED.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.upload.state.UploadStatus
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.chat.models.LifeChallengeStep
import com.bralador.bralador.managers.server.chat.models.MediaData
import com.bralador.bralador.managers.server.chat.models.PendingAlert
import com.bralador.bralador.managers.server.chat.models.RepresentingUser
import com.bralador.bralador.managers.server.chat.models.VideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Models travel through the shared ParcelCreator: each kind must read back exactly what the
 * model's writeToParcel wrote, in the same order, and leave nothing unread.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {

    /**
     * The data position after writing is the written size. Rewinding to 0 lets the creator read
     * from the start, and finally recycles the parcel even when an assertion throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            val written = parcel.dataPosition()
            parcel.setDataPosition(0)
            val read = creator.createFromParcel(parcel)
            // For example, if writing ends at byte 40 but reading stops at 36, the last value was
            // never read and the test fails here.
            assertEquals("parcel fully read", written, parcel.dataPosition())
            return read
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun lifeChallengeItemWithStepsAndUsersComesBack() {
        // Mixes set and null fields across users and steps, and gives the second step an empty
        // user list, so each nullable slot is read back in both states.
        val step = LifeChallengeStep(3, 7, "s1", "Step one", "g1",
            listOf(RepresentingUser("u1", "Ada", null, "https://img/1.png"), RepresentingUser("u2", null, "Lee", null)))
        val item = LifeChallengeItem("c1", "https://cover", "i1", "r1",
            listOf(step, LifeChallengeStep(0, 1, null, null, null, emptyList())), "Title", 42)

        assertEquals(item, roundTrip(item, LifeChallengeItem.CREATOR))
        // A null steps list is checked apart from the empty user list above, since the two must
        // come back differently.
        val noSteps = item.copy(steps = null)
        assertEquals(noSteps, roundTrip(noSteps, LifeChallengeItem.CREATOR))
    }

    @Test
    fun mediaDataKeepsVideoAndFalseFlag() {
        // A false third argument and a null one must each come back unchanged, since equals tells
        // them apart.
        val media = MediaData(VideoData("https://v", "https://t"), "https://img", false)
        assertEquals(media, roundTrip(media, MediaData.CREATOR))
        val bare = MediaData(null, null, null)
        assertEquals(bare, roundTrip(bare, MediaData.CREATOR))
    }

    @Test
    fun chatMessageResponseKeepsStatusMessageAndAlert() {
        val message = ChatMessage().apply { id = "m1"; roomId = "r1"; message = "hello"; myReactions = arrayListOf("HEART") }
        val response = ChatMessageResponse(UploadStatus.PENDING, message, PendingAlert("Wait", "Sent for review", "OK"))

        val read = roundTrip(response, ChatMessageResponse.CREATOR)
        assertEquals(response, read)
        assertEquals("hello", read.message?.message)

        val sentNoAlert = ChatMessageResponse(UploadStatus.SENT, null, null)
        assertEquals(sentNoAlert, roundTrip(sentNoAlert, ChatMessageResponse.CREATOR))
    }

    @Test
    fun uploadStatusIsReadByNameAndRejectsUnknownNames() {
        val parcel = Parcel.obtain()
        try {
            // The two names are written back to back: the first read consumes SENT, and the second
            // reads FAILED.
            parcel.writeString("SENT")
            parcel.writeString("FAILED")
            parcel.setDataPosition(0)
            assertEquals(UploadStatus.SENT, UploadStatus.CREATOR.createFromParcel(parcel))
            assertThrows(IllegalArgumentException::class.java) { UploadStatus.CREATOR.createFromParcel(parcel) }
        } finally {
            parcel.recycle()
        }
    }
}
