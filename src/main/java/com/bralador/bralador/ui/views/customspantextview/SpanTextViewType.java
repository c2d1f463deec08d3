/*
 * Enumerates the kinds of styled text segment. Each constant pairs a fixed SpanTextStyle with a
 * factory for its text span and, optionally, a click action. The getters read straight from that
 * style. getSpanType builds a new span on every call, so each styled range gets its own span
 * object. A Spannable would otherwise move a reused span to its newest range.
 */
package com.bralador.bralador.ui.views.customspantextview;

import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.bralador.bralador.R;
import com.bralador.bralador.events.SpanTextClickListener;

public enum SpanTextViewType {

    /**
     * A tag is drawn bold in the tag color, and a tap passes the tag text to onTagClicked.
     */
    TAG(new SpanTextStyle(R.color.tag_color, false)) {
        @Override
        public void onClick(SpanTextClickListener listener, String data) {
            listener.onTagClicked(data);
        }

        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    /**
     * Underlined link text. The underline comes from UnderlineSpan, on top of the style's
     * underline flag.
     */
    URL(new SpanTextStyle(R.color.hyperlink_color, true)) {
        @Override
        public void onClick(SpanTextClickListener listener, String data) {
            listener.onUrlClicked(data);
        }

        @Override
        public ParcelableSpan getSpanType() {
            return new UnderlineSpan();
        }
    },

    /**
     * Behaves the same as URL. SpannedText assigns it when a visible label is backed by a separate
     * underlying URL.
     */
    HTML_URL(new SpanTextStyle(R.color.hyperlink_color, true)) {
        @Override
        public void onClick(SpanTextClickListener listener, String data) {
            listener.onUrlClicked(data);
        }

        @Override
        public ParcelableSpan getSpanType() {
            return new UnderlineSpan();
        }
    },

    /**
     * UserName, X_OTHER and AUTHOR render their placeholder token as bold text in the same color.
     * They are not clickable and keep the empty default onClick.
     */
    UserName(new SpanTextStyle(R.color.comp1, "{userName}")) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    X_OTHER(new SpanTextStyle(R.color.comp1, "{x_other}")) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    AUTHOR(new SpanTextStyle(R.color.comp1, "{author}")) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    /**
     * Reports itself clickable but doesn't override onClick, so a tap does nothing.
     */
    Bold(new SpanTextStyle(R.color.comp1, false)) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },
    /**
     * Shares Bold's style, which is clickable. This override is the only thing that makes
     * isClickable return false.
     */
    Bold_UnClickable(new SpanTextStyle(R.color.comp1, false)) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }

        @Override
        public boolean isClickable() {
            return false;
        }
    },

    Bold_Tabs(new SpanTextStyle(R.color.comp6, false)) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    Bold_Auto_Complete(new SpanTextStyle(R.color.main, false)) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.BOLD);
        }
    },

    /**
     * Non-clickable placeholder kept at normal weight, so only the color sets it apart.
     */
    Date(new SpanTextStyle(R.color.notifications_date, "{date}")) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.NORMAL);
        }
    },

    /**
     * The style sets no color and getSpanType returns null, so callers must check for null before
     * attaching the span.
     */
    ICON(new SpanTextStyle("{icon}", true)) {
        @Override
        public ParcelableSpan getSpanType() {
            return null;
        }
    },

    VERTICAL_LINE(new SpanTextStyle(R.color.vertical_line_color, "{|}")) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.NORMAL);
        }
    },

    /**
     * The only constant with both a color and the icon flag.
     */
    CHEVRON_RIGHT(new SpanTextStyle(R.color.main, "{>}", true)) {
        @Override
        public ParcelableSpan getSpanType() {
            return new StyleSpan(Typeface.NORMAL);
        }
    };

    /**
     * Set once from the constant's constructor argument and read by every getter below.
     */
    private SpanTextStyle style;

    private SpanTextViewType(SpanTextStyle style) {
        this.style = style;
    }

    public boolean getUnderline() {
        return style.underline;
    }

    public int getColor() {
        return style.color;
    }

    public String getPlaceholder() {
        return style.placeholder;
    }

    public boolean isIcon() {
        return style.isIcon;
    }

    /**
     * Overridable per constant, as Bold_UnClickable does. Otherwise the style's flag decides.
     */
    public boolean isClickable() {
        return style.isClickable;
    }

    public void onClick(SpanTextClickListener listener, String text) {
        // no action by default
    }

    /**
     * A constant may return null (see ICON). Each non-null result is a new instance.
     */
    public abstract ParcelableSpan getSpanType();

}
