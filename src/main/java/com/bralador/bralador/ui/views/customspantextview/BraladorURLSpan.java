/*
 * A URLSpan that reports a tap to its host view as a URL click when that view implements
 * SpanTextClickListener, passing the span's URL.
 */
package com.bralador.bralador.ui.views.customspantextview;

import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;

import com.bralador.bralador.events.SpanTextClickListener;

public class BraladorURLSpan extends URLSpan {

    public BraladorURLSpan(String url) {
        super(url);
    }

    public BraladorURLSpan(Parcel src) {
        super(src);
    }

    @Override
    public void onClick(View widget) {
        // Views that don't implement the listener get URLSpan's standard click behaviour.
        if (widget instanceof SpanTextClickListener) {
            ((SpanTextClickListener) widget).onUrlClicked(getURL());
        } else {
            super.onClick(widget);
        }
    }
}
