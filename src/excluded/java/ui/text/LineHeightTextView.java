/*
 * A text view that applies a text appearance and then looks up a line height in that same style,
 * applying it with setLineHeight when one is found.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bralador.bralador.R;

import n.RemoteMediatorCall;

import nd.TextAppearanceStyleable;

import app.analytics4.FeedDao;

import xt.DateUtils2;

public final class LineHeightTextView extends RemoteMediatorCall {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The style is read only when FeedDao.z returns true for this attribute.
        if (FeedDao.z(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(resId, TextAppearanceStyleable.C);
            Context context2 = getContext();
            // -1 means none found yet; 0 counts as found and is applied.
            int lineHeight = -1;
            int[] attrs = {2, 4};
            // Take the first of the two attributes that resolves to a non-negative value
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = DateUtils2.n(context2, ta, attrs[index], -1);
            }
            ta.recycle();
            // If neither attribute resolves, the line height is left as it was.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
