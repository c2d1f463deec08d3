// Not compiled: ActionSuspendLambda's cases other than 6, as they stood, moved verbatim out of
// app/coroutines/ActionSuspendLambda.kt. They belong to screens and library lambdas that can't be
// built yet (paging, registration, session info, personal chat, text classifier, ...); only case 6
// (the thread screen) is built. Their ids fall to the else branch.
/*
            0 -> {
                val refresher = target as LoadStateRefresher
                // Marks the REFRESH load type as loading.
                refresher.loadStates.set(LoadType.REFRESH, LoadingState.INSTANCE)
                return Unit
            }
            1 -> {
                // Only checks target's type; there is no other effect.
                target as PageEventSource
                return Unit
            }
            2 -> {
                val deferred = target as DeferredBlock
                // The block's own result becomes the result of this call.
                return deferred.block.invoke()
            }
            3 -> {
                val viewModel = target as PrivacyConfirmViewModel
                val config: DefaultRegistrationConfig? = viewModel.authRepository.getDefaultRegistrationConfig()
                // When no default config exists, the four checkboxes keep their current values.
                if (config != null) {
                    viewModel.termsChecked.l(config.termsChecked)
                    viewModel.privacyChecked.l(config.privacyChecked)
                    viewModel.ageChecked.l(config.ageChecked)
                    viewModel.marketingChecked.l(config.marketingChecked)
                }
                return Unit
            }
            4 -> {
                MeasureScheduler.dispatch(target as MeasureScheduler)
                return Unit
            }
            5 -> {
                val activity = target as JaldaZaActivity
                val metrics = DisplayMetrics()
                // The image URL is sized to the full display width and the fixed big_image_height
                // dimension.
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val layoutWidth = metrics.widthPixels
                val layoutHeight = activity.resources.getDimension(R.dimen.big_image_height).toInt()
                val imageManager = activity.imageManager
                val group = activity.sessionGroup
                val imageUrl = imageManager.getResizedImageUrl(layoutWidth, layoutHeight, group.imageUrl)
                val binding = activity.binding
                imageManager.loadImage(imageUrl, binding.bigImage, ImageLoadListener(activity, 0))
                // The postponed enter transition resumes right after the load is requested, not
                // when the image arrives.
                activity.supportStartPostponedEnterTransition()
                return Unit
            }
            7 -> {
                val activity = target as PersonalChatRoomActivity
                activity.analytics.track(TrackingEvent.UNLOCK_MESSAGING_SHOWN)
                // Actions 1 and 2 on the activity back the dialog's two choices. After the dialog
                // is shown, the unlock prompt value is reset to null.
                UnlockOneOnOneMessagingDialogFragment(
                    ChatRoomAction(activity, 1),
                    ChatRoomAction(activity, 2)
                ).show(activity.supportFragmentManager, "UnlockOneOnOneMessagingDialogFragment")
                (activity.viewModel as ChatViewModel).unlockMessagingPrompt.l(null)
                return Unit
            }
            8 -> {
                val viewModel = target as ReadContentViewModel
                val contentLiveData = viewModel.contentLiveData
                val repository = viewModel.repository
                val contentId = viewModel.contentId
                val source = androidx.lifecycle.p1_2.m(null, SuspendTask(repository, contentId, null, 25), 3)
                val listener = ReadContentListener(viewModel, 9)
                contentLiveData.l(source, ObserverAdapter(
                    listener,
                    6
                ))
                return Unit
            }
            9 -> {
                val viewModel = target as OnboardingViewModel
                val navigator = viewModel.navigator
                // Any exception while reading the stored community id or building or resolving its
                // link falls back to the communities tab. A missing id is passed on as null.
                val destination: Destination = try {
                    val communityId = viewModel.preferences.get("preferences_general_data")
                        .getString("user_on_boarding_community_id", null)
                    val link = (navigator as DeepLinkNavigatorImpl).buildCommunityLink(communityId)
                    navigator.resolve(link)
                } catch (e: Exception) {
                    MainScreen(MainNavActivity.MainTab.COMMUNITIES)
                }
                OnboardingViewModel.navigateTo(viewModel, destination)
                return Unit
            }
            10 -> {
                val fragment = target as CommunityFeedFragment
                // The messageReported value is cleared after the toast.
                Toast.makeText(fragment.requireContext(), R.string.message_reported, Toast.LENGTH_SHORT).show()
                (fragment.viewModel as CommunityViewModel).messageReported.l(null)
                return Unit
            }
            11 -> {
                val viewModel = target as LiveSessionsViewModel
                val upcomingSessions = viewModel.upcomingSessions
                // A null sessions value fails this cast.
                val sessions = viewModel.sessions.value as Iterable<*>

                val list = ArrayList<Any?>()
                for (item in sessions) {
                    val group = item as SessionGroup
                    // Only sessions that DateUtils reports as ongoing, from their start time and
                    // duration, are published.
                    if (DateUtils.isOngoing(DateTime(group.startTime), group.duration)) {
                        list.add(item)
                    }
                }
                upcomingSessions.i(list)
                return Unit
            }
            12 -> {
                val holder = target as TextClassifierHolder
                val context = holder.context
                val textType = holder.textType
                val systemService = context.getSystemService(TextClassificationManager::class.java)
                // Any other field type throws.
                val widgetType = when (textType) {
                    TextFieldType.EditableText -> "edittext"
                    TextFieldType.StaticText -> "textview"
                    else -> throw NoWhenBranchMatchedException()
                }
                val textClassifier: TextClassifier = systemService.createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build()
                )
                // The session is both kept on the holder and returned.
                holder.classifier = textClassifier

                return textClassifier
            }
            else -> {
                // Handles every caseId not matched above.
                val refresher = target as StateRefresher
                refresher.refresh()
                return Unit
            }
*/
