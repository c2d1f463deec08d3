// Not compiled: kind 0 of app.profile.avatar.PostMessageResultHandler (the watchlist's confirm dialog), kept
// verbatim: its edit and send actions (PostMessageListLambda) start PostMessageCoroutine, which is in no file,
// and the watchlist's match is found by the check that waits in CommunityLoadCoroutineWaitingBranches.kt.

            case 0: {
                Pair promptAndItems = (Pair) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                df.b_2.G(result);
                Prompt prompt = (Prompt) promptAndItems.getFirst();
                List items = (List) promptAndItems.getSecond();
                // Both actions share the same pair, so edit and send log the same item list.
                PostMessageListLambda editAction = new PostMessageListLambda(fragment, promptAndItems, 0);
                PostMessageListLambda sendAction = new PostMessageListLambda(fragment, promptAndItems, 1);
                // Argument order matters: sendAction comes before editAction.
                new TrackingDialog(items, Objects.requireNonNull(fragment.requireContext()), prompt.getTitle(),
                        prompt.getMessage(), prompt.getApproveTitle(), prompt.getDismissTitle(), sendAction, editAction,
                        false).show();
                ((ChatInputViewModel) fragment.getViewModel()).uploadedMediaUrl.l(null);
                return Unit.INSTANCE;
            }
