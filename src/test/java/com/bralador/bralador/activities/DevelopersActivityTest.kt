/*
 * Builds DevelopersActivity directly, without the signed-in rule, and checks its private
 * preferences after each save click.
 */
package com.bralador.bralador.activities

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The developer settings save the environment URL and the show-logs switch where the Application reads them. */
@RunWith(RobolectricTestRunner::class)
class DevelopersActivityTest {

    @Test
    fun savesAValidCustomUrlAndTheLogsSwitchOnly() {
        val activity = Robolectric.buildActivity(DevelopersActivity::class.java).setup().get()
        // This handle is read again after every save, so each assertion sees what the latest click
        // stored.
        val settings = activity.getSharedPreferences("preferences_dev_settings", Context.MODE_PRIVATE)

        activity.binding.adCustomEnvEt.setText("not a url")
        activity.binding.adSaveTv.performClick()
        // Idling the main looper lets work posted by the click run before the read.
        shadowOf(activity.mainLooper).idle()
        // An unparseable URL stores nothing under the URL key.
        assertNull(settings.getString("sp_custom_environment_url", null))

        activity.binding.adCustomEnvEt.setText("http://stub.test:8080/")
        activity.binding.adDebugSwitch.isChecked = true
        activity.binding.adSaveTv.performClick()
        shadowOf(activity.mainLooper).idle()
        assertEquals("http://stub.test:8080/", settings.getString("sp_custom_environment_url", null))
        // The switch is saved by the same click as the valid URL.
        assertEquals(true, settings.getBoolean("sp_dev_show_logs", false))

        // With no custom URL the chosen configuration's URL is saved.
        activity.binding.adCustomEnvEt.setText("")
        activity.binding.adEnvSpinner.setSelection(1)
        activity.binding.adSaveTv.performClick()
        shadowOf(activity.mainLooper).idle()
        // The expected URL comes from the activity's own getSelectedBaseUrl(1), not from a
        // literal.
        assertEquals(activity.getSelectedBaseUrl(1), settings.getString("sp_custom_environment_url", null))
    }
}
