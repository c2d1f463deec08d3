package com.bralador.bralador.activities;

import static org.junit.Assert.assertEquals;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.config.BraladorApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The main screen as the signed-in start opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class MainNavActivityTest {

    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void signedInStartOpensHome() {
        MainNavActivity main = app.start();
        assertEquals(R.id.my_home_fragment_dest, main.getNavController().getCurrentDestination().getId());
    }
}
