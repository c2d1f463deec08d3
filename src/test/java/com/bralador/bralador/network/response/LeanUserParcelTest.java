/*
 * Writes a LeanUser to a parcel, rewinds it and reads it back through LeanUser.CREATOR. The test
 * checks that the copy is equal, keeps its display name, and that reading stops exactly where
 * writing ended.
 */
package com.bralador.bralador.network.response;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.bralador.bralador.managers.server.users.models.UserBadge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LeanUser goes through the shared response creator and must come back whole. */
@RunWith(RobolectricTestRunner.class)
public class LeanUserParcelTest {

    @Test
    public void roundTripThroughSharedCreator() {
        LeanUser user = new LeanUser("u1", "Ann", "Lee", "Ann Lee", "img.png", UserBadge.LEAD_HELPER,
                "Annie", "HELPER", "#112233");
        Parcel parcel = Parcel.obtain();
        try {
            user.writeToParcel(parcel, 0);
            // The end position of the write is kept so the read can be checked to stop at the same
            // place; a mismatch would shift whatever follows the user in the parcel.
            int written = parcel.dataPosition();
            parcel.setDataPosition(0);

            LeanUser back = LeanUser.CREATOR.createFromParcel(parcel);

            assertEquals(user, back);
            assertEquals("Annie", back.getDisplayName());
            assertEquals(written, parcel.dataPosition());
        } finally {
            parcel.recycle();
        }
    }
}
