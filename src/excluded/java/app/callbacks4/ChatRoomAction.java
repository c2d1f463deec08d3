package app.callbacks4;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsManager;
import app.analytics.events.ConversationGateButtonEvent;
import app.analytics.events.DismissConvGatePrivateChat;
import app.analytics.events.PrivateChatHeaderClicked;
import app.chat7.ChatRoomSetupLambda;
import app.chat7.ChatViewModel;
import app.chat7.ChatViewModelCallback;
import constraints.ConstraintParams;
import coroutines.CoroutineLauncher;
import errors.ErrorHelper;
import holders.LazyHolder;
import parameters.Parameters;
import views.ViewLookup;
import widget.CustomPopupWindow;

/**
 * Runs one of several activity callbacks picked by the action id. It returns Unit, a PopupWindow,
 * null, or a Parameters value, so callers must know which id they passed.
 */
public final class ChatRoomAction implements Function0 {
    public final int action;
    public final PersonalChatRoomActivity activity;

    public ChatRoomAction(PersonalChatRoomActivity personalChatRoomActivity, int i) {
        this.action = i;
        this.activity = personalChatRoomActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String stringExtra;
        String stringExtra2;
        // The action id selects which of the activity's callbacks runs
        switch (this.action) {
            case 0:
                ChatViewModel viewModel = (ChatViewModel) this.activity.getViewModel();
                ((AnalyticsManager) viewModel.eventSink).logEventWithProperties(new PrivateChatHeaderClicked(viewModel.chatroomId, viewModel.otherUserId));
                // The header-click event is logged with the chatroom and other-user ids before the
                // coroutine starts in the view model's scope.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ChatViewModelCallback(viewModel, 14), null, new ChatRoomSetupLambda(viewModel, null, 3), 2);
                return Unit.INSTANCE;
            case 1:
                ((AnalyticsManager) ((LazyHolder) this.activity.eventSinkLazy).getValue()).logEventWithProperties(ConversationGateButtonEvent.conversationGateButton);
                // The gate-button event is logged before navigating, so it is recorded even if the
                // loyalty screen fails to open.
                this.activity.startActivity(new Intent(this.activity, LoyaltyProgressActivity.class));
                return Unit.INSTANCE;
            case 2:
                ((AnalyticsManager) ((LazyHolder) this.activity.eventSinkLazy).getValue()).logEventWithProperties(DismissConvGatePrivateChat.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Builds the icebreaker tooltip; the layout must contain both arrows and the text view
                String string = this.activity.getString(R.string.tooltip_chat_icebreaker_text);
                PopupWindow customPopupWindow = new CustomPopupWindow(this.activity, null);
                View root = LayoutInflater.from(this.activity).inflate(R.layout.layout_simple_text_tooltip, null, false);
                // missingId always holds the id being looked up, so the failure message names the
                // first absent view. Lookups run in the order bottom arrow, top arrow, content.
                int missingId = R.id.iv_bottom_arrow;
                ImageView ivBottomArrow = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_bottom_arrow);
                if (ivBottomArrow != null) {
                    missingId = R.id.iv_top_arrow;
                    ImageView ivTopArrow = (ImageView) ViewLookup.findChildViewById(root, R.id.iv_top_arrow);
                    if (ivTopArrow != null) {
                        missingId = R.id.tv_content;
                        TextView tvContent = (TextView) ViewLookup.findChildViewById(root, R.id.tv_content);
                        if (tvContent != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the tooltip spans the
                            // full width and its height fits the text.
                            customPopupWindow.setWindowLayoutMode(-1, -2);
                            customPopupWindow.setWidth(-1);
                            customPopupWindow.setHeight(-2);
                            customPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            customPopupWindow.setOutsideTouchable(true);
                            // The popup is not focusable, so the chat screen underneath keeps
                            // input focus while the tooltip shows.
                            customPopupWindow.setFocusable(false);
                            customPopupWindow.setContentView(layout);
                            tvContent.setText(string);
                            // 8 is GONE and 0 is VISIBLE, so only the bottom arrow shows and the
                            // tooltip points downward.
                            ivTopArrow.setVisibility(8);
                            ivBottomArrow.setVisibility(0);
                            ConstraintParams topArrowParams = (ConstraintParams) ivTopArrow.getLayoutParams();
                            // Both arrows get a bias of 0.15, about 15% of the free width from the
                            // start. Swapping which arrow is visible then keeps the same position.
                            topArrowParams.horizontalBias = 0.15f;
                            ivTopArrow.setLayoutParams(topArrowParams);
                            ConstraintParams bottomArrowParams = (ConstraintParams) ivBottomArrow.getLayoutParams();
                            bottomArrowParams.horizontalBias = 0.15f;
                            ivBottomArrow.setLayoutParams(bottomArrowParams);
                            return customPopupWindow;
                        }
                    }
                }
                // This is reached only when one of the three lookups returned null. It reports
                // that view's resource name and then returns null instead of a popup.
                ErrorHelper.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                return null;
            case 4:
                // Each read allows a null intent. A missing intent or extra leaves that entry null
                // in the result.
                Intent intent = this.activity.getIntent();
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
                return Parameters.of(stringExtra, stringExtra2, prePopulatedChatData);
            default:
                // The default case returns the activity in both positions.
                return Parameters.of(this.activity, this.activity);
        }
    }
}
