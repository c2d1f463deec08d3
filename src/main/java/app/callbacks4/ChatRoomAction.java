/*
 * Turns a numeric action id into one piece of work for the personal chat room screen: logging
 * conversation-gate analytics, opening loyalty progress, or building Koin parameter holders. The
 * analytics branches go through the activity's Kotlin Lazy holder, so the manager is computed on
 * its first use. The parameter branches only read the activity and its launching intent.
 */
package app.callbacks4;

import android.content.Intent;

import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.activities.loyalty.LoyaltyProgressActivity;

import org.koin.core.parameter.ParametersHolderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsManager;
import app.analytics.events.ConversationGateButtonEvent;
import app.analytics.events.DismissConvGatePrivateChat;

/**
 * Runs one of several activity callbacks picked by the action id. It returns Unit or a Parameters
 * value, so callers must know which id they passed. Ids 0 (the header click) and 3 (the ice breaker
 * tooltip) wait in src/excluded/java/app/callbacks4/ChatRoomActionWaitingBranches.java.
 */
public final class ChatRoomAction implements Function0 {
    public final int action;
    public final PersonalChatRoomActivity activity;

    public ChatRoomAction(PersonalChatRoomActivity personalChatRoomActivity, int action) {
        this.action = action;
        this.activity = personalChatRoomActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String stringExtra;
        String stringExtra2;
        // The action id selects which of the activity's callbacks runs
        switch (this.action) {
            // Cases 1 and 2 both log a conversation-gate event; only case 1 then opens the loyalty
            // progress screen, after the event is logged.
            case 1:
                ((AnalyticsManager) ((kotlin.Lazy<?>) this.activity.analyticsLazy).getValue()).logEventWithProperties(ConversationGateButtonEvent.conversationGateButton);
                this.activity.startActivity(new Intent(this.activity, LoyaltyProgressActivity.class));
                return Unit.INSTANCE;
            case 2:
                ((AnalyticsManager) ((kotlin.Lazy<?>) this.activity.analyticsLazy).getValue()).logEventWithProperties(DismissConvGatePrivateChat.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                Intent intent = this.activity.getIntent();
                // Each of the three reads checks getIntent() again; a null intent or an absent
                // extra leaves that slot null, and the slots keep the order chatroomId,
                // chatMessageId, pre-populated data.
                Object prePopulatedChatData = null;
                if (intent == null) {
                    stringExtra = null;
                } else {
                    stringExtra = intent.getStringExtra("chatroomId");
                }
                Intent intent2 = this.activity.getIntent();
                if (intent2 == null) {
                    stringExtra2 = null;
                } else {
                    stringExtra2 = intent2.getStringExtra("chatMessageId");
                }
                Intent intent3 = this.activity.getIntent();
                if (intent3 != null) {
                    prePopulatedChatData = intent3.getParcelableExtra("PRE_POPULATED_CHAT_DATA");
                }
                return ParametersHolderKt.parametersOf(stringExtra, stringExtra2, prePopulatedChatData);
            // Ids 0 and 3, and any other unlisted value, land here and get the activity passed
            // twice as two parameters.
            default:
                return ParametersHolderKt.parametersOf(this.activity, this.activity);
        }
    }
}
