/*
 * Stores a message store, a logger and a required key. It creates four empty MutableLiveData
 * holders and a SingleLiveEvent, then launches SwitchingSuspendLambda variant 5 in the inherited
 * scope without passing an exception handler.
 */
package app.chat7;

import coroutines.CoroutineLauncher;
import app.feature.SingleLiveEvent;
import logging.LogFacade;
import app.chat6.MessageStore;
import app.result.SwitchingSuspendLambda;

public final class MembershipViewModel extends ScopedViewModel {
    public final MessageStore messageStore;
    public final LogFacade logger;
    public final String key;
    public final String tag;
    public final androidx.lifecycle.MutableLiveData firstLiveData;
    public final androidx.lifecycle.MutableLiveData secondLiveData;
    public final androidx.lifecycle.MutableLiveData thirdLiveData;
    public final androidx.lifecycle.MutableLiveData fourthLiveData;
    public final SingleLiveEvent singleEvent;

    public MembershipViewModel(MessageStore messageStore, LogFacade logFacade, String str) {
        messageStore.getClass();
        logFacade.getClass();
        // The key is null-checked like the dependencies, so a null key fails before any field is
        // set.
        str.getClass();
        this.messageStore = messageStore;
        this.logger = logFacade;
        this.key = str;
        this.tag = MembershipViewModel.class.getSimpleName();
        this.firstLiveData = new androidx.lifecycle.MutableLiveData();
        this.secondLiveData = new androidx.lifecycle.MutableLiveData();
        this.thirdLiveData = new androidx.lifecycle.MutableLiveData();
        this.fourthLiveData = new androidx.lifecycle.MutableLiveData();
        this.singleEvent = new SingleLiveEvent();
        // The launch comes last, so every field is assigned before the coroutine, which is given
        // this, can run.
        CoroutineLauncher.launch(this.scope, null, null, new SwitchingSuspendLambda(this, null, 5), 3);
    }
}
