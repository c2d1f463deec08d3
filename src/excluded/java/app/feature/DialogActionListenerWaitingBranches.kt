// Branch of app/feature/DialogActionListener.java (src/main/java) moved here verbatim; not compiled.
// Why: nothing constructs DialogActionListener for the other-user profile's block dialog; that
// screen (ui/aggregated_architecture/profile/other/OtherProfileActivity.kt) builds its own
// confirmation and calls its view model's blockUser. The branch also needs
// app.profile.UserActionCoroutine / UserActionErrorHandler and the decompiled
// app.profile.OtherProfileViewModel's userData, none of which is built. Other kinds now do nothing.
/*
            default:
                OtherProfileActivity otherProfileActivity = (OtherProfileActivity) obj;
                int flags = OtherProfileActivity.FLAGS;
                OtherProfileViewModel viewModel = (OtherProfileViewModel) otherProfileActivity.getViewModel();
                User user = (User) viewModel.userData.d();
                // With no user loaded, the click does nothing. Otherwise the block event is logged
                // before the coroutine starts.
                if (user != null) {
                    EventSink analytics = viewModel.analytics;
                    BlockOtherProfileButton event = BlockOtherProfileButton.INSTANCE;
                    ((AnalyticsManager) analytics).logEventWithProperties(event);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new UserActionErrorHandler(viewModel, user, 1), null,
                            new UserActionCoroutine(viewModel, user, null, 1), 2);
                }
                break;
*/
