/*
 * Keeps the state of a community screen: the injected store, log facade, id and result handler,
 * plus two LiveData holders and a SingleLiveEvent. The constructor passes the Application to the
 * superclass, assigns every field, then starts a coroutine in the view-model scope that receives
 * this instance.
 */
package app.chat7;

import android.app.Application;

import androidx.lifecycle.a_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import app.callbacks4.ReviewsInputData;
import app.chat6.MessageStore;
import app.feature.SingleLiveEvent;
import app.result.SwitchingSuspendLambda;
import logging.LogFacade;
import xr.f0_2;

/**
 * Community screen state. Loading starts once, from the constructor.
 */
public final class CommunityViewModel extends a_2 {
    public final MessageStore repository;
    public final LogFacade preferences;
    public final String name;
    public final ReviewsInputData navigator;
    public final String tag;
    public final androidx.lifecycle.MutableLiveData items;
    public final androidx.lifecycle.MutableLiveData errors;
    public final SingleLiveEvent events;

    public CommunityViewModel(
            MessageStore repository,
            LogFacade preferences,
            Application application,
            String id,
            ReviewsInputData resultHandler) {
        // The Application goes only to the superclass and is not kept in a field here.
        super(application);

        this.repository = repository;
        this.preferences = preferences;
        // The id argument is stored under the field name, so name holds the id passed in.
        this.name = id;
        // navigator holds the resultHandler argument.
        this.navigator = resultHandler;

        // The tag takes the simple name of this class.
        tag = CommunityViewModel.class.getSimpleName();
        // These holders start empty, with no initial value, so observers get nothing until a value
        // is posted.
        items = new androidx.lifecycle.MutableLiveData();
        errors = new androidx.lifecycle.MutableLiveData();
        events = new SingleLiveEvent();

        // Launched after every field is assigned, so the lambda can read all of them.
        f0_2.A(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                null,
                null,
                new SwitchingSuspendLambda(this, null, 4),
                3
        );
    }
}
