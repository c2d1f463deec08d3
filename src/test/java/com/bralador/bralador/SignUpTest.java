package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.ui.views.FormField;
import com.bralador.stubs.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Sign-up jobs from the launcher on a clean install (Welcome screen): the access code sheet,
 * account creation for a new email and password reset, each against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class SignUpTest {

    private StubServer server;

    @Before
    public void startServer() throws IOException {
        GlobalContext.INSTANCE.stopKoin();
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "sign-up-device");
        ShadowChoreographer.setPaused(true);
        server = new StubServer().start();
        AppStart.writeDevSetting(server.baseUrl() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void accessCodeFromWelcomeRefusesAnUnknownCodeAndAcceptsAKnownOne() {
        server.auth().addAccessCode("WELCOME1", "https://example.com/campaign");
        AppCompatActivity welcome = (AppCompatActivity) AppStart.startFromLauncher();
        welcome.findViewById(R.id.bt_access_code).performClick();
        AppStart.idle();
        Fragment sheet = welcome.getSupportFragmentManager().findFragmentByTag("AccessCodeBottomSheetFragment");
        assertNotNull("no access code sheet", sheet);
        View view = sheet.requireView();

        ((EditText) view.findViewById(R.id.et_access_code)).setText("NOPE99");
        view.findViewById(R.id.bt_continue).performClick();
        AppStart.idle();
        TextView error = view.findViewById(R.id.tv_access_code_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("This access code is not valid", error.getText().toString());
        assertTrue(sheet.isAdded());

        ((EditText) view.findViewById(R.id.et_access_code)).setText("welcome1");
        view.findViewById(R.id.bt_continue).performClick();
        AppStart.idle();
        assertEquals(1, server.auth().accessCodeUses("WELCOME1"));
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("AccessCodeBottomSheetFragment"));
    }

    @Test
    public void newEmailCreatesTheAccountWithItsNicknameAndStartsTheApp() {
        Activity welcome = AppStart.startFromLauncher();
        KoinJavaComponent.<Router>get(Router.class).showCreateAccount("new.user@example.com", welcome);
        Activity create = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("new.user@example.com", ((FormField) create.findViewById(R.id.email)).getText());

        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("Newbie");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        JsonObject user = server.auth().userByEmail("new.user@example.com");
        assertNotNull("the server holds no user for the new email", user);
        assertEquals("Newbie", user.get("nickName").getAsString());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bralador.bralador.activities.SplashScreenActivity", next.getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void createAccountRefusesAShortNicknameAndCreatesNoUser() {
        Activity welcome = AppStart.startFromLauncher();
        KoinJavaComponent.<Router>get(Router.class).showCreateAccount("short@example.com", welcome);
        Activity create = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("ab");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        assertEquals(View.VISIBLE, create.findViewById(R.id.aca_error_view).getVisibility());
        assertNull(server.auth().userByEmail("short@example.com"));
    }

    @Test
    public void forgotPasswordRefusesAMalformedEmailThenShowsTheCheckInboxStepForTheSentMail() {
        Activity welcome = AppStart.startFromLauncher();
        KoinJavaComponent.<Router>get(Router.class).showForgotPassword("not-an-email", welcome);
        AppCompatActivity reset = (AppCompatActivity) AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        reset.findViewById(R.id.rst_btn_continue).performClick();
        AppStart.idle();
        assertEquals("The email address is badly formatted.", ShadowToast.getTextOfLatestToast());
        assertNull(reset.findViewById(R.id.cnf_tv_sub_title));

        ((FormField) reset.findViewById(R.id.email)).setText("member@example.com");
        reset.findViewById(R.id.rst_btn_continue).performClick();
        AppStart.idle();
        TextView confirm = reset.findViewById(R.id.cnf_tv_sub_title);
        assertNotNull("no check-inbox step", confirm);
        assertTrue(confirm.getText().toString().contains("member@example.com"));
        reset.findViewById(R.id.rst_btn_sign_up).performClick();
        assertTrue(reset.isFinishing());
    }
}
