/*
 * Holds the dependencies and starting state for the chat list: an exceptions logger, an
 * AppRepository, and a RepositoryContract. The constructor also fixes a tag from the class's
 * simple name, starts value as an empty string, and seeds viewCheckers with NoopAction.INSTANCE.
 * No other work is done here.
 */
package app.chat7;

import app.callbacks4.NoopAction;
import app.chat6.RepositoryContract;
import app.external.AppRepository;
import logging.LogFacade;

public final class ChatListViewModel extends ScopedViewModel {
    public final LogFacade logger;
    public final AppRepository repository;
    public final RepositoryContract resourceProvider;
    public final String tag;
    /**
     * This is the only field that is not final, and it starts as an empty string instead of null.
     */
    public String value;
    public final androidx.lifecycle.MutableLiveData viewCheckers;

    public ChatListViewModel(LogFacade exceptionsLogger, AppRepository appRepository, RepositoryContract repositoryContract) {
        this.logger = exceptionsLogger;
        this.repository = appRepository;
        this.resourceProvider = repositoryContract;
        this.tag = ChatListViewModel.class.getSimpleName();
        this.value = "";
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData();
        // The LiveData receives NoopAction.INSTANCE through k before it is stored, so the field
        // already holds that value once the object is built.
        liveData.k(NoopAction.INSTANCE);
        this.viewCheckers = liveData;
    }
}
