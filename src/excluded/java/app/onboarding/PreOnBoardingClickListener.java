/*
 * Opens one of two link URLs held by PreOnBoardingActivity when clicked: kind 0 uses secondLinkUrl
 * and any other kind uses firstLinkUrl. A URL is opened only when StringsKt.B returns false for
 * it. The opener is the activity's lazily created ChatSender, cast to AppNavigator to call openUrl
 * with the activity.
 */
package app.onboarding;

import android.view.View;

import app.chat.AppNavigator;
import app.threading2.ChatSender;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.PreOnBoardingActivity;

import kotlin.text.StringsKt;

import kotlin.Lazy;

public final class PreOnBoardingClickListener implements View.OnClickListener {
    public final int kind;
    public final PreOnBoardingActivity activity;

    public PreOnBoardingClickListener(PreOnBoardingActivity preOnBoardingActivity, int i) {
        this.kind = i;
        this.activity = preOnBoardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PreOnBoardingActivity preOnBoardingActivity = activity;
                if (!StringsKt.B(preOnBoardingActivity.secondLinkUrl)) {
                    // The Lazy value is read only on a click that passes the check, and the
                    // resolved ChatSender must also be an AppNavigator or the cast throws.
                    ChatSender chatSender = (ChatSender) ((kotlin.Lazy) preOnBoardingActivity.chatSenderLazy).getValue();
                    String str = preOnBoardingActivity.secondLinkUrl;
                    ((AppNavigator) chatSender).openUrl(str, preOnBoardingActivity);
                    return;
                }
                return;
            default:
                PreOnBoardingActivity preOnBoardingActivity2 = activity;
                if (!StringsKt.B(preOnBoardingActivity2.firstLinkUrl)) {
                    ChatSender chatSender2 = (ChatSender) ((kotlin.Lazy) preOnBoardingActivity2.chatSenderLazy).getValue();
                    String str2 = preOnBoardingActivity2.firstLinkUrl;
                    ((AppNavigator) chatSender2).openUrl(str2, preOnBoardingActivity2);
                    return;
                }
                return;
        }
    }
}
