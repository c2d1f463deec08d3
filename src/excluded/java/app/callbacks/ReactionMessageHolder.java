/*
 * Binds the root message of a chat thread by running the general message presenter's binding and
 * then trimming its result. The bottom marker, secondary view, bubble background and footer are
 * hidden. A reaction selector in the header shows the viewer's reactions to the message, and taps
 * on it go to a MultiTaskHandler built for that message.
 */
package app.callbacks;

import app.handlers.MultiCallbackHandler;

import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ChatThreadActivity;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionViewThreadRoot;

import app.chat2.ChatManager;

import app.chat3.PracticeManager;

import app.callbacks3.CallbackDispatcher;

import app.callbacks5.StringCallback;

import app.chat7.UiMarker;

import app.common.CountFormatter;

import app.common.ImageManager;

import app.text2.MentionExtractor;

import analytics.EventSink;

import app.startup.CurrentUserChecker;

import app.events3.AppContainer;

import app.threading2.ChatSender;

import parcel.PerCollaborator;

import app.chatthread.ChatThreadPresenter;

/** Used in chat thread */

public final class ReactionMessageHolder extends ChatThreadPresenter {
	public final MultiCallbackHandler chatBinding;
	public final String threadId;
	public final UiMarker userStore;
	public final EventSink chatState;
	public final CurrentUserChecker blockStore;
	public final AppContainer reactionStore;
	public final ReactionSelectionViewThreadRoot reactionsView;

	/**
	 * Passes null to the superclass for one of its collaborators and keeps threadId only here. The
	 * selector is looked up once from the item view, so the layout must contain
	 * reactionsSelectionViewThreadHeader.
	 */
	public ReactionMessageHolder(View v, StringCallback handler, MultiCallbackHandler chatBinding, CallbackDispatcher ratesAdapter,
								 UiMarker userStore, EventSink chatState, MentionExtractor mentionExtractor,
								 ImageManager imageManager, CountFormatter conversationFeedback2, ChatManager userCacher, PracticeManager quickPractice,
								 ChatSender chatSender, CurrentUserChecker blockStore, AppContainer reactionStore,
								 ChatThreadActivity activity, String threadId, PerCollaborator peerCalloutCallback) {
		super(v, handler, chatBinding, ratesAdapter, null, userStore, chatState,
			mentionExtractor, imageManager, conversationFeedback2, userCacher, quickPractice,
			chatSender, blockStore, reactionStore, activity, peerCalloutCallback);
		this.chatBinding = chatBinding;
		this.threadId = threadId;
		this.userStore = userStore;
		this.chatState = chatState;
		this.blockStore = blockStore;
		this.reactionStore = reactionStore;
		reactionsView = v.findViewById(R.id.reactionsSelectionViewThreadHeader);
	}

	@Override
	public final void bind(ChatMessage message, User sender, String previousMsgId) {
		// The base bind runs first so that the hiding below overrides whatever visibility it set.
		super.bind(message, sender, previousMsgId);

		View markBottom = bottomMarker;

		// bottomMarker is null-checked because the layout may lack it; secondaryView, bubbleView
		// and footerView are used without a check.
		if (markBottom != null) markBottom.setVisibility(View.GONE);
		secondaryView.setVisibility(View.GONE);
		bubbleView.setBackground(null);

		// The thread root hides the reaction selector for this user.
		if (blockStore.isSameUser(sender)) {
			reactionsView.setVisibility(View.GONE);
		}
		footerView.setVisibility(View.GONE);
		reactionsView.setActiveReactions(message.myReactions);
		// Mode 0 of MultiTaskHandler receives this holder and the message, so a chosen reaction
		// applies to the message bound now.
		reactionsView.setReactionListener(new MultiTaskHandler(0, this, message));
	}
}
