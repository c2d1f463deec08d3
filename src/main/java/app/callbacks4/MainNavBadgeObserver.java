/*
 * Updates the main navigation badges from integer counts, with kind picking the badge: 0
 * notifications, 1 conversations, and any other value communities. A positive count shows the
 * badge, and zero or less hides it. Kinds 1 and 2 also log the count and cap the text, so counts
 * of 100 or more show the big-unread string instead of the number. A badge view that is null is
 * left alone.
 */
package app.callbacks4;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.MainNavActivity;

import logging.LogFacade;

public final class MainNavBadgeObserver implements Observer {
    public final int kind;
    public final MainNavActivity activity;

    public MainNavBadgeObserver(MainNavActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // i is the flag for the 1 to 99 range; it starts at 0 on every call.
        int i = 0;
        MainNavActivity activity = this.activity;
        // The value must be a non-null Integer; null throws NullPointerException and any other
        // type throws ClassCastException.
        int intValue = ((Integer) value).intValue();
        switch (kind) {
            case 0:
                TextView textView = activity.notificationsBadge;
                if (textView != null) {
                    if (intValue > 0) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(String.valueOf(intValue));
                        return;
                    } else {
                        // Unlike the other two badges, this one also clears its text when hidden.
                        textView.setVisibility(View.GONE);
                        textView.setText("");
                        return;
                    }
                }
                return;
            case 1:
                LogFacade logFacade = activity.logger;
                String str = activity.tag;
                str.getClass();
                logFacade.debug(str, "mOnConversationBadgeObserve: [" + intValue + "}]");
                TextView textView2 = activity.conversationsBadge;
                if (textView2 != null) {
                    // Hiding leaves the last text in place; the badge becomes visible again only
                    // with a positive count.
                    if (intValue <= 0) {
                        textView2.setVisibility(View.GONE);
                        return;
                    }
                    textView2.setVisibility(View.VISIBLE);
                    // For example, 42 shows "42", while 150 leaves i at 0 and shows
                    // R.string.main_navigation_badge_big_unread.
                    if (1 <= intValue && intValue < 100) {
                        i = 1;
                    }
                    textView2.setText(i != 0 ? String.valueOf(intValue) : activity.getString(R.string.main_navigation_badge_big_unread));
                    return;
                }
                return;
            default:
                LogFacade logFacade2 = activity.logger;
                String str2 = activity.tag;
                str2.getClass();
                logFacade2.debug(str2, "updateMyCommunitiesBadge: [" + intValue + "}]");
                TextView textView3 = activity.communitiesBadge;
                if (textView3 != null) {
                    if (intValue <= 0) {
                        textView3.setVisibility(View.GONE);
                        return;
                    }
                    textView3.setVisibility(View.VISIBLE);
                    if (1 <= intValue && intValue < 100) {
                        i = 1;
                    }
                    textView3.setText(i != 0 ? String.valueOf(intValue) : activity.getString(R.string.main_navigation_badge_big_unread));
                    return;
                }
                return;
        }
    }
}
