/*
 * Holds the display settings for one kind of span: color, underline, placeholder token, icon flag
 * and whether taps count.
 */
package com.bralador.bralador.ui.views.customspantextview;

public class SpanTextStyle {
    public boolean underline;
    public int color;
    public String placeholder;
    public boolean isIcon;
    public boolean isClickable;

    /**
     * Only this constructor marks the style clickable. It is used for styled text with no
     * placeholder, such as tags, links and bold runs.
     */
    public SpanTextStyle(int color, boolean underline) {
        this.isClickable = true;
        this.color = color;
        this.underline = underline;
    }

    /**
     * Placeholder styles are never clickable.
     */
    public SpanTextStyle(int color, String placeholder) {
        this.color = color;
        this.placeholder = placeholder;
        this.isClickable = false;
    }

    public SpanTextStyle(int color, String placeholder, boolean isIcon) {
        this.color = color;
        this.placeholder = placeholder;
        this.isIcon = isIcon;
        this.isClickable = false;
    }

    /**
     * No color is given, so color stays 0 and underline stays false.
     */
    public SpanTextStyle(String placeholder, boolean isIcon) {
        this.placeholder = placeholder;
        this.isIcon = isIcon;
        this.isClickable = false;
    }

}
