/*
 * Holds a post id and two LiveData holders, postLiveData and markedLiveData. It starts two
 * coroutines in the view-model scope as soon as it is constructed, so its work runs for the
 * ViewModel's lifetime and is cancelled with that scope.
 */
package app.ui.content;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.chat6.ContentRateLimiter;

import logging.LogFacade;

import coroutines.CoroutineLauncher;

public final class ContentViewModel extends ViewModel {
    public final ContentRateLimiter repository;
    public final androidx.lifecycle.MutableLiveData postLiveData;
    public final String postId;
    public final androidx.lifecycle.MutableLiveData markedLiveData;
    public final LogFacade logger;
    public final String tag;

    public ContentViewModel(ContentRateLimiter contentRateLimiter, LogFacade logger, String postId) {
        super();
        this.repository = contentRateLimiter;
        this.logger = logger;
        this.postId = postId;
        this.tag = ContentViewModel.class.getSimpleName();
        // Both LiveData fields are assigned before the launches, because each coroutine receives
        // this and may use them immediately.
        this.postLiveData = new androidx.lifecycle.MutableLiveData();
        this.markedLiveData = new androidx.lifecycle.MutableLiveData();
        // The two launches follow one pattern: index 0 or 1 selects the matching ErrorHandler and
        // ContentPostSyncCoroutine variant.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorHandler(this, 0), null, new ContentPostSyncCoroutine(this, null, 0), 2);
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorHandler(this, 1), null, new ContentPostSyncCoroutine(this, null, 1), 2);
    }
}
