/*
 * Runs the whole application under the SignedInStart rule, whose server double is set up before
 * the main screen is started. The test makes the server ask for a zip code and waits for the main
 * screen to show the dialog. It then checks that the save button only enables at five digits,
 * saves, and reads the value back from the server's user record.
 */
package com.bralador.bralador.ui.zipcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.SignedInStart;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The registration's zip-code step: the server asks a user without a zip code through the main screen's launch popup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class ZipCodeStepTest {

    /**
     * JUnit gives each test a fresh rule instance, so server setup from one test never carries
     * into another.
     */
    @Rule
    public final SignedInStart app = new SignedInStart();

    @Test
    public void theAskedZipCodeIsSavedOnTheServerOnceItHasFiveDigits() {
        app.server().auth().askZipCode("Where do you live?", "We find groups near you");
        MainNavActivity main = app.start();

        // The launch popup comes two seconds after the main screen has handled its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SignedInStart.idle();
        // Looked up by its class name as the tag. Null means the popup never appeared.
        ZipCodeDialogFragment dialog = (ZipCodeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("ZipCodeDialogFragment");
        assertNotNull("the server's zip-code question shows", dialog);
        assertEquals("Where do you live?", ((TextView) dialog.requireView().findViewById(R.id.zcdfTitle)).getText().toString());

        EditText zip = dialog.requireView().findViewById(R.id.zcdfNumericEditText);
        Button save = dialog.requireView().findViewById(R.id.zcdNumericSaveBtn);
        // Four digits must leave save disabled and five must enable it. idle() follows each edit
        // so the button is read after pending main-thread work has run.
        zip.setText("1000");
        SignedInStart.idle();
        assertFalse("four digits can't be sent", save.isEnabled());
        zip.setText("10001");
        SignedInStart.idle();
        assertTrue(save.isEnabled());
        save.performClick();
        // Waits until the dialog is leaving or gone, because the save and close finish
        // asynchronously.
        SignedInStart.runUntil(() -> dialog.isRemoving() || !dialog.isAdded());

        // Reads the stored value from the server's record for the signed-in email, so it proves
        // the request reached the server with the typed digits.
        assertEquals("10001", app.server().auth().userWith("email", SignedInStart.EMAIL).get("zipcode").getAsString());
        assertFalse("the dialog closes once saved", dialog.isAdded());
    }
}
