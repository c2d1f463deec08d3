/*
 * Builds styled text by splicing HTML tags into strings and parsing them with Html.fromHtml, or by
 * placing an ImageSpan in a SpannableStringBuilder. The String-returning helpers only insert
 * markup, so their output takes effect only after it passes through getHtmlText or
 * getBoldColoredHtmlText.
 */
package com.bralador.bralador.managers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public class TextFormatManagerImpl implements TextFormatManager {
    private final Context mAppContext;

    public TextFormatManagerImpl(Context context) {
        mAppContext = context;
    }

    public Spanned setMenuItemColor(int color, int titleResId) {
        return setMenuItemColor(color, mAppContext.getResources().getString(titleResId));
    }

    public Spanned setMenuItemColor(int color, CharSequence title) {
        // getColor returns an ARGB int, and the concatenation writes it in decimal into the font
        // color attribute.
        return Html.fromHtml("<font color='" + mAppContext.getResources().getColor(color) + "'>" + title + "</font>");
    }

    public SpannableStringBuilder addIconToText(Context context, SpannableStringBuilder name, int iconResId, int iconSize) {

        // Replaces the first {icon} token with one space and attaches the ImageSpan to that single
        // character. For example, "Go {icon}" becomes "Go " with the icon at index 3; the builder
        // passed in is changed and returned.
        int index = name.toString().indexOf("{icon}");

        name.replace(index, index + "{icon}".length(), " ");

        Drawable d = context.getResources().getDrawable(iconResId);
        d.setBounds(0, 0, iconSize, iconSize);
        ImageSpan span = new ImageSpan(d);

        name.setSpan(span, index, index + 1, 0);
        return name;
    }

    public Spanned getBoldColoredHtmlText(Context context, String text, int colorRes) {
        // Masking drops the alpha byte so only the RGB part is written in hex, e.g. 0xFF336699
        // becomes "#336699".
        int color = ContextCompat.getColor(context, colorRes) & 0x00ffffff;
        String colorAsHex = "#" + Integer.toHexString(color);
        // Each <b> pair is wrapped in a font tag, so every bold run gets the color.
        text = text.replace("<b>", "<font color=\"" + colorAsHex + "\"><b>");
        text = text.replace("</b>", "</b></font>");

        Spanned retVal = Html.fromHtml(text);

        return retVal;
    }

    public String setPartialBoldText(String text, String partialTextToBold) {
        // String.replace wraps every occurrence of the substring, not only the first.
        return text.replace(partialTextToBold, "<b>" + partialTextToBold + "</b>");
    }

    public String setColoredText(Context context, String text, String partialTextToColor, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes) & 0x00ffffff;
        String colorAsHex = "#" + Integer.toHexString(color);
        return text.replace(partialTextToColor, "<font color=\"" + colorAsHex + "\">" + partialTextToColor + "</font>");
    }

    @SuppressWarnings("deprecation")
    public Spanned getHtmlText(String text) {
        return Html.fromHtml(text);
    }

    /**
     * Newlines become <br> because Html.fromHtml treats plain line breaks as ordinary whitespace.
     */
    public Spanned getHtmlTextWithBreakLines(String text) {
        return getHtmlText(text.replace("\n", "<br>"));
    }

}
