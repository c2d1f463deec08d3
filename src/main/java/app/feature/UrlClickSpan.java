/*
 * Clickable span that hands the wrapped URLSpan's URL to a dispatcher on click and draws link
 * styling without the underline.
 */
package app.feature;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.callbacks6.ActionDispatcher;

public final class UrlClickSpan extends ClickableSpan {
    public final ActionDispatcher onUrlClick;
    public final URLSpan span;

    public UrlClickSpan(ActionDispatcher onUrlClick, URLSpan uRLSpan) {
        this.onUrlClick = onUrlClick;
        this.span = uRLSpan;
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        String url = this.span.getURL();
        // A null URL throws NullPointerException here, so the dispatcher never receives null.
        url.getClass();
        this.onUrlClick.invoke(url);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        super.updateDrawState(textPaint);
        // Runs after the super call, so the underline that call sets is turned off.
        textPaint.setUnderlineText(false);
    }
}
