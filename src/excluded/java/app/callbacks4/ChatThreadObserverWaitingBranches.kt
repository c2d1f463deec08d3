// Not compiled: ChatThreadObserver's mode 1 as first written, against another version's
// navigation destinations (chat.destinations.*, ChatSender, configManager) that this build does
// not hold. Mode 1 is built in app/callbacks4/ChatThreadObserver.kt against the readable
// GeneralNavigationTarget, following the readable chat base's navigation.
/*
            1 -> {
                val destination = value as ChatDestination
                if (destination is NavigateEvent) {
                    b.startActivity(
                        MainNavIntentBuilder.createIntent(
                            b,
                            destination.target,
                        ),
                    )
                } else if (destination is GroupChat) {
                    // Opening a group chat is launched in lifecycleScope, and this call returns
                    // without waiting for it.
                    b.lifecycleScope.launch { b.openGroupChat(destination) }
                } else if (destination is PersonalChat) {
                    b.startActivity(AppUtils.createPersonalChatIntent(b, destination.chatRoomId, destination.prePopulatedData))
                } else if (destination is JoinCommunity) {
                    b.startActivity(Intent(b, JoinCommunityActivity::class.java))
                } else {
                    // ThreadChat returns early. WebPage and ChatUpdateEvent are checked after it,
                    // and any other destination is ignored.
                    if (destination is ThreadChat) {
                        val chatSender = b.getChatSender()
                        ChatSender.send(
                            chatSender,
                            destination.chatThread,
                            destination.messageId,
                            destination.messageDate,
                            b,
                            destination.prePopulatedData,
                        )
                        return
                    }
                    if (destination is WebPage) {
                        IntentHelper.openUrl(b, destination.url)
                    } else if (destination is ChatUpdateEvent) {
                        b.configManager.navigate2(destination.route, b.lifecycleScope, b)
                    }
                }
            }

*/
