/*
 * Packs four unrelated four-argument callbacks into one ContentRenderer, chosen by the action code
 * given at construction. Action 0 starts email sign-up on the activity's view model, 1 renders one
 * lazy-list item through a composable lambda, 2 resolves a font to an Android Typeface, and any
 * other code builds an SQLiteCursor for a bound query. The types of target and of p0 to p3 differ
 * per case, so a caller must pair the action with matching arguments or a ClassCastException
 * follows.
 */
package emailregistration;

import app.analytics.events.SignUpButtonEvent;

import app.community.ui.ErrorLogHandler;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import analytics.AnalyticsManager;
import analytics.EventSink;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.ViewModelKt;

import app.ui.holder.ComponentHolder;

import com.bralador.bralador.managers.server.auth.models.SignUpParams;
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity;

import coroutines.CoroutineLauncher;

import flow.MutableLiveState;

import font.FontLoadRequest;
import font.FontLoader;
import font.FontResolver;
import font.FontResult;
import font.FontSource;
import font.FontStyle;
import font.FontSynthesis;
import font.FontWeight;

import java.util.Objects;

import kotlin.Unit;

import paragraph.TypefaceState;

import render.ContentRenderer;

import sqlite.SqlQuery;
import sqlite.framework.QueryProgram;

public final class RegistrationActionLambda implements ContentRenderer {
    public final int action;
    public final Object target;

    public RegistrationActionLambda(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object render(Object p0, Object p1, Object p2, Object p3) {
        int action = this.action;
        int two = 2;
        Object targetValue = target;
        switch (action) {
            case 0:
                EmailRegistrationActivity activity = (EmailRegistrationActivity) targetValue;
                String firstName = (String) p0;
                String lastName = (String) p1;
                String email = (String) p2;
                String password = (String) p3;
                int activityConstant = EmailRegistrationActivity.FLAGS;
                // lastName, email and password are null-checked through getClass(), which throws
                // NullPointerException on null; firstName is not checked.
                lastName.getClass();
                email.getClass();
                password.getClass();
                PrivacyConfirmViewModel viewModel = activity.getViewModel();
                // The activity's signUpParams are read once here and handed to the coroutine
                // together with the four field values.
                SignUpParams currentCredentials = activity.signUpParams;
                viewModel.getClass();
                EventSink eventSender = viewModel.eventSender;
                SignUpButtonEvent signUpButton = SignUpButtonEvent.signUpButton;
                ((AnalyticsManager) eventSender).logEventWithProperties(signUpButton);
                MutableLiveState showFirstDialogState = viewModel.showFirstDialogState;
                Boolean trueValue = Boolean.TRUE;
                showFirstDialogState.getClass();
                // Shows the first dialog, hides the second and resets privacy acceptance to false,
                // so each sign-up attempt starts with acceptance cleared.
                showFirstDialogState.setValue(null, trueValue);
                viewModel.showSecondDialogState.postValue(Boolean.FALSE);
                MutableLiveState privacyAcceptedState = viewModel.privacyAcceptedState;
                privacyAcceptedState.getClass();
                privacyAcceptedState.setValue(null, Boolean.FALSE);
                // Runs the i1_2 block in the view model's scope with the field values and
                // credentials, with an ErrorLogHandler for the same view model as the second
                // argument.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ErrorLogHandler(viewModel), null, new i1_2(viewModel, email, password, lastName, currentCredentials, firstName, null), 2);
                return Unit.INSTANCE;
            case 1:
                composable.ComposableLambda lambda = (composable.ComposableLambda) targetValue;
                lazylist.LazyItemScope lazyItem = (lazylist.LazyItemScope) p0;
                ((Integer) p1).getClass();
                runtime.Composer composer = (runtime.Composer) p2;
                int changed = (Integer) p3;
                // When bits 2 and 4 of changed are both clear, the composer is asked whether
                // lazyItem changed, and 4 or 2 is added to record the answer; for example, changed
                // 0 with an unchanged item becomes 2.
                if ((changed & 6) == 0) {
                    changed |= ((runtime.ComposerImpl) composer).changed(lazyItem) ? 4 : two;
                }
                // Example: with changed 2, 2 & 131 is 2, not 130, so shouldRun is true; it is
                // false only when the masked bits equal exactly 130.
                boolean shouldRun = (changed & 131) != 130;
                int groupChanged = changed & 1;
                runtime.ComposerImpl impl = (runtime.ComposerImpl) composer;
                if (impl.shouldExecute(groupChanged, shouldRun)) {
                    // Only the lazyItem bits (changed & 14) are forwarded with the composer; p1 is
                    // cast and null-checked but not passed on.
                    lambda.invoke(lazyItem, impl, Integer.valueOf(changed & 14));
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                TypefaceState typefaceState = (TypefaceState) targetValue;
                FontSource fontSource = (FontSource) p0;
                FontWeight fontWeight = (FontWeight) p1;
                FontStyle fontStyle = (FontStyle) p2;
                FontSynthesis fontSynthesis = (FontSynthesis) p3;
                FontResolver loader = typefaceState.fontResolver;
                int styleValue = fontStyle.value;
                int synthesisValue = fontSynthesis.value;
                // Style and synthesis go in as their raw int values; anything returned that is not
                // a FontResult takes the chaining path below.
                FontLoadRequest request = ((FontLoader) loader).resolve(fontSource, fontWeight, styleValue, synthesisValue);
                Typeface typeface;
                if (!(request instanceof FontResult)) {
                    // Chain the pending result in front of the earlier ones
                    Object resolved = (typefaceState.typefaceChain = new ComponentHolder(request, typefaceState.typefaceChain)).tertiary;
                    // The Typeface is taken from the new holder's tertiary field, and getClass()
                    // makes a null there throw NullPointerException.
                    resolved.getClass();
                    typeface = (Typeface) resolved;
                } else {
                    // A FontResult already carries the Typeface in value, and typefaceChain is
                    // left unchanged on this path.
                    Object value = ((FontResult) request).value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                return typeface;
            default:
                SqlQuery query = (SqlQuery) targetValue;
                SQLiteDatabase db = (SQLiteDatabase) p0;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p1;
                String editTable = (String) p2;
                SQLiteQuery sqliteQuery = (SQLiteQuery) p3;
                // The query's arguments are bound into a QueryProgram around the SQLiteQuery
                // before the cursor is built; requireNonNull throws NullPointerException for a
                // null query, and db (p0) is not used.
                query.bindTo(new QueryProgram(Objects.requireNonNull(sqliteQuery)));
                return new SQLiteCursor(driver, editTable, sqliteQuery);
        }
    }
}
