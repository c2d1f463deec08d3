/*
 * Robolectric tests for the on-boarding and chat custom views: FormField, the placeholder and span
 * text views, and OnBoardingErrorView. ViewDependencies is started before the themed Activity is
 * built and stopped after each test. Each test builds a view directly with that activity, drives
 * it through setters, attributes, focus, touch or span clicks, and then reads the resulting text,
 * spans or visibilities.
 */
package com.bralador.bralador.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.databinding.ViewDependencies;
import com.bralador.bralador.ui.views.customspantextview.PlaceholderSpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.callbacks5.StringCallback;

/** The custom views of the on-boarding and chat screens doing their jobs. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Started before the activity is built, so views created afterwards find their
        // dependencies.
        ViewDependencies.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        ViewDependencies.stop();
    }

    @Test
    public void formFieldReadsItsAttributesByIndex() {
        // The attribute set is built in code, so FormField reads these values from attrs and not
        // from XML. The type value "2" is expected to give a text password input.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ffTitleValue, "Password")
                .addAttribute(R.attr.ffType, "2")
                .addAttribute(R.attr.ffTextValue, "  secret  ")
                .addAttribute(R.attr.ffContentDescription, "password field")
                .build();
        FormField field = new FormField(activity, attrs);

        assertEquals("Password", ((TextView) field.findViewById(R.id.title)).getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                field.getEditText().getInputType());
        assertEquals("password field", field.getEditText().getContentDescription());
        // The text is given padded with spaces, and getText returns it trimmed.
        assertEquals("secret", field.getText());
    }

    @Test
    public void formFieldShowsItsClearIconOnFocusAndClearsOnTap() {
        FormField field = new FormField(activity, null);
        // Attaching the field to the window lets it take focus below.
        activity.setContentView(field);
        field.setText("typed");
        TextView shadow = field.findViewById(R.id.shadowTextField);
        // Index 2 of getCompoundDrawables is the right-hand drawable; it stays empty until the
        // field has focus.
        assertNull(shadow.getCompoundDrawables()[2]);

        field.requestFocus(View.FOCUS_DOWN, null);
        assertNotNull(shadow.getCompoundDrawables()[2]);

        // The x position is the shadow view's right edge, so the release lands on the clear icon;
        // the touch goes to the EditText (downTime 0, eventTime 0, y 0, meta 0).
        float x = shadow.getRight();
        field.getEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 0, 0));
        assertEquals("", field.getText());
    }

    @Test
    public void placeholderIsReplacedAndStyledAtItsNewPlace() {
        PlaceholderSpanTextView view = new PlaceholderSpanTextView(activity);
        ArrayList<SpannedText> entries = new ArrayList<>();
        entries.add(new SpannedText("Bob", SpanTextViewType.UserName));
        // "{userName}" becomes "Bob", so the colour span runs from 3 (the length of "Hi ") to 6.
        view.applySpans("Hi {userName}, welcome", entries);

        Spanned text = (Spanned) view.getText();
        assertEquals("Hi Bob, welcome", text.toString());
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colors.length);
        assertEquals(3, text.getSpanStart(colors[0]));
        assertEquals(6, text.getSpanEnd(colors[0]));
    }

    @Test
    public void anEarlierPlaceholderReplacedLaterMovesTheSpansAfterIt() {
        PlaceholderSpanTextView view = new PlaceholderSpanTextView(activity);
        ArrayList<SpannedText> entries = new ArrayList<>();
        // The date is replaced first, at 21–24. Replacing "{userName}" (10 chars) with "Bob" then
        // shortens the text by 7, so the date's span must move to 14–17.
        entries.add(new SpannedText("Mon", SpanTextViewType.Date));
        entries.add(new SpannedText("Bob", SpanTextViewType.UserName));
        view.applySpans("{userName} joined on {date}", entries);

        Spanned text = (Spanned) view.getText();
        assertEquals("Bob joined on Mon", text.toString());
        assertEquals(1, text.getSpans(0, 3, ForegroundColorSpan.class).length);
        assertEquals(1, text.getSpans(14, 17, ForegroundColorSpan.class).length);
    }

    @Test
    public void tagAndLinkClicksReachTheListener() {
        SpanTextView view = new SpanTextView(activity);
        List<String> calls = new ArrayList<>();
        view.setSpanTextClickListener(new StringCallback() {
            // As the recorded prefixes show, the listener receives link clicks through onMessage
            // and tag clicks through onError.
            @Override
            public void onMessage(String msg) {
                calls.add("url " + msg);
            }

            @Override
            public void onError(String error) {
                calls.add("tag " + error);
            }
        });
        ArrayList<SpannedText> entries = new ArrayList<>();
        // Spans are given by their ranges in the final text: the tag at 3–7 and the link at 8–12.
        entries.add(new SpannedText(3, 7, "@bob", SpanTextViewType.TAG));
        entries.add(new SpannedText(8, 12, "site", "https://example.org/a"));
        view.applySpans("hi @bob site", entries);

        Spanned text = (Spanned) view.getText();
        // The ClickableSpans are fetched from inside each range and clicked directly, without any
        // touch handling.
        text.getSpans(3, 4, ClickableSpan.class)[0].onClick(view);
        text.getSpans(9, 10, ClickableSpan.class)[0].onClick(view);
        assertEquals(List.of("tag @bob", "url https://example.org/a"), calls);
    }

    @Test
    public void errorViewShowsPhoneAndErrorCaseOnlyWhenSet() {
        OnBoardingErrorView view = new OnBoardingErrorView(activity);
        View phone = view.findViewById(R.id.bt_error_phone_login);
        // The phone button is GONE until setPhone supplies a number.
        assertEquals(View.GONE, phone.getVisibility());
        view.setPhone("123");
        assertEquals(View.VISIBLE, phone.getVisibility());

        // The error case is hidden first, so the assertions below show that setting a message
        // makes its text and left border visible again.
        view.setErrorCaseVisibility(View.GONE);
        view.setErrorCaseMsg("No account");
        TextView errorText = view.findViewById(R.id.tv_error_title2);
        assertEquals("No account", errorText.getText().toString());
        assertEquals(View.VISIBLE, errorText.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_left_border).getVisibility());

        // A one-element array lets the lambda set the flag, since Java lambdas can only capture
        // effectively final locals.
        boolean[] closed = {false};
        view.setOnCloseListener(() -> {
            closed[0] = true;
            // The listener is a Kotlin function returning Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        view.findViewById(R.id.iv_error_close).performClick();
        assertTrue(closed[0]);
    }
}
