package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.config.TestBraladorApplication;
import com.bralador.stubs.server.StubServer;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.StringQualifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Runs the app as the OS would: the Application named in the manifest, then the activity of the
 * manifest's MAIN/LAUNCHER filter, against the stub backend on a loopback port. The app reaches
 * the stub through its own dev setting (preferences_dev_settings / sp_custom_environment_url),
 * written before the Application is created: the Application is created lazily, on the first
 * RuntimeEnvironment.getApplication(), and Robolectric keeps the package's data in the
 * "&lt;package&gt;-dataDir" folder of its temp directory.
 *
 * <p>Run: mvn -B -pl app -am test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class) // the manifest's, not robolectric.properties' test subclass that is created before the dev setting is written
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static final String PACKAGE = "com.bralador.bralador";
    static final String DEV_SETTINGS = "preferences_dev_settings";
    static final String KEY_ENVIRONMENT_URL = "sp_custom_environment_url";

    private StubServer server;

    @Before
    public void startServer() throws IOException {
        // The container is process-wide: a start from an earlier test would refuse the next one.
        GlobalContext.INSTANCE.stopKoin();
        // A device always has an ANDROID_ID (the app sends it in every request's headers);
        // Robolectric starts with none.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "app-start-device");
        // Frames come at the display's pace, as on a device, and not back to back: the splash
        // asks for the next frame until the update check is answered.
        ShadowChoreographer.setPaused(true);
        server = new StubServer().start();
        writeDevSetting(server.baseUrl() + "/");
    }

    @After
    public void stopServer() {
        TestBraladorApplication.disconnectRealtime();
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        SignedInStart.dropEventBuses();
    }

    /** The README's start: prints the activity that shows and saves its screenshot. */
    @Test
    public void start() throws IOException {
        Activity shown = startFromLauncher();
        System.out.println("Showing: " + shown.getClass().getName());
        System.out.println("Screenshot: " + screenshot(shown, "app-start.png"));
    }

    /** The README's signed-in start: signs the stub's account in, prints the activity and tab that show. */
    @Test
    public void signedIn() throws IOException {
        SignedInStart.addUser(server);
        MainNavActivity main = SignedInStart.signIn();
        System.out.println("Showing: " + main.getClass().getName() + ", tab: " + main.getNavController().getCurrentDestination().getLabel());
        System.out.println("Screenshot: " + screenshot(main, "app-start-signed-in.png"));
    }

    @Test
    public void freshInstallReachesWelcomeAfterTheUpdateCheck() throws IOException {
        Activity shown = startFromLauncher();
        assertEquals("com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity", shown.getClass().getName());
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogInstead() throws IOException {
        server.setBuildVersions(Integer.MAX_VALUE, 0);
        Activity shown = startFromLauncher();
        assertEquals("com.bralador.bralador.activities.SplashScreenActivity", shown.getClass().getName());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no update dialog", dialog);
        assertTrue(dialog.isShowing());
        if (dialog instanceof AlertDialog) {
            assertEquals(1, countButtons((AlertDialog) dialog));
        }
        screenshot(dialog.getWindow().getDecorView(), "app-start-force-update.png");
    }

    @Test
    public void theApplicationCoroutineScopeResolvesByItsName() throws IOException {
        startFromLauncher();
        assertNotNull(GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class),
                new StringQualifier("applicationCoroutineScope"), null));
    }

    /** Writes the dev setting as SharedPreferences keeps it on disk, before the app starts. */
    static void writeDevSetting(String url) throws IOException {
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"" + KEY_ENVIRONMENT_URL + "\">" + url + "</string>\n</map>\n";
        Files.write(prefs.resolve(DEV_SETTINGS + ".xml"), xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Creates the Application, starts the launcher from its MAIN/LAUNCHER intent and follows each
     * activity it starts until one stays; returns the one that shows.
     */
    static Activity startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("the manifest declares no MAIN/LAUNCHER activity", launcher);
        launch.setClassName(app.getPackageName(), launcher.activityInfo.name);
        return followStarts(start(launch));
    }

    /** Follows each activity that the app starts from here until one stays; returns the one that shows. */
    static Activity followStarts(Activity shown) {
        Application app = RuntimeEnvironment.getApplication();
        for (int hops = 0; hops < 10; hops++) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            shown = start(next);
        }
        idle();
        return shown;
    }

    static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity is not in the build: " + intent.getComponent(), e);
        }
    }

    /** Lets the main looper and the app's background work (network, coroutines) settle. */
    static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int countButtons(AlertDialog dialog) {
        int n = 0;
        for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
            View b = dialog.getButton(which);
            if (b != null && b.getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /** Draws the window's decor view into a PNG under app/target/. */
    static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** The update dialog draws in its own window, so its screenshot is taken from that window. */
    static File screenshot(View decor, String name) throws IOException {
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("user.dir"), "target/" + name);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
