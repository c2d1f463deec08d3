package com.bralador.bralador.network.response;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user config travels between screens as a parcel; nested parts written by the shared
 * response creator (home data, expired-access dialog) must come back in place, and the parcel
 * must be read to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class UserConfigResponseParcelTest {

    @Test
    public void roundTripThroughItsCreator() {
        UserConfigResponse config = new UserConfigResponse(
                new UserConfigFlags(true, false, true, false, true, false, true, false, null),
                new RatingTags(Arrays.asList("kind", "clear"), Collections.emptyList()),
                new HomeData(new HomeComponents("Home",
                        Arrays.asList(HomeComponentsTypes.USER_GOALS, null), null, "https://example.org/lix")),
                new TechSupport("Support", null, "+100", "help@example.org", "Hi"),
                "https://example.org/tos", null, "app://home",
                null,
                new Texts(new ExpiredAccessDialog("Expired", "Renew", "OK", "https://example.org/renew", null)));
        Parcel parcel = Parcel.obtain();
        try {
            config.writeToParcel(parcel, 0);
            int written = parcel.dataPosition();
            parcel.setDataPosition(0);

            UserConfigResponse back = UserConfigResponse.CREATOR.createFromParcel(parcel);

            assertEquals(config, back);
            assertEquals(written, parcel.dataPosition());
        } finally {
            parcel.recycle();
        }
    }
}
