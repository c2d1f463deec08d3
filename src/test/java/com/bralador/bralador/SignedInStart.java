package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.bralador.bralador.activities.EmailLoginActivity;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.config.TestBraladorApplication;
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity;
import com.bralador.stubs.server.StubServer;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The signed-in start, as a JUnit rule: the stub backend on a loopback port holds an account
 * ({@link #EMAIL} / {@link #PASSWORD}, onboarded), the app is pointed at it through its dev setting
 * before the Application is created, the launcher runs, and the user signs in as a user would:
 * Welcome, Log in, Email, typed email, next, typed password, Sign in. The launcher then opens
 * {@link MainNavActivity}. Use it in a test class run like AppStart:
 *
 * <pre>
 * &#64;RunWith(RobolectricTestRunner.class)
 * &#64;Config(application = BraladorApplication.class)
 * &#64;LazyApplication(LazyLoad.ON)
 * public class MyJobTest {
 *     &#64;Rule public final SignedInStart app = new SignedInStart();
 *
 *     &#64;Test public void job() {
 *         app.server().home()...;               // seed the stub before sign-in
 *         MainNavActivity main = app.start();   // signed in, Home showing
 *         ...
 *     }
 * }
 * </pre>
 *
 * The Application must be the manifest's (not robolectric.properties' test subclass, which is
 * created before the dev setting is written); the rule stops its container and the two
 * process-wide event buses after the test, as that subclass does.
 */
public final class SignedInStart extends ExternalResource {

    public static final String EMAIL = "ana@example.org";
    public static final String PASSWORD = "secret-1";

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // The container is process-wide: a start from an earlier test would refuse the next one.
        GlobalContext.INSTANCE.stopKoin();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "signed-in-device");
        ShadowChoreographer.setPaused(true);
        // FileProvider keeps each authority's roots in a static cache, and every test gets a new data
        // folder: the roots of an earlier test in this JVM would refuse this test's cache files.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new StubServer().start();
        addUser(server);
        AppStart.writeDevSetting(server.baseUrl() + "/");
    }

    @Override
    protected void after() {
        TestBraladorApplication.disconnectRealtime();
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        dropEventBuses();
    }

    /** The account that {@link #signIn()} types in, onboarded already. */
    static void addUser(StubServer server) {
        server.addAccount(EMAIL, PASSWORD);
        server.setOnboarded(EMAIL);
    }

    /** The process-wide state goes with the stopped container, as a new process starts without it. */
    static void dropEventBuses() {
        TestBraladorApplication.dropProcessWideState();
    }

    /** The stub backend the app talks to; seed it before {@link #start()}. */
    public StubServer server() {
        return server;
    }

    /** Runs the launcher, signs the account in through the email login screen; returns the main screen. */
    public MainNavActivity start() {
        return signIn();
    }

    /** As {@link #start()}, for a start that ends on another screen (a deep link opened over the main screen). */
    public <T extends Activity> T start(Class<T> shows) {
        return waitFor(typeSignIn(), shows);
    }

    /**
     * As {@link #start()}, for a start that ends in a screen read from its intent (as another app's
     * web page): follows the app's starts until one that {@code opens} accepts; returns that intent,
     * its screen not created.
     */
    public Intent start(Predicate<Intent> opens) {
        typeSignIn();
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && opens.test(next)) return next;
            if (next != null && next.getComponent() != null) AppStart.start(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        throw new AssertionError("the start opened no such screen");
    }

    static MainNavActivity signIn() {
        return waitFor(typeSignIn(), MainNavActivity.class);
    }

    private static AppCompatActivity typeSignIn() {
        Activity shown = AppStart.startFromLauncher();
        assertEquals(WelcomeScreenActivity.class, shown.getClass());
        WelcomeScreenActivity welcome = (WelcomeScreenActivity) shown;
        welcome.binding.btStartLogin.performClick();
        AppStart.idle();
        DialogFragment sheet = (DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet");
        assertNotNull("the login-method sheet did not open", sheet);
        sheet.requireView().findViewById(R.id.emailLogin).performClick();

        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("Log in with email opened nothing", next);
        EmailLoginActivity login = (EmailLoginActivity) AppStart.start(next);
        login.binding.email.setText(EMAIL);
        login.binding.isUser.performClick();
        login.binding.password.setText(PASSWORD);
        login.binding.signIn.performClick();
        return login;
    }

    /** Waits for the sign-in to finish on the stub server, then follows the launcher to the screen that shows. */
    private static <T extends Activity> T waitFor(AppCompatActivity login, Class<T> shows) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 30_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        assertNotNull("the sign-in did not finish", shadowOf(app).peekNextStartedActivity());
        Activity shown = AppStart.followStarts(login);
        end = System.currentTimeMillis() + 30_000;
        while (!shows.isInstance(shown) && System.currentTimeMillis() < end) {
            shown = AppStart.followStarts(shown);
        }
        assertEquals(shows, shown.getClass());
        return shows.cast(shown);
    }

    /** Lets the main looper and the app's background work settle (about a second). */
    public static void idle() {
        AppStart.idle();
    }

    /** The view with this id on the activity's window, clicked as a user would. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Runs the main looper in short steps until done holds (15 s at most), then lets it settle. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
