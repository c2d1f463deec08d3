/*
 * Counts incoming messages on a button. Each increment raises an atomic count, shows singular or
 * plural text with that count, and makes the button visible. clear resets the count and hides the
 * button.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;

import java.util.concurrent.atomic.AtomicInteger;

public class NewMessageButton extends LinearLayout {

    /**
     * Atomic, so increments from several threads are not lost; the view calls themselves still
     * belong on the UI thread.
     */
    public final AtomicInteger newMessageCount = new AtomicInteger(0);
    public final TextView messageText;

    public NewMessageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.custom_view_new_message_button, this, true);

        messageText = findViewById(R.id.tvMainText);
    }

    public NewMessageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMessageButton(Context context) {
        this(context, null, 0);
    }

    public NewMessageButton(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle);
    }

    public final void incrementAndShow() {
        int count = newMessageCount.incrementAndGet();
        // Only a count of exactly 1 uses the singular format: 1 gives the singular string and 2
        // gives the plural one, both filled in with the count.
        int formatId = (count == 1) ? R.string.new_message_button_format : R.string.new_messages_button_format;
        String text = getContext().getString(formatId, count);
        messageText.setText(text);

        setVisibility(VISIBLE);
    }

    /**
     * Zeroes the count and hides the button, as when the list shows its newest message.
     */
    public final void clear() {
        newMessageCount.set(0);
        setVisibility(GONE);
    }

    /**
     * Replaces the text without changing the count; the next increment overwrites it.
     */
    public void setText(String text) {
        messageText.setText(text);
    }
}
