package com.bralador.bralador;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loads the app's own manifest and resources apk (test_config.properties) and reads through the app's R. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void readsAppNameThroughAppR() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("com.bralador.bralador", context.getPackageName());
        assertEquals("Bralador", context.getString(R.string.app_name));
    }
}
