package app.reviews.model;

import app.chat7.ScopedViewModel;
import app.coroutines.MultiStepSuspendLambda;
import app.community.ui.ErrorLogHandler;
import app.feature.LiveEvent;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.z0_2;

import logging.LogFacade;
import coroutines.CoroutineLauncher;

import java.util.List;

public final class ReviewsViewModel extends ScopedViewModel {

    public final LogFacade repository;
    public final String title;
    public final List reviews;
    public final z0_2 loadingState;
    public final z0_2 errorState;
    public final z0_2 navigationState;
    public final z0_2 reviewsState;
    public final LiveEvent eventQueue;

    /**
     * All three arguments are required. A null one throws NullPointerException before any state is
     * created.
     */
    public ReviewsViewModel(LogFacade logFacade, String str, List list) {
        logFacade.getClass();
        str.getClass();
        list.getClass();
        this.repository = logFacade;
        this.title = str;
        this.reviews = list;
        this.loadingState = new z0_2();
        this.errorState = new z0_2();
        this.navigationState = new z0_2();
        this.reviewsState = new z0_2();
        this.eventQueue = new LiveEvent();
        // The load starts from the constructor, so every state holder above must already be
        // assigned when it runs. Its context carries ErrorLogHandler.
        CoroutineLauncher.launch(p1_2.k(this), new ErrorLogHandler(this), null, new MultiStepSuspendLambda(this, null, 24), 2);
    }
}
