/*
 * Text view that turns a list of SpannedText entries into styled spans and routes link clicks to a
 * settable StringCallback. applySpans builds a SpannableString: image spans for icon types, and
 * for HTML URLs a clickable link, a colour and the type's own span. Other types get a colour and
 * the type's span, plus a clickable link when the type is clickable. It then sets the text with
 * LinkMovementMethod. The web and email auto-linking runs on setText, and each resulting URLSpan
 * is swapped: emails get a plain URLSpan, everything else a BraladorURLSpan. The view is also the
 * click target: tag clicks go to the callback's onError and URL clicks to its onMessage.
 */
package com.bralador.bralador.ui.views.customspantextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;

import logging.LogFacade;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks5.StringCallback;

import com.bralador.bralador.events.SpanTextClickListener;

import spans.ClickableLinkSpan;
import spans.NoOpSpanClickListener;

public class SpanTextView extends AppCompatTextView implements StringCallback, SpanTextClickListener {
    /**
     * Every constructor path sets this to a NoOpSpanClickListener, and the setter never stores
     * null, so the forwarding methods always have a callback.
     */
    public StringCallback clickListener;
    public final LogFacade logger;
    public final String tag;

    public SpanTextView(Context context) {
        this(context, null, 0);
    }

    @Override // app.callbacks5.StringCallback
    public final void onError(String text) {
        this.clickListener.onError(text);
    }

    @Override // app.callbacks5.StringCallback
    public final void onMessage(String text) {
        this.clickListener.onMessage(text);
    }

    @Override // com.bralador.bralador.events.SpanTextClickListener
    public final void onTagClicked(String tag) {
        // Tag clicks arrive as onError and URL clicks as onMessage, so a callback tells them apart
        // by which method fires.
        this.clickListener.onError(tag);
    }

    @Override // com.bralador.bralador.events.SpanTextClickListener
    public final void onUrlClicked(String url) {
        this.clickListener.onMessage(url);
    }

    public void setSpanTextClickListener(StringCallback stringCallback) {
        // A null argument keeps the current listener instead of clearing it.
        if (stringCallback != null) {
            this.clickListener = stringCallback;
        }
    }

    public SpanTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Entries carry start and end offsets into the text. An offset outside it makes setSpan throw;
     * the catch logs this, entries before it keep their spans and later ones get none. The text is
     * still set either way.
     */
    public void applySpans(String text, ArrayList entries) {
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        try {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                SpannedText spanEntry = (SpannedText) it.next();
                SpanTextViewType linkType = spanEntry.getType();
                String entryText = spanEntry.getTextToSpan();
                int end = spanEntry.getEnd();
                int start = spanEntry.getStart();
                if (linkType.isIcon()) {
                    Drawable drawable = getContext().getResources().getDrawable(spanEntry.getIcon());
                    // Icons use fixed 60 × 60 bounds whatever the text size, and ALIGN_BASELINE
                    // rests their bottom on the text baseline.
                    drawable.setBounds(0, 0, 60, 60);
                    spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A colour of 0 means no tint for icons. Other types always resolve their
                    // colour resource, and a failure there goes to the catch below.
                    if (linkType.getColor() != 0) {
                        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(linkType.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (linkType == SpanTextViewType.HTML_URL) {
                    // HTML URL entries give the link span getUnderlyingUrl, while other clickable
                    // types give it the visible entry text.
                    spannableString.setSpan(new ClickableLinkSpan(this, linkType, spanEntry.getUnderlyingUrl(), 0), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(linkType.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(linkType.getSpanType(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    if (linkType.isClickable()) {
                        spannableString.setSpan(new ClickableLinkSpan(this, linkType, entryText, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(linkType.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(linkType.getSpanType(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            this.logger.error(this.tag, "span got exception" + e.getMessage(), new Throwable[0]);
        }
        // setText applies the auto-link mask set in the constructor, which creates the URLSpans
        // handled below. LinkMovementMethod makes the clickable spans respond to taps.
        setText(spannableString);
        setMovementMethod(LinkMovementMethod.getInstance());
        // Replace auto-linked URL spans with the app's own link spans
        URLSpan[] urlSpans = ((SpannableString) getText()).getSpans(0, getText().length(), URLSpan.class);
        SpannableString currentText = (SpannableString) getText();
        for (URLSpan urlSpan : urlSpans) {
            int spanStart = currentText.getSpanStart(urlSpan);
            int spanEnd = currentText.getSpanEnd(urlSpan);
            // The old span is removed first so each range keeps a single link span, the one set
            // below, at the same start and end.
            currentText.removeSpan(urlSpan);
            // Email matches keep a plain URLSpan, and everything else goes to the click listener.
            if (Patterns.EMAIL_ADDRESS.matcher(currentText.subSequence(spanStart, spanEnd).toString()).matches()) {
                currentText.setSpan(new URLSpan(urlSpan.getURL()), spanStart, spanEnd, 0);
            } else {
                currentText.setSpan(new BraladorURLSpan(urlSpan.getURL()), spanStart, spanEnd, 0);
            }
        }
    }

    public SpanTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.tag = "SpanTextView";
        // The logger comes from the global Koin container at construction, so Koin must be started
        // before this view is created.
        this.logger = (LogFacade) KoinJavaComponent.get(LogFacade.class);
        this.clickListener = new NoOpSpanClickListener();
        // Subclasses reset this mask right after calling this constructor.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
    }
}
