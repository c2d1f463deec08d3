/*
 * Holds the load state for the conversations screen and starts a single background load of chat
 * rooms. load launches RoomsLoadingContinuation on the IO dispatcher within the given scope and
 * keeps the job. postLoadState lets other code push a LoadState into mutableState, which observers
 * read through state.
 */
package conversations;

import androidx.lifecycle.MutableLiveData;

import app.chat.query.ChatApi;
import app.chat.storage.ConversationsUiDataDao;

import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherProvider;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import logging.LogFacade;

import chat5.ChatRepository;

public final class ConversationsViewModel {
    public final ChatApi repository;
    public final ConversationsUiDataDao preferences;
    public final CoroutineScope scope;
    public final LogFacade dataSource;
    public final ChatRepository tracker;
    public final String tag;
    public final androidx.lifecycle.MutableLiveData mutableState;
    public final androidx.lifecycle.MutableLiveData state;
    /**
     * Set by the first load call and never cleared in this class. After that, later calls return
     * at once, including ones that ask for a refresh.
     */
    public boolean started;
    public boolean loaded;
    public CoroutineJob loadJob;

    public ConversationsViewModel(final ChatApi repository, final ConversationsUiDataDao preferences, final CoroutineScope scope, final LogFacade dataSource, final ChatRepository tracker) {
        this.repository = repository;
        this.preferences = preferences;
        this.scope = scope;
        this.dataSource = dataSource;
        this.tracker = tracker;
        this.tag = ConversationsViewModel.class.getSimpleName();
        this.mutableState = new androidx.lifecycle.MutableLiveData();
        // state is the same object as mutableState, exposed under a second name for readers.
        this.state = this.mutableState;
    }

    public static final void postLoadState(final ConversationsViewModel viewModel, final LoadState loadState) {
        viewModel.mutableState.i(loadState);
    }

    public final void load(final boolean refresh) {
        if (this.started) {
            return;
        }
        this.started = true;
        DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        // The refresh flag is handed to the continuation together with this view model, and the
        // launched job is kept in loadJob.
        this.loadJob = CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE, null, new RoomsLoadingContinuation(this, refresh, null), 2);
    }
}
