// Not compiled: ChatRoomAction's cases 0 and 3, as they stood, moved verbatim out of
// app/callbacks4/ChatRoomAction.java. Case 0 (the header click) runs on the decompiled chat view
// model (app.chat7.ChatViewModel), which waits; case 3 (the ice breaker tooltip) names missing
// helpers (constraints.ConstraintParams, errors.ErrorHelper) and has no caller in the built chat
// screen. Their ids fall to the default branch.
/*
            case 0:
                ChatViewModel viewModel = (ChatViewModel) this.activity.getViewModel();
                ((AnalyticsManager) viewModel.eventSink).logEventWithProperties(new PrivateChatHeaderClicked(viewModel.chatroomId, viewModel.otherUserId));
                // The header-click event is logged with the chatroom and other-user ids before the
                // coroutine starts in the view model's scope.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ChatViewModelCallback(viewModel, 14), null, new ChatRoomSetupLambda(viewModel, null, 3), 2);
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
*/
