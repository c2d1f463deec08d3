/*
 * Runs sign-up and sign-in flows from a clean launcher start, each against a fresh stub server
 * whose auth, profiles, goals and communities data the test seeds first. `@Before` stops any
 * global Koin context, fixes the device id, pauses the choreographer, and points the app at the
 * server. `@After` undoes this in reverse. Private helpers chain from the Welcome screen to the
 * login-method sheet, the email step and the create-account screen, so that each test starts where
 * its flow begins. The Robolectric runner does not launch started activities itself. Each step
 * therefore reads the queued intent from the application's shadow and starts it through
 * `AppStart`, then asserts on both the server's stored data and the UI.
 */
package com.bralador.bralador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.activities.EmailLoginActivity;
import com.bralador.bralador.config.BraladorApplication;
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;
import com.bralador.bralador.ui.views.AgeRestrictionDialog;
import com.bralador.bralador.ui.views.CustomLoginButton;
import com.bralador.bralador.ui.views.FormField;
import com.bralador.bralador.config.TestBraladorApplication;
import com.bralador.stubs.server.StubServer;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

/**
 * Sign-up jobs from the launcher on a clean install (Welcome screen): the access code sheet,
 * account creation for a new email, password reset and phone sign-up, each against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BraladorApplication.class)
@LazyApplication(LazyLoad.ON)
public class SignUpTest {

    /**
     * A new server for each test, started in `startServer` and stopped in `stopServer`.
     */
    private StubServer server;

    @Before
    public void startServer() throws IOException {
        // Clears any global Koin context left in this JVM by an earlier test before the
        // application is created again.
        GlobalContext.INSTANCE.stopKoin();
        // A fixed Android ID gives every run the same device identifier.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "sign-up-device");
        // Pauses Robolectric's choreographer, so frames are not driven automatically during the
        // flows.
        ShadowChoreographer.setPaused(true);
        server = new StubServer().start();
        // Must be written before any launch, so the app sends its requests to this test's server;
        // the trailing slash is appended to the base URL.
        AppStart.writeDevSetting(server.baseUrl() + "/");
    }

    @After
    public void stopServer() {
        // Teardown runs in this order: the realtime connection is closed while the server still
        // runs, the server is stopped, the Koin context is cleared, and the event buses are
        // dropped so this test's subscribers do not reach the next test.
        TestBraladorApplication.disconnectRealtime();
        server.stop();
        GlobalContext.INSTANCE.stopKoin();
        SignedInStart.dropEventBuses();
    }

    @Test
    public void accessCodeFromWelcomeRefusesAnUnknownCodeAndAcceptsAKnownOneWhoseCampaignTheSignUpJoins() {
        // The code is stored in upper case.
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
        // Once a code is accepted, the sheet is gone from the fragment manager.
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("AccessCodeBottomSheetFragment"));

        // The new account signed up afterwards belongs to the code's campaign.
        Activity create = createAccountScreen("invited@example.com");
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("Invited");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        // This sign-up comes after the code was accepted, and the created user's `targetLink` must
        // carry the code's campaign link.
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();
        assertEquals("https://example.com/campaign",
                server.auth().userWith("email", "invited@example.com").get("targetLink").getAsString());
    }

    @Test
    public void newEmailCreatesTheAccountWithItsNicknameAndStartsTheOnboarding() {
        Activity create = createAccountScreen("new.user@example.com");
        // The create-account screen arrives with the email typed on the email step already filled
        // in.
        assertEquals("new.user@example.com", ((FormField) create.findViewById(R.id.email)).getText());
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("Newbie");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        JsonObject user = server.auth().userWith("email", "new.user@example.com");
        assertNotNull("the server holds no user for the new email", user);
        assertEquals("Newbie", user.get("nickName").getAsString());
        // The create screen finishes, and following its start must land on the onboarding, because
        // this user has no journey on the server.
        assertTrue(create.isFinishing());
        // The launcher takes the new user, whom the server has not onboarded, to the onboarding.
        Activity shown = AppStart.followStarts(create);
        assertEquals("com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity", shown.getClass().getName());
    }

    @Test
    public void serverAsksForThePreOnboardingScreenBeforeTheOnboarding() {
        // Configures the server to ask for the pre-onboarding screen with this title, text and
        // button label.
        server.auth().setPreTimelineScreen("Welcome aboard", "Your team's code is ready", "Let's go");
        Activity create = createAccountScreen("team.member@example.com");
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("Member");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        Activity pre = AppStart.followStarts(create);
        assertEquals("Welcome aboard", ((TextView) pre.findViewById(R.id.pre_on_boarding_title)).getText().toString());
        // The button's start is only read from the queue, not launched, to check that it targets
        // the onboarding.
        pre.findViewById(R.id.pre_on_boarding_cta).performClick();
        assertEquals("com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the launcher's Welcome, Log in and the login-method sheet's method; returns what it starts. */
    private static Intent loginMethod(int methodId) {
        // The method's click starts its screen through the application, so the next queued intent
        // is that screen; it is null if nothing was started.
        welcomeChoosing(methodId);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The launcher's Welcome after Log in and the login-method sheet's method. */
    private static AppCompatActivity welcomeChoosing(int methodId) {
        AppCompatActivity welcome = (AppCompatActivity) AppStart.startFromLauncher();
        welcome.findViewById(R.id.bt_start_login).performClick();
        AppStart.idle();
        Fragment sheet = welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet");
        assertNotNull("no login-method sheet", sheet);
        // The method buttons live inside the sheet's own view, not in the activity's hierarchy.
        sheet.requireView().findViewById(methodId).performClick();
        return welcome;
    }

    /** The launcher's Welcome once the server's registration data is in (asked for after 4 s without any). */
    private static AppCompatActivity welcomeWithRegistrationData() {
        AppCompatActivity welcome = (AppCompatActivity) AppStart.startFromLauncher();
        // Advances the main looper's clock by 4 s so the delayed fetch of registration data is
        // posted, then lets it complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppStart.idle();
        return welcome;
    }

    /** Welcome's Log in while the server's registration config asks for the age dialog; returns the dialog. */
    private static AgeRestrictionDialog ageDialogOnLogIn(AppCompatActivity welcome) {
        welcome.findViewById(R.id.bt_start_login).performClick();
        AppStart.idle();
        // With the age check on, Log in shows the dialog in place of the sheet; the next line
        // asserts that the sheet did not open.
        assertTrue("no age dialog", ShadowDialog.getLatestDialog() instanceof AgeRestrictionDialog);
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet"));
        return (AgeRestrictionDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ageDialogComesBeforeTheLoginMethodsAndOver17OpensThemForGood() {
        // Set before launch, so the fetched registration data turns the age dialog on.
        server.auth().registrationConfig().addProperty("show17PlusDialog", true);
        AppCompatActivity welcome = welcomeWithRegistrationData();
        AgeRestrictionDialog age = ageDialogOnLogIn(welcome);
        // OK is the over-17 answer.
        age.findViewById(R.id.tvOkButton).performClick();
        AppStart.idle();
        assertFalse(age.isShowing());
        Fragment sheet = welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet");
        assertNotNull("over 17 opened no login-method sheet", sheet);
        ((DialogFragment) sheet).dismiss();
        AppStart.idle();
        welcome.findViewById(R.id.bt_start_login).performClick();
        AppStart.idle();
        assertNotNull(welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet"));
        // The reopened sheet's dialog is now the latest dialog, so a latest dialog that is an age
        // dialog would mean the age question was shown again.
        assertFalse("the age dialog came again", ShadowDialog.getLatestDialog() instanceof AgeRestrictionDialog);
    }

    @Test
    public void under17GetsTheSorryMessageNoLoginMethodsAndTheSameAnswerNextTime() {
        server.auth().registrationConfig().addProperty("show17PlusDialog", true);
        AppCompatActivity welcome = welcomeWithRegistrationData();
        AgeRestrictionDialog age = ageDialogOnLogIn(welcome);
        // The No answer switches the dialog to the sorry title and hides the No button.
        age.findViewById(R.id.tvNoButton).performClick();
        assertEquals(welcome.getString(R.string.we_are_sorry_title), ((TextView) age.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, age.findViewById(R.id.tvNoButton).getVisibility());
        // OK on the sorry step only closes the dialog and opens no login sheet.
        age.findViewById(R.id.tvOkButton).performClick();
        AppStart.idle();
        assertFalse(age.isShowing());
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet"));
        // The next Log in shows the dialog again, already at the sorry title, so the under-17
        // answer persists.
        AgeRestrictionDialog again = ageDialogOnLogIn(welcome);
        assertEquals(welcome.getString(R.string.we_are_sorry_title), ((TextView) again.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void googleSignInOfANewAccountSignsItInOnTheServerAndStartsTheOnboarding() {
        AppCompatActivity welcome = welcomeChoosing(R.id.googleLogin);
        // The picker launch is recorded both on the activity and on the application; the assertion
        // compares the two and also drains the application queue.
        ShadowActivity.IntentForResult picker = shadowOf(welcome).getNextStartedActivityForResult();
        assertNotNull("Google opened no account picker", picker);
        assertEquals(picker.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The user picks an account on Google's picker, which answers the welcome screen.
        shadowOf(welcome).receiveResult(picker.intent, Activity.RESULT_OK,
                GoogleSignIn.chosenAccount(picker.intent, "gabe@example.com", "Gabe"));
        // Idles until the app queues a start after sign-in, with a 30 s wall-clock cap; on timeout
        // the assertions below fail instead of the loop hanging.
        long end = System.currentTimeMillis() + 30_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            AppStart.idle();
        }

        JsonObject user = server.auth().userWith("email", "gabe@example.com");
        assertNotNull("the server holds no user for the Google account", user);
        // A Google sign-in must be stored with "google.com" as its provider and the account's
        // display name as its nickname.
        assertEquals("google.com", user.get("provider").getAsString());
        assertEquals("Gabe", user.get("nickName").getAsString());
        assertEquals("com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainActivity",
                AppStart.followStarts(welcome).getClass().getName());
    }

    @Test
    public void loginSheetShowsTheServersSupportContactAndOpensItsTermsAndSupportMail() {
        // Overrides only the terms link; this test sets no support address, so the address the
        // sheet shows comes from the server's registration config as it is.
        server.auth().registrationConfig().addProperty("tosUrl", "https://example.com/terms-v2");
        AppCompatActivity welcome = welcomeWithRegistrationData();
        welcome.findViewById(R.id.bt_start_login).performClick();
        AppStart.idle();
        View sheet = welcome.getSupportFragmentManager().findFragmentByTag("LoginBottomSheet").requireView();
        TextView supportEmail = sheet.findViewById(R.id.almTechSupportEmail);
        assertEquals("support@example.com", supportEmail.getText().toString());

        // The terms text opens the configured link as a VIEW intent.
        sheet.findViewById(R.id.almTermsText).performClick();
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://example.com/terms-v2", terms.getDataString());
        // The support address opens a SENDTO mailto intent with the subject "Support".
        supportEmail.performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** From the launcher's Welcome, the email login: the typed email, next; returns what that starts. */
    private static Intent emailStep(String email) {
        EmailLoginActivity login = (EmailLoginActivity) AppStart.start(loginMethod(R.id.emailLogin));
        // `isUser` is the email step's next button, and the next queued start is the screen chosen
        // for that email.
        login.binding.email.setText(email);
        login.binding.isUser.performClick();
        AppStart.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The email login's next step for an email that no account holds: the create-account screen. */
    private static Activity createAccountScreen(String email) {
        Intent next = emailStep(email);
        // The email step started nothing.
        assertNotNull("next opened nothing for a new email", next);
        return AppStart.start(next);
    }

    @Test
    public void emailStepRefusesAMalformedEmailAndSendsAnEmailOfAnotherProviderToAccountExistsWhichSignsInWithIt() {
        // The email already belongs to a Google account in the profiles, which sends the email
        // step to the account-exists screen.
        server.profiles().addUser("g-user", "Gina");
        server.profiles().user("g-user").addProperty("email", "gina@example.com");
        server.profiles().user("g-user").addProperty("provider", "google.com");
        EmailLoginActivity login = (EmailLoginActivity) AppStart.start(loginMethod(R.id.emailLogin));
        // Tries a blank email and one with no top-level domain. Each must show the toast, start
        // nothing and keep the password field hidden.
        for (String malformed : new String[]{" ", "ana@example"}) {
            login.binding.email.setText(malformed);
            login.binding.isUser.performClick();
            AppStart.idle();
            assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(View.GONE, login.binding.password.getVisibility());
        }
        // The capital G still matches the stored lower-case email.
        login.binding.email.setText("Gina@example.com");
        login.binding.isUser.performClick();
        AppStart.idle();
        Activity exists = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("com.bralador.bralador.activities.AccountExistsActivity", exists.getClass().getName());
        // The account-exists screen offers the provider that holds the email, which here is
        // Google.
        assertEquals(AuthProvider.GOOGLE, ((CustomLoginButton) exists.findViewById(R.id.loginButton)).getAuthProvider());
        exists.findViewById(R.id.loginButton).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(exists).getNextStartedActivityForResult();
        assertNotNull("the login button opened no account picker", picker);
        // Drains the application's copy of the picker start, as in the sign-up test above.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(exists).receiveResult(picker.intent, Activity.RESULT_OK,
                GoogleSignIn.chosenAccount(picker.intent, "gina@example.com", "Gina"));
        long end = System.currentTimeMillis() + 30_000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            AppStart.idle();
        }
        // After the Google sign-in the app goes through the splash screen, and the account-exists
        // screen finishes.
        assertEquals("com.bralador.bralador.activities.SplashScreenActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exists.isFinishing());
    }

    @Test
    public void createAccountRefusesAShortNicknameAndCreatesNoUser() {
        Activity create = createAccountScreen("short@example.com");
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("ab");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        assertEquals(View.VISIBLE, create.findViewById(R.id.aca_error_view).getVisibility());
        // A refused form sends nothing, so no user exists for the email.
        assertNull(server.auth().userWith("email", "short@example.com"));
    }

    @Test
    public void forgotPasswordRefusesAMalformedEmailThenShowsTheCheckInboxStepForTheSentMail() {
        // The email typed here is malformed.
        Activity login = AppStart.start(loginMethod(R.id.emailLogin));
        ((FormField) login.findViewById(R.id.email)).setText("not-an-email");
        login.findViewById(R.id.forgotPassword).performClick();
        AppCompatActivity reset = (AppCompatActivity) AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Continue on the reset screen must raise the badly-formatted toast. The check-inbox
        // subtitle view is not in the hierarchy until a reset mail is sent.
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
        // The sign-up button on that step closes the reset screen.
        reset.findViewById(R.id.rst_btn_sign_up).performClick();
        assertTrue(reset.isFinishing());
    }

    @Test
    public void phoneSignInOfANewNumberTakesTheSentCodeAsksForTheNameAndCreatesTheUser() {
        Activity number = AppStart.start(loginMethod(R.id.phoneLogin));
        CountryCodePicker ccp = number.findViewById(R.id.ccp);
        // With country code 1, the national number "12" is too short. It must show the error and
        // start nothing.
        ccp.setCountryForPhoneCode(1);
        ((EditText) number.findViewById(R.id.etPhone)).setText("12");
        number.findViewById(R.id.fabNext).performClick();
        AppStart.idle();
        assertEquals(View.VISIBLE, number.findViewById(R.id.tv_aln_error).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) number.findViewById(R.id.etPhone)).setText("2025550123");
        number.findViewById(R.id.fabNext).performClick();
        AppStart.idle();
        // The code screen: a wrong code is refused, the code sent to the number signs it in.
        Activity code = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EditText pin = code.findViewById(R.id.etPinView);
        // The wrong code is chosen to differ from the sent code: "111111" if the sent code is
        // "000000", otherwise "000000".
        pin.setText("000000".equals(PhoneAuthProvider.sentCode("+12025550123")) ? "111111" : "000000");
        // The Done action submits the code, as the keyboard's Done key would.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.idle();
        assertEquals(View.VISIBLE, code.findViewById(R.id.tvWrongCode).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The real sent code passes and leads to the name screen, whose sign-up creates the user.
        pin.setText(PhoneAuthProvider.sentCode("+12025550123"));
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.idle();
        Activity name = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) name.findViewById(R.id.et_alp_nick_name)).setText("Caller");
        name.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();

        JsonObject user = server.auth().userWith("nickName", "Caller");
        assertNotNull("the server holds no user for the phone sign-up", user);
        // A phone sign-up must be stored with "phone" as its provider and then go through the
        // splash screen.
        assertEquals("phone", user.get("provider").getAsString());
        assertEquals("com.bralador.bralador.activities.SplashScreenActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneCodeScreenTryAgainSendsANewCodeWhichSignsTheNumberInInsteadOfTheFirst() {
        Activity number = AppStart.start(loginMethod(R.id.phoneLogin));
        ((CountryCodePicker) number.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        ((EditText) number.findViewById(R.id.etPhone)).setText("2025550124");
        number.findViewById(R.id.fabNext).performClick();
        AppStart.idle();
        Activity code = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Reads the first code before Try again, because `sentCode` afterwards gives the number's
        // newer code.
        String first = PhoneAuthProvider.sentCode("+12025550124");
        code.findViewById(R.id.tvTryAgain).performClick();
        AppStart.idle();
        // Try again must confirm with the "Code sent" toast.
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        // The first code no longer signs in; the one sent again does.
        EditText pin = code.findViewById(R.id.etPinView);
        pin.setText(first);
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.idle();
        // The first code is refused once a new code has been sent.
        assertEquals(View.VISIBLE, code.findViewById(R.id.tvWrongCode).getVisibility());
        pin.setText(PhoneAuthProvider.sentCode("+12025550124"));
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppStart.idle();
        assertEquals("com.bralador.bralador.activities.PhoneLoginEnterNameActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserGoesThroughTheOnboardingStepsAndTheNotificationStepToTheMainScreen() {
        // Seeds one community and one life challenge with two goals and two steps, all under the
        // id "lc-care" that ties them together.
        server.communities().addCommunity("lc-care", "room-care", "Caregivers", "For those who care");
        server.goals().addLifeChallenge("lc-care", "Caregiving", "goal-sleep", "Sleep better", "goal-help", "Ask for help");
        server.goals().setSteps("lc-care", "step-1", "Diagnosis", "step-2", "Treatment");
        Activity create = createAccountScreen("onboard.me@example.com");
        ((FormField) create.findViewById(R.id.ff_aca_nick_name)).setText("Onboarder");
        ((FormField) create.findViewById(R.id.password)).setText("secret1");
        create.findViewById(R.id.signUpButton).performClick();
        AppStart.idle();
        // The new user's server id, used to check the journey, membership and goals that the
        // onboarding writes.
        String uid = server.auth().userWith("email", "onboard.me@example.com").get("id").getAsString();
        AppCompatActivity onboarding = (AppCompatActivity) AppStart.followStarts(create);

        // All communities: the server's community, tapped.
        tapRow(onboarding, R.id.rv_communities, 0, 0);
        // My journey: the community's life challenge steps; the first marked as been there, then next.
        tapRow(onboarding, R.id.rv_challenges, 0, R.id.liesBeenThereTv);
        onboarding.findViewById(R.id.eccNextBtn).performClick();
        AppStart.idle();
        // Next must save the journey for "lc-care" and join the user to its community room.
        assertEquals("lc-care", server.goals().journeys(uid).get(0).get("lifeChallengeId").getAsString());
        assertTrue(server.communities().isMember("room-care", uid));
        // My goals: the life challenge's goals; the second chosen, then continue.
        tapRow(onboarding, R.id.rv_goals, 1, 0);
        onboarding.findViewById(R.id.bt_next).performClick();
        AppStart.idle();
        assertEquals("goal-help", server.goals().userGoals(uid).get(0).get("goalId").getAsString());

        // The step after the goals is started through the application, and its continue button
        // starts the notification step.
        Activity last = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        last.findViewById(R.id.obavlContinueBtn).performClick();
        Activity permission = AppStart.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Turn on asks the system; until it answers the step stays.
        permission.findViewById(R.id.anp_bt_allow).performClick();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(permission.isFinishing());
        // With the permission granted, a second Allow moves on to the main screen and finishes the
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        permission.findViewById(R.id.anp_bt_allow).performClick();
        AppStart.idle();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.bralador.bralador.activities.MainNavActivity", main.getComponent().getClassName());
        assertTrue(permission.isFinishing());
        AppStart.start(main);
        // The next start of the app goes to the main screen: the server has the journey the onboarding chose.
        assertEquals("com.bralador.bralador.activities.MainNavActivity", AppStart.startFromLauncher().getClass().getName());
    }

    @Test
    public void emailLoginWithAWrongPasswordShowsTheErrorAndStaysOnTheScreen() {
        // Creates a user with this email and password on the server.
        server.addAccount("member@example.com", "secret-1");
        EmailLoginActivity login = (EmailLoginActivity) AppStart.start(loginMethod(R.id.emailLogin));
        login.binding.email.setText("member@example.com");
        login.binding.isUser.performClick();
        login.binding.password.setText("not-the-password");
        login.binding.signIn.performClick();
        AppStart.idle();
        assertNotNull("no error shown", ShadowToast.getTextOfLatestToast());
        // After the refused password the sign-in button is enabled again, nothing is started, and
        // the screen stays open.
        assertTrue(login.binding.signIn.isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Binds the list's row at this position through its own adapter and taps it (or its view with childId). */
    private static void tapRow(Activity activity, int listId, int position, int childId) {
        RecyclerView list = activity.findViewById(listId);
        assertNotNull("no list " + activity.getResources().getResourceEntryName(listId), list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Fails when the list has too few rows; position 1 needs at least two rows.
        assertTrue("the list shows no row " + position, adapter.getItemCount() > position);
        // Builds and binds a fresh holder from the list's adapter, so the row need not be laid out
        // on screen.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        (childId == 0 ? row.itemView : row.itemView.findViewById(childId)).performClick();
        AppStart.idle();
    }
}
