/*
 * Starts an account deletion on the server and publishes request states through coroutines. The
 * constructor stores its collaborators, creates one mutable flow with a ChannelWrapper view over
 * it, and registers the instance on the global EventBus; onCleared undoes that registration.
 * deleteAccount marks the deletion as requested, dispatches DeleteRequestState through
 * dispatchEvent, then enqueues an asynchronous delete call that carries the user's feedback text.
 * dispatchEvent runs each event through a BackgroundSuspendLambda launched in the view model's
 * scope.
 */
package app.account.delete;

import androidx.lifecycle.ViewModelKt;

import app.auth.flow.AuthCallbackTarget;
import app.chat2.ToggleState;
import chat5.ChatRepository;
import app.chat6.ChatDependency;
import app.chat6.UserRepository;
import app.chat7.ScopedViewModel;
import app.events3.AppContainer;
import app.network.ApiClient;
import app.threading2.AuthRepositoryInterface;
import app.bralador.coroutine.BackgroundSuspendLambda;

import com.bralador.bralador.fragments.search.SearchResponseHandler;
import com.bralador.bralador.managers.server.auth.models.DeleteAccountBody;

import coroutines.CoroutineLauncher;

import events.EventBus;

import flow.ChannelWrapper;
import flow.MutableFlow;
import flow.RepositoryFactory;

import kotlin.Lazy;

import listeners.EventSubscriber;

import logging.LogFacade;

import org.jetbrains.annotations.NotNull;

import user.access.UserPermissions;

public final class DeleteAccountViewModel extends ScopedViewModel implements ChatHandler, EventSubscriber {
	public final AuthRepositoryInterface userSession;
	public final UserRepository accountRepository;

	public final ChatRepository sessionStore;

	public final ToggleState navigator;

	public final ChatDependency eventSource;

	public final LogFacade analytics;

	public final UserPermissions errorMapper;

	/**
	 * Created once in the constructor; eventFlow wraps this same instance, so both fields refer to
	 * one underlying flow.
	 */
	public final MutableFlow eventChannel;

	public final ChannelWrapper eventFlow;

	/**
	 * Set to true by deleteAccount before the request is sent; nothing in this class sets it back
	 * to false.
	 */
	public boolean deleteRequested;

	@NotNull
	public final String tag;

	public DeleteAccountViewModel(
			@NotNull final AuthRepositoryInterface userSession,
			@NotNull
			final UserRepository userRepository,
			@NotNull
			final ChatRepository sessionStore,
			@NotNull
			final ToggleState navigator,
			@NotNull
			final ChatDependency chatDependency,
			@NotNull
			final LogFacade analytics,
			@NotNull
			final UserPermissions userPermissions
	) {
		this.userSession = userSession;
		this.accountRepository = userRepository;
		this.sessionStore = sessionStore;
		this.navigator = navigator;
		this.eventSource = chatDependency;
		this.analytics = analytics;
		this.errorMapper = userPermissions;
		final MutableFlow channel = RepositoryFactory.createMutableFlow(1, 0, null, 6);
		this.eventChannel = channel;
		this.eventFlow = new ChannelWrapper(channel);
		// Taken from ChatHandler rather than from this class, so every instance holds the same tag
		// string.
		final String simpleName = ChatHandler.class.getSimpleName();
		this.tag = simpleName;
		// Registration happens at construction so subscriber callbacks can reach the view model
		// for its whole life; onCleared is where it is undone.
		final EventBus eventBus = EventBus.getInstance();
		final Object[] array = {this};
		eventBus.register(array);
	}

	/**
	 * The argument becomes the request's deleteFeedback text. The request state is dispatched
	 * through a launched coroutine before the call is enqueued, and the network result goes to the
	 * SearchResponseHandler callback, not back to this method.
	 */
	public final void deleteAccount(final String s) {
		this.deleteRequested = true;
		final FeedDao requestState = DeleteRequestState.INSTANCE;
		this.dispatchEvent(requestState);
		@NotNull
		final AuthCallbackTarget authTarget = (AuthCallbackTarget)this.userSession;
		final DeleteAccountBody deleteAccountBody = new DeleteAccountBody();
		deleteAccountBody.deleteFeedback = s;
		// Reading the Lazy may create the container on first use; the object it yields must also
		// be an ApiClient for the cast on the next line.
		AppContainer appContainer = (AppContainer) ((kotlin.Lazy) authTarget.authRepositoryProvider).getValue();
		((ApiClient) appContainer).authApi.deleteAccount(deleteAccountBody).enqueue(new SearchResponseHandler(7));
	}

	@Override
	protected void onCleared() {
		// Unregisters before super.onCleared so no bus callbacks reach a cleared view model.
		EventBus.getInstance().unregister(this);
		super.onCleared();
	}

	/**
	 * Uses viewModelScope, so any event work still running is cancelled when the view model is
	 * cleared.
	 */
	public final void dispatchEvent(final FeedDao e) {
		CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new BackgroundSuspendLambda(this, e, null, 15), 3);
	}
}
