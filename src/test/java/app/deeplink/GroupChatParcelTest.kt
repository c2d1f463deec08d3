package app.deeplink

import android.os.Parcel
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A group chat deep-link target travels to the chat screen as a parcel: its creator must read
 * back what writeToParcel wrote, honouring the 0/1 flag before the optional pre-populated text
 * so that the fields after it stay aligned.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatParcelTest {

    private fun roundTrip(target: GroupChat): GroupChat {
        val parcel = Parcel.obtain()
        try {
            target.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return GroupChat.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun groupChatComesBackFieldForFieldWithAndWithoutPrePopulatedText() {
        val full = GroupChat("room1", "m2", "2024-01-02", PrePopulatedData("hint", "text"), "ctx", "user")
        assertEquals(full, roundTrip(full))

        val bare = GroupChat("room1")
        assertEquals(bare, roundTrip(bare))
    }
}
