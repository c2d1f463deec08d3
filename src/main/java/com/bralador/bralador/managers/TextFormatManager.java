/*
 * Declares helpers that build styled Android text: colored menu titles, inline icons, bold or
 * colored HTML fragments, and HTML parsing that keeps line breaks.
 */
package com.bralador.bralador.managers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public interface TextFormatManager {
    Spanned setMenuItemColor(int primaryDark, int title);

    Spanned setMenuItemColor(int primaryDark, CharSequence title);

    SpannableStringBuilder addIconToText(Context context, SpannableStringBuilder name, int iconResId, int iconSize);

    Spanned getBoldColoredHtmlText(Context context, String text, int colorRes);

    String setPartialBoldText(String text, String partialTextToBold);

    String setColoredText(Context context, String text, String partialTextToColor, int colorRes);

    Spanned getHtmlText(String text);

    Spanned getHtmlTextWithBreakLines(String desc);
}
