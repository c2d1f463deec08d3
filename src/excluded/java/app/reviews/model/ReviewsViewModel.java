/*
 * Holds the title and reviews for a reviews screen, together with four MutableLiveData holders and
 * a LiveEvent. Its loading coroutine starts as soon as the constructor finishes setting fields.
 */
package app.reviews.model;

import app.chat7.ScopedViewModel;
import app.coroutines.MultiStepSuspendLambda;
import app.community.ui.ErrorLogHandler;
import app.feature.LiveEvent;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import logging.LogFacade;
import coroutines.CoroutineLauncher;

import java.util.List;

public final class ReviewsViewModel extends ScopedViewModel {

    public final LogFacade repository;
    public final String title;
    public final List reviews;
    public final androidx.lifecycle.MutableLiveData loadingState;
    public final androidx.lifecycle.MutableLiveData errorState;
    public final androidx.lifecycle.MutableLiveData navigationState;
    public final androidx.lifecycle.MutableLiveData reviewsState;
    public final LiveEvent eventQueue;

    public ReviewsViewModel(LogFacade logFacade, String str, List list) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // set.
        logFacade.getClass();
        str.getClass();
        list.getClass();
        this.repository = logFacade;
        this.title = str;
        this.reviews = list;
        // The holders start with no value, so observers get nothing until a value is posted.
        this.loadingState = new androidx.lifecycle.MutableLiveData();
        this.errorState = new androidx.lifecycle.MutableLiveData();
        this.navigationState = new androidx.lifecycle.MutableLiveData();
        this.reviewsState = new androidx.lifecycle.MutableLiveData();
        this.eventQueue = new LiveEvent();
        // Launched last, after every field is assigned, because the coroutine receives this.
        // Running in viewModelScope means it is cancelled when the view model is cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new MultiStepSuspendLambda(this, null, 24), 2);
    }
}
