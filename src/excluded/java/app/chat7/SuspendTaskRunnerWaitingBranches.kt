// Not compiled: SuspendTaskRunner's kinds 1-28, its kind 0 as first written against another
// version's send response (SENT/PENDING), its other constructors and helpers, as they stood,
// moved verbatim out of app/chat7/SuspendTaskRunner.kt. They belong to screens that can't be
// built yet; kind 0 (the thread reply send) is built against the thread view model. Other kinds
// fall to the else branch.
/*
    /**
     * first is null for kinds built with this constructor.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * The classifier may be null; kind 25 then returns null without running the block.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) : this(classifier, block, 25)

    /**
     * Kind 27 calls the block with the holder's b value.
     */
    constructor(block: suspend (Any?) -> Any?, holder: w4.c_2) : this(block, holder, 27)

            0 -> {
                val request = first as app.parcelable.SendMessageRequest
                val viewModel = second as ChatThreadViewModel
                // The request's roomId is overwritten with this view model's room before sending.
                request.roomId = viewModel.chatRoom.id
                val response = viewModel.chatRepository.sendMessage(request)
                when (response.status) {
                    // Only SENT posts the message and only PENDING posts the alert. Any other
                    // status posts neither, but the feed update and tracking below still run.
                    app.upload.state.MessageStatus.SENT -> response.message?.let { viewModel.sentMessage.k(it) }
                    app.upload.state.MessageStatus.PENDING -> response.pendingAlert?.let { viewModel.pendingAlert.k(it) }
                }
                val feedRepository = viewModel.helperFeedRepository
                val threadId = response.message?.threadId
                val thread = viewModel.thread
                val isNewThread = thread.isNew
                val rootMessageId = thread.rootMessageId
                // Update the thread's root message in the cached helper feed
                val feed = feedRepository.cache.get("HELPER_FEED_RESPONSE_ID") as HelperFeed?
                val item = feed?.items?.firstOrNull { it.message.id == rootMessageId }
                // The cached feed changes only when the thread root is present in it.
                if (item != null) {
                    item.addReply()
                    if (isNewThread) {
                        item.message.threadId = threadId
                        item.message.isThreadRoot = true
                        // threadCreated is set only when this reply started a new thread.
                        feedRepository.threadCreated.i(true)
                    }
                    feedRepository.notifyChanged()
                }
                // Tracked for every status, not only SENT.
                viewModel.analytics.track(app.analytics.events.ThreadReplySent)
                Unit
            }
            1 -> {
                (first as RoomActionViewModel).roomActions.perform(second as String)
                Unit
            }
            2 -> {
                val viewModel = first as JourneyStepsViewModel
                val dataManager = viewModel.dataManager
                val analytics = viewModel.analytics
                val repository = viewModel.journeyRepository
                val isLoading = viewModel.isLoading
                isLoading.i(true)
                val response: JourneyStepsResponse
                // Onboarding and join_group send a create request. Every other source updates the
                // existing journey, and only that branch touches completionDialog.
                if (viewModel.isOnboarding() || viewModel.source == "join_group") {
                    val request = JourneyStepsRequest(
                        viewModel.lifeChallenge?.id,
                        second as List<*>,
                        viewModel.isOnboarding(),
                        viewModel.isOnboarding(),
                    )
                    val result = withContext(Dispatchers.IO, sk.e_2(repository, request, null, 18)) as JourneyStepsResponseV2
                    response = result.stepsResponse
                } else {
                    val request = JourneyStepsUpdateRequest(second as List<*>)
                    val journeyId = viewModel.journey.id
                    val result = withContext(Dispatchers.IO, sk.i3(repository, journeyId, request, null)) as JourneyStepsResponseV2
                    val dialog = result.dialog
                    // A response without a dialog clears any completion dialog left from an
                    // earlier save.
                    viewModel.completionDialog = if (dialog != null) {
                        app.dialog.DialogContent(
                            dialog.title,
                            dialog.subtitle,
                            dialog.description,
                            dialog.image,
                            dialog.action,
                            true,
                            dialog.buttonText,
                        )
                    } else {
                        null
                    }
                    response = result.stepsResponse
                }
                if (viewModel.isOnboarding()) {
                    analytics.trackFeature(analytics2.Feature.WatchDiscussion)
                }
                val steps = viewModel.steps
                if (steps.isNotEmpty()) {
                    // lastSelectedIndex is the index of the last FOLLOWING or BEEN_THERE step, or
                    // 0 if there is none. For example, [FOLLOWING, other, BEEN_THERE, other] gives
                    // following 1, beenThere 1, other 2 and lastSelectedIndex 2.
                    var beenThere = 0
                    var following = 0
                    var other = 0
                    var lastSelectedIndex = 0
                    steps.forEachIndexed { index, step ->
                        when (step.status) {
                            JourneyStep.Status.FOLLOWING -> {
                                following++
                                lastSelectedIndex = index
                            }
                            JourneyStep.Status.BEEN_THERE -> {
                                beenThere++
                                lastSelectedIndex = index
                            }
                            else -> other++
                        }
                    }
                    if (viewModel.isOnboarding()) {
                        // The property counts both followed and been-there steps.
                        analytics.setProperty(app.analytics3.FollowedStepsProperty(following + beenThere))
                    }
                    val challengeName = viewModel.lifeChallenge?.name ?: ""
                    val challengeId = viewModel.lifeChallenge?.id ?: ""
                    analytics.track(
                        app.analytics.events.JourneyStepsSaved(challengeName, challengeId, beenThere, following, other, lastSelectedIndex, viewModel.source)
                    )
                }
                val userId = response.userId
                val lifeChallenge = viewModel.lifeChallenge
                val challengesByUser = dataManager.lifeChallengesByUser
                // A new list is stored in the map only when the challenge is added.
                val challenges = challengesByUser[userId] ?: ArrayList()
                // The challenge is added only if no stored item has the same id. On an empty list
                // the predicate never runs, so the challenge is added without an id check.
                if (challenges.none { (it as LifeChallengeItem).id == lifeChallenge!!.id }) {
                    challenges.add(lifeChallenge)
                    challengesByUser[userId] = challenges
                }
                val responsesByUser = dataManager.journeyStepsByUser
                val responses = responsesByUser[response.userId]
                // Responses are only merged into an existing list for this user. A user without a
                // list gets nothing stored here. A matching lifeChallengeId is replaced in place;
                // otherwise the response is appended.
                if (responses != null) {
                    val index = responses.indexOfFirst { (it as JourneyStepsResponse).lifeChallengeId == response.lifeChallengeId }
                    if (index >= 0) {
                        responses[index] = response
                    } else {
                        responses.add(response)
                    }
                    responsesByUser[response.userId] = responses
                }
                viewModel.refreshState.setRefreshNeeded(true)
                viewModel.stepsUpdates.notifyUpdated()
                viewModel.stepsSaved.k(true)
                // This line is reached only if nothing above threw. An exception from the IO calls
                // leaves isLoading true.
                isLoading.i(false)
                Unit
            }
            3 -> {
                val viewModel = first as ItemRequestViewModel
                val repository = viewModel.itemRepository as app.chat6.ItemRepositoryImpl
                withContext(Dispatchers.IO, sk.e_2(second as String, repository, null))
                viewModel.requestDone.k(app.callbacks4.Success)
                Unit
            }
            4 -> {
                val viewModel = second as GoalsViewModel
                val analytics = viewModel.analytics
                val config = viewModel.config
                // Throws NullPointerException if there is no current user.
                val user = viewModel.userManager.currentUser.d()!! as User
                viewModel.selectedGoals = viewModel.goalsRepository.fetchSelectedGoals(user.id) as List<SelectedGoal>?
                val selectedGoals = viewModel.selectedGoals
                val availableGoals: List<Goal> = if (selectedGoals != null) {
                    // This drops goals whose id is already selected: config ids [1, 2, 3] with
                    // selected [2] leave [1, 3]. The selected ids are mapped again for every goal.
                    config.goals.filter { goal -> !selectedGoals.map { it.goalId }.contains(goal.id) }
                } else {
                    config.goals
                }
                val header = adapters.GoalsHeaderItem(0, config.goalCount)
                val counter = adapters.GoalsCounterItem(config.goalCount, !config.isSkippable)
                val goalItems = availableGoals.map { adapters.GoalItem(it, false) }.toTypedArray()
                // The header and counter always occupy positions 0 and 1, ahead of the goal items.
                val items = listOf<adapters.GoalsListItem>(header, counter, *goalItems)
                val screenState = GoalsScreenState(config.lifeChallengeId, config.goalCount, items)
                // With no goals left, the screen state is never posted. Progress and analytics are
                // still sent.
                if (availableGoals.isEmpty()) {
                    viewModel.noGoalsLeft.k(true)
                } else {
                    viewModel.goalsScreen.k(screenState)
                }
                viewModel.progress.k(com.bralador.bralador.ui.views.ProgressState(0, config.goalCount))
                analytics.track(app.analytics3.GoalsShown)
                analytics.track(app.analytics.events.GoalsScreenOpened(viewModel.source))
                Unit
            }
            5 -> {
                val scope = receiver as LiveDataScope<Any?>
                val viewModel = second as GoalsViewModel
                val lifeChallenge = viewModel.goalsRepository.fetchLifeChallenge(viewModel.config.lifeChallengeId) as LifeChallengeItem
                scope.emit(lifeChallenge.name)
                Unit
            }
            6 -> {
                val viewModel = second as ContentViewModel
                val loadState = viewModel.loadState
                val scope = receiver as LiveDataScope<Any?>
                // ContentLoaded is posted before the source is emitted to the scope.
                loadState.k(ContentLoading)
                val source = viewModel.createSource() as androidx.lifecycle.LiveData
                viewModel.logger.log(com.bumptech.glide.c_2.s(scope), source.toString())
                loadState.k(ContentLoaded)
                scope.emitSource(source)
                Unit
            }
            7 -> {
                val repository = (first as PushTokenViewModel).notificationsRepository
                withContext(Dispatchers.IO, sk.t1_2(repository, second as TokenBody, null, 0))
                Unit
            }
            8 -> {
                val scope = receiver as CoroutineScope
                val viewModel = second as ConnectionStateViewModel
                (viewModel.chatService.store as pusher.ChatStore).state.collect(a8.u2_2(17, scope, viewModel))
            }
            9 -> {
                val tracker = first as t8.b_2
                val activity = second as Activity
                val source = `as`.z0_2.g(h0.u_2(tracker.a, activity, null, 10))
                val flow = `as`.z0_2.m(a8.f4_2(source.flowOn(Dispatchers.Main), tracker, 9))
                flow.collect(sk.k1_2(tracker, 5))
                Unit
            }
            10 -> {
                val activity = first as PersonalChatRoomActivity
                val communityId = (second as chat.destinations.OpenCommunityEvent).communityId
                val action = app.deeplink.OpenCommunityAction(communityId)
                activity.navigator.navigate(action, activity.lifecycle.coroutineScope, activity)
                Unit
            }
            11 -> {
                b1.j_2.s(coroutineContext).t(b1.b1_2(x1_2(3), 0))
                // The statement above runs even when i() returns null and nothing is collected.
                val flow = (first as u0.b_2).i() ?: return Unit
                flow.collect(sk.k1_2(second as u0.k, 6))
            }
            12 -> {
                val cursor = second as u0.g_2
                try {
                    // The previous blink job is cancelled and joined first. Its finally block then
                    // sets 0 before this one sets 1, so two loops never write to cursor.c at the
                    // same time.
                    val job = first as Job?
                    if (job != null) {
                        job.cancel(null)
                        job.join()
                    }
                    cursor.c.i(1.0f)
                    if (cursor.a) {
                        // Blink: hide and show again every 500 ms
                        while (true) {
                            delay(500L)
                            cursor.c.i(0.0f)
                            delay(500L)
                            cursor.c.i(1.0f)
                        }
                    }
                    // When cursor.a is false, the value stays at 1 until this coroutine is
                    // cancelled.
                    awaitCancellation()
                } finally {
                    cursor.c.i(0.0f)
                }
            }
            13 -> {
                p2.b2_2.a(first as u0.m_2, second as a8.w0_2)
            }
            14 -> {
                val fragment = first as MyCommunitiesFragment
                val action = app.deeplink.OpenCommunityAction((second as CommunityClick).communityId)
                val scope = fragment.viewLifecycleOwner.lifecycle.coroutineScope
                fragment.navigator.navigate(action, scope, fragment.requireActivity())
                fragment.parentFragmentManager.S("MyCommunitiesFragment")
                Unit
            }
            15 -> {
                val fragment = first as CommunityFeedFragment
                val action = second as app.deeplink.NavigationAction
                fragment.navigator.navigate(action, fragment.lifecycle.coroutineScope, fragment.requireActivity())
                Unit
            }
            16 -> {
                val listState = first as g0.u_2
                val roomContext = (second as b1.e1_2).value as RoomContextResponse?
                if (roomContext == null || roomContext.details == null) {
                    return Unit
                }
                if (listState.g() <= 1) {
                    g0.u_2.j(listState, 0)
                }
                Unit
            }
            17 -> {
                val reply = first as app.chat.intro.QuickReply
                val viewModel = second as app.chat7.ChatRoomViewModel
                val analytics = viewModel.analytics
                val sourceId = reply.sourceId
                // Replies that are not auto-sent only prefill the composer; no message is sent.
                if (!reply.autoSend) {
                    viewModel.events.value = ui.community.PrefillComposerEvent(reply.prePopulatedData, sourceId)
                    analytics.track(app.analytics.events.QuickReplyPrefilled)
                    return Unit
                }
                analytics.track(app.analytics.events.QuickReplySent)
                val message = ChatMessage()
                message.roomId = viewModel.roomId
                val request = androidx.room.q0_2.m(message, reply.text, null, null, sourceId)
                val response = viewModel.chatRepository.sendMessage(request)
                viewModel.handleSendResponse(response)
                // Launched only after the send response has been handled.
                viewModel.viewModelScope.launch(block = ul.n0_2(viewModel, null))
                Unit
            }
            18 -> {
                val viewModel = first as app.chat7.ChatRoomViewModel
                // Nothing is emitted when the link or its url is null.
                val link = withContext(Dispatchers.IO, wn.g0_2(viewModel.linkRepository, second as String, null, 11)) as app.model2.ResolvedLink?
                if (link != null) {
                    val url = link.url
                    if (url != null) {
                        viewModel.events.emit(ui.community.OpenUrlEvent(url))
                    }
                }
                Unit
            }
            19 -> {
                val viewModel = second as app.chat7.ChatRoomViewModel
                val analytics = viewModel.analytics
                val repository = viewModel.chatRepository as app.chat6.ChatRepositoryImpl
                val roomContext = withContext(
                    Dispatchers.IO,
                    sk.j_2(repository, viewModel.roomId, viewModel.contextId, null, 0),
                ) as RoomContextResponse?
                viewModel.roomContext.emit(roomContext)
                // The emit above happens first, even for a null context. RoomContextShown is
                // tracked only when details exist and the current view state shows the context.
                if (roomContext?.details != null) {
                    val viewState = viewModel.viewState.value as app.communityfeed.ChatRoomState?
                    if (viewState != null && viewState.isContextVisible) {
                        analytics.track(app.analytics.events.RoomContextShown)
                    }
                }
                if (roomContext?.reactions != null) {
                    analytics.track(app.analytics.events.ReactionsShown)
                }
                Unit
            }
            20 -> {
                val code = second as String
                val viewModel = first as accesscode.AccessCodeViewModel
                val analytics = viewModel.analytics
                analytics.track(app.analytics.events.AccessCodeSubmitted(code))
                viewModel.setState(accesscode.AccessCodeState(null, null, 5))
                val result = viewModel.accessCodeRepository.approve(ApproveAccessCodeRequest(code)) as RegisterAccessCode?
                if (result == null) {
                    viewModel.setState(accesscode.AccessCodeState(IOException(), null, 6))
                } else if (result.success && result.data != null) {
                    analytics.track(app.analytics.events.AccessCodeApproved)
                    // The id is saved before the success state is set, so observers of that state
                    // find it already stored.
                    val id = result.data!!.id
                    (viewModel.navigator as app.deeplink.NavigatorImpl).accessCodeStore.save(id)
                    viewModel.setState(accesscode.AccessCodeState(null, result.data, 3))
                } else {
                    analytics.track(app.analytics.events.AccessCodeRejected)
                    val errorMessage = result.errorMessage
                    // A rejection without an errorMessage gets an IOException with no message.
                    val error = if (errorMessage != null) IOException(errorMessage) else IOException()
                    viewModel.setState(accesscode.AccessCodeState(error, null, 6))
                }
                Unit
            }
            21 -> {
                val state = first as v2.d_2
                val offset = state.f
                // Passes the negated current value of offset.b.
                offset.b(0.0f - offset.b)
                (state.c.b as b1.o1_2).value = false
                (second as Runnable).run()
                Unit
            }
            22 -> {
                val session = second as PusherMentoredSession
                val manager = first as app.livesession.MentoredSessionManager
                val dispatcher = manager.dispatcher
                withContext(dispatcher, ul.g0_2(manager, session.group, null, 2))
                // Runs kind 23 on IO between the two dispatcher calls. currentGroup is set only
                // after the reorder has finished.
                withContext(Dispatchers.IO, SuspendTaskRunner(manager, session.group, 23))
                manager.currentGroup.i(session.group)
                withContext(dispatcher, a8.l1_2(manager, null, 11))
                Unit
            }
            23 -> {
                val groupsFlow = (first as app.livesession.MentoredSessionManager).sessionGroups
                val groups = `as`.z0_2.q(groupsFlow) as List<SessionGroup>?
                if (groups != null) {
                    val group = second as SessionGroup
                    val match = groups.firstOrNull { it.id == group.id }
                    if (match != null) {
                        // Move the matching group to the end of the list
                        val reordered = ArrayList(groups)
                        reordered.remove(match)
                        reordered.add(match)
                        return groupsFlow.d(reordered)
                    }
                    return null
                }
                null
            }
            24 -> awaitDataManagerResult()
            25 -> runWithClassifier()
            26 -> runMigrations(receiver)
            27 -> invokeWithHolderValue()
            28 -> runStoreUpdate(receiver)
            else -> {
                // Each pass checks cancellation, takes one message from actor.c and runs actor.b
                // on it. The loop stops when the counter drops to zero, so a count of 3 means
                // three messages are handled. check() throws IllegalStateException if the count is
                // not positive on entry.
                val actor = second as gh.q_2
                val remaining = (actor.d as q1.o_2).b as AtomicInteger
                check(remaining.get() > 0)
                do {
                    (actor.a as CoroutineScope).coroutineContext.ensureActive()
                    val action = actor.b as SuspendTaskRunner
                    val message = (actor.c as zr.h_2).f()
                    // The nested invoke receives the message as its receiver.
                    action.invoke(message)
                } while (remaining.decrementAndGet() != 0)
                Unit
            }
    }

    private suspend fun awaitDataManagerResult(): Any? {
        val dataManager = (first as app.livesession.MentoredSessionManager).dataManager
        val id = second as String
        // suspendCoroutine does not react to cancellation, so this waits until dataManager.load
        // resumes the continuation through its callback.
        return suspendCoroutine { continuation -> dataManager.load(id, h8.c_2(continuation, 4)) }
    }

    private suspend fun runWithClassifier(): Any? {
        val classifier = first as TextClassifier?
        if (classifier != null) {
            return (second as suspend (TextClassifier) -> Any?).invoke(classifier)
        }
        return null
    }

    private suspend fun runMigrations(receiver: Any?): Any? {
        a.a_2.d(second as List<*>, receiver as w4.h_2)
        return Unit
    }

    private suspend fun invokeWithHolderValue(): Any? {
        return (first as suspend (Any?) -> Any?).invoke((second as w4.c_2).b)
    }

    private suspend fun runStoreUpdate(receiver: Any?): Any? {
        w4.w_2.d(second as w4.w_2, receiver as w4.i0_2)
        return Unit
    }
*/
