/*
 * Describes one styled segment of text: its range, its text or icon, its SpanTextViewType, and an
 * optional underlying URL. The constructors differ in which of these they set. Fields left unset
 * keep Java defaults (start and end 0, icon 0, strings null), and every getter returns them as
 * they are.
 */
package com.bralador.bralador.ui.views.customspantextview;

public class SpannedText {

    private int start;
    private int end;
    private String textToSpan;

    private SpanTextViewType type;
    private int icon;
    private String underlyingUrl;

    /**
     * start and end are stored unchecked, so callers must keep them within the target text and
     * keep start no greater than end.
     */
    public SpannedText(int start, int end, String textToSpan, SpanTextViewType type) {
        this.start = start;
        this.end = end;
        this.textToSpan = textToSpan;
        this.type = type;
    }

    /**
     * The type is always HTML_URL. textToSpan is what is shown, and url is kept apart for the
     * click.
     */
    public SpannedText(int start, int end, String textToSpan, String url) {
        this.start = start;
        this.end = end;
        this.textToSpan = textToSpan;
        this.underlyingUrl = url;
        this.type = SpanTextViewType.HTML_URL;
    }

    /**
     * Leaves start and end at 0, so the caller must find where textToSpan falls.
     */
    public SpannedText(String textToSpan, SpanTextViewType type) {
        this.textToSpan = textToSpan;
        this.type = type;

    }

    public SpannedText(int start, int end, int icon, SpanTextViewType type) {
        this.start = start;
        this.end = end;
        this.icon = icon;
        this.type = type;
    }

    /**
     * Uses a single space as the text, so the icon has one character to sit on.
     */
    public SpannedText(int icon, SpanTextViewType type) {
        this.icon = icon;
        this.type = type;
        this.textToSpan = " ";
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getTextToSpan() {
        return textToSpan;
    }

    public SpanTextViewType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getUnderlyingUrl() {
        return underlyingUrl;
    }
}
