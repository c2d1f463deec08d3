// Not compiled: DispatchTask's kinds other than 15 and its two fixed-kind constructors, as they
// stood, moved verbatim out of app/coroutines/DispatchTask.kt. They belong to screens and
// library lambdas that can't be built yet; only kind 15 (the thread screen's send after the
// watchlist check) is built. Their kinds fall to the else branch.
/*
    // Fixed to kind 16, which opens the personal chat item through the activity's view model.
    constructor(activity: PersonalChatRoomActivity, item: ChatListItem, id: Int) {
        kind = 16
        this.receiver = activity
        this.argument = item
    }

    // Fixed to kind 13; only the holder and reporter are kept.
    constructor(entry: CacheEntry, holder: ResultHolder, reporter: ErrorReporter) {
        kind = 13
        this.receiver = holder
        this.argument = reporter
    }

            0 -> {
                val r = receiver as CoroutineScope2
                val op = argument as PageSource
                return PagingResult(r, op.pages())
            }
            1 -> {
                this.receiver as (Any?, Any?) -> Unit
                val r = argument as User
                receiver.invoke(r.userId(), r.userName())
                return Unit
            }
            2 -> {
                this.receiver as RateUsData?
                val r = argument as Activity
                // With no feature, the request intent gets an empty name.
                if (receiver?.feature() == null) {
                    r.startActivity(IntentHelper.featureRequestIntent(r, ""))
                } else {
                    r.startActivity(IntentHelper.featureRequestIntent(r, receiver.feature().name))
                }
                return Unit
            }
            3 -> {
                this.receiver as ChatSender
                val r = argument as Activity
                // Opens the store listing for this app's own package.
                val marketUri = "market://details?id=" + r.packageName
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))
                receiver as AppNavigator
                r.startActivity(marketIntent)
                return Unit
            }
            4 -> {
                this.receiver as CounterHolder
                val r = argument as PendingAction
                // The pending action runs only while the counter is zero; otherwise the call does
                // nothing.
                if ((receiver.counter as AtomicCounter).get() == 0) {
                    r.invoke()
                    return Unit
                } else {
                    return Unit
                }
            }
            5 -> {
                this.receiver as ArrayMap<Any?, Any?>
                val r = argument as FlowCollector
                val elements = receiver.elements
                val metadata = receiver.metadata
                // The final metadata word is never scanned as a group; lastIndex is the last word
                // that is.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each metadata byte below 0x80 marks an occupied slot in this group of eight.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Full groups read 8 slots; the group at lastIndex reads 7. For i <
                            // lastIndex, (i - lastIndex).inv() is non-negative, so the shift gives
                            // 0; at i == lastIndex it is -1, so the shift gives 1.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // Only the low byte of the word describes the current slot; the
                                // word is shifted right by 8 after each slot.
                                if ((slot and 0xFFL) < 128L) {
                                    // Slot j of group i maps to element index i * 8 + j, so group
                                    // 2, slot 3 reads elements[19].
                                    r.accept(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // The 7-slot pass happens only at lastIndex, so it also ends the scan.
                            if (bitCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
            6 -> {
                receiver as Uri?
                argument as Uri?
                return receiver ?: argument
            }
            7 -> {
                this.receiver as RetrofitCall
                val r = argument as CallConfig
                return PagingSource(receiver, emptyMap(),
                    r
                )
            }
            8 -> {
                this.receiver as ClickThrottle
                val fn = argument as () -> Unit
                // Runs only if at least 400 ms have passed since the last recorded click.
                if (System.currentTimeMillis() - receiver.lastClickTime >= 400L) {
                    fn.invoke()
                }
                // Updated even when the click was suppressed. Taps at t and t+300 both count, so a
                // tap at t+600 is 300 ms after the last one and is also dropped.
                receiver.lastClickTime = System.currentTimeMillis()
                return Unit
            }
            9 -> {
                this.receiver as (ItemEvent) -> Unit
                receiver.invoke(argument as ItemEvent)
                return Unit
            }
            10 -> {
                this.receiver as Regex
                val input = argument as CharSequence
                return receiver.find(input, 0)
            }
            11 -> {
                this.receiver as ViewState
                argument as MutableState
                val current = argument.value as ViewState
                // Writes back only when selection or composition differ, so an equal state causes
                // no new state write.
                if (!StateEquality.equal(receiver.selection, current.selection)
                    || receiver.composition != current.composition) {
                    argument.value = receiver
                }
                return Unit
            }
            12 -> {
                receiver as CacheEntry?
                val r = argument as SavedValue
                if (receiver != null) {
                    // Pending edits are applied in list order to a builder seeded with the current
                    // value, and the result replaces that value.
                    val ops = receiver.pendingEdits
                    if (!ops.isEmpty()) {
                        val builder = EditorBuilder(receiver.value)
                        for (i in 0 until ops.size) {
                            ops[i].invoke(builder)
                        }
                        receiver.value = builder.value
                    }
                    if (receiver.value != null) {
                        return receiver.value
                    }
                }
                // Used when there is no entry or the entry's value is still null after the edits.
                return r
            }
            13 -> {
                this.receiver as ResultHolder
                val r = argument as ErrorReporter
                val t = receiver.result
                // A success with a listener goes to the listener; without one, its target is
                // reported. An error result without a listener is not acted on.
                if (t is LoadResultSuccess) {
                    val cb = t.listener
                    if (cb != null) {
                        cb.onClick(t)
                    } else {
                        try {
                            // An IllegalArgumentException from the reporter is swallowed, so this
                            // branch still returns Unit.
                            r.report(t.target)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                } else if (t is LoadResultError) {
                    val cb = t.listener
                    if (cb != null) {
                        cb.onClick(t)
                    }
                }
                return Unit
            }
            14 -> {
                this.receiver as ServiceBinding
                argument as ServiceRequest
                val r = receiver.handler as ServiceHandler
                r.handle(argument)
                return Unit
            }
            16 -> {
                receiver as PersonalChatRoomActivity
                argument as ChatListItem
                val vm = receiver.viewModel() as PersonalChatViewModel
                CoroutineLauncher.launch(vm.viewModelScope, PersonalChatExceptionHandler(vm, 13), null,
                    PersonalChatTask(argument, vm, null, 5), 2)
                return Unit
            }
            17 -> {
                this.receiver as PageHolder
                val holder = receiver.composer
                val tree = holder.slotTable
                var foundIndex: PageIndex? = null
                val slotCursor = tree.openReader()
                // Finds the group whose node or one of its slots holds the argument.
                try {
                    var idx = 0
                    search@ while (idx < tree.groupsSize) {
                        if (slotCursor.isNode(idx)) {
                            val nodeProbe = slotCursor.node(idx)
                            // A match is either the object itself or a SlotAnchor wrapping it,
                            // compared by identity.
                            if (nodeProbe === argument || (nodeProbe as? SlotAnchor)?.value === argument) {
                                foundIndex = PageIndex(idx, null)
                                break
                            }
                        }
                        val groups = slotCursor.groups
                        val groupOrigin = GroupUtils.dataAnchor(groups, idx)
                        val next = idx + 1
                        // Slot count is the distance from this group's data anchor to the next
                        // group's slot start, stored in the fifth of its five ints. The last group
                        // uses slotsSize instead.
                        val childCount =
                            (if (next < slotCursor.groupsSize) groups[next * 5 + 4] else slotCursor.slotsSize) - groupOrigin
                        for (childIdx in 0 until childCount) {
                            val childProbe = slotCursor.groupSlot(idx, childIdx)
                            if (childProbe === argument || (childProbe as? SlotAnchor)?.value === argument) {
                                foundIndex = PageIndex(idx, childIdx)
                                break@search
                            }
                        }
                        idx = next
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    slotCursor.close()
                }
                val result = foundIndex
                val list = if (result != null) {
                    val fileHandle = tree.openReader()
                    val path = try {
                        ListUtils.collectPath(fileHandle, result.group, result.slot)
                    } finally {
                        fileHandle.close()
                    }
                    // The path to the found group comes first, followed by the holder's parent
                    // path. When nothing matches, the result is an empty path.
                    path + holder.parentPath()
                } else {
                    emptyList()
                }
                return PagePath(list)
            }
            18 -> {
                this.receiver as SerialDescriptor
                val r = argument as JsonContext
                // Maps each alternative JSON name to the index of the element declaring it, in
                // declaration order.
                val result: MutableMap<String, Int> = LinkedHashMap()
                JsonNamesKt.namingStrategy(receiver, r)
                val size = receiver.elementsCount()
                for (i in 0 until size) {
                    val annotations = receiver.elementAnnotations(i).filterIsInstance<JsonNames>()
                    // Elements with no JsonNames annotation, or more than one, are skipped.
                    val jsonNamesAnnot = annotations.singleOrNull()
                    if (jsonNamesAnnot != null) {
                        val declared = jsonNamesAnnot.names()
                        for (name in declared) {
                            val kind = if (receiver.kind() == SerialKind.ENUM) "enum value" else "property"
                            // A name reused by another element, or twice by the same element,
                            // throws instead of being overwritten.
                            if (result.containsKey(name))
                                throw JsonException("The suggested name '$name' for $kind ${receiver.elementName(i)} is already one of the names for $kind ${receiver.elementName(result.getValue(name))} in $receiver")
                            result[name] = i
                        }
                    }
                }
                // An empty result is returned as emptyMap() rather than the mutable map.
                if (result.isEmpty()) return emptyMap<String, Int>()
                return result
            }
            19 -> {
                this.receiver as CalvaTorActivity
                argument as View
                receiver.stepsGuide.show(argument)
                return Unit
            }
            20 -> {
                this.receiver as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val r = argument as () -> Any?
                receiver.element = r.invoke()
                return Unit
            }
            21 -> {
                this.receiver as CountryFlags
                val r = argument as () -> Any?
                val result = ModifierExtensions.round(receiver.positionOf(r.invoke() as UIntValue))
                return Duration(result)
            }
            22 -> {
                this.receiver as SlotListener
                argument as SlotEvent
                receiver.onEvent.invoke(argument)
                return Unit
            }
            23 -> {
                receiver as Context
                val entity = argument as TextClassification
                val action = entity.text
                // Request code comes from the text's hash, or 0 when there is no text. Equal texts
                // share a request code, and FLAG_UPDATE_CURRENT then replaces the existing
                // PendingIntent's extras.
                val code = action?.hashCode() ?: 0
                val pi = PendingIntent.getActivity(receiver, code,
                    argument.intent,
                    PendingIntent.FLAG_IMMUTABLE
                        or PendingIntent.FLAG_UPDATE_CURRENT)

                // From API 34 the send carries options allowing a background activity start. A
                // cancelled intent is only logged there; below 34 the exception propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pi.send(
                            ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic())
                                .toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pi error: $e"
                        )
                    }
                } else {
                    pi.send()
                }
                return Unit
            }
            24 -> {
                IntentHelper.openLink(receiver as Context, argument as String)

                return Unit
            }
            25 -> {
                this.receiver as MyJourneyFragment
                argument as View
                receiver.journeyGuide.show(argument)
                return Unit
            }
            26 -> {
                this.receiver as String
                val host = argument as ChatThreadActivity
                return ArrayUtils.combine(receiver, host.threadId())

            }
            27 -> {
                this.receiver as () -> Unit
                argument as Subscription
                // The callback runs before the subscription is dismissed.
                receiver.invoke()
                argument.dismiss()
                return Unit
            }
            28 -> {
                this.receiver as RoomContextResponse?
                val items = argument as ItemsState
                // True when there are no items, or when a room context exists and there is at most
                // one item.
                return !((receiver?.roomContext() == null || items.itemCount() > 1) && items.itemCount() != 0)
            }
            else -> {
                this.receiver as CommunityFeedTutorialStep
                argument as MutableState
                // Only the two community-switching steps derive a duration from the stored
                // position; every other step gets zero.
                val result = when (receiver) {
                    CommunityFeedTutorialStep.SWITCH_COMMUNITIES,
                    CommunityFeedTutorialStep.JOIN_MORE_COMMUNITIES ->
                        Duration(ModifierExtensions.round((argument.value as RateValue).position))

                    else -> Duration(0L)
                }
                return result
            }
*/
