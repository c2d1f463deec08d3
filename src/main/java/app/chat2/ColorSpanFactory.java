/*
 * Turns a string resource into styled text by wrapping it in an HTML font tag that carries a color
 * resource's value, then parsing the result with Html.fromHtml.
 */
package app.chat2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public final class ColorSpanFactory {
    public final Context context;

    public ColorSpanFactory(Context context) {
        this.context = context;
    }

    // Wraps the string resource in a font tag of the given color resource.
    public final Spanned colorText(int colorRes, int textRes) {
        Context context = this.context;
        String string = context.getResources().getString(textRes);
        // getColor returns a packed ARGB int that is appended in decimal, so opaque red 0xFFFF0000
        // appears as color='-65536'.
        int color = context.getResources().getColor(colorRes);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<font color='");
        stringBuffer.append(color);
        stringBuffer.append("'>");
        // The resource text is inserted without escaping, so any markup it contains is parsed as
        // HTML too.
        stringBuffer.append(string);
        stringBuffer.append("</font>");
        return Html.fromHtml(stringBuffer.toString());
    }
}
