/*
 * Keeps a search query in live data and derives liveResults from it. It also starts background
 * work with the CountryRepository as soon as it is constructed. ChatHelper.onQueryTextChange
 * writes each new search text into query, while chatState and results start empty and are not set
 * in this constructor.
 */
package app.country.ui;

import analytics.EventSink;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.MutableLiveData;

import app.coroutines.SuspendStateWorker;

import app.community.ui.ErrorLogHandler;

import coroutines.CoroutineLauncher;

import app.feature.SingleLiveEvent;

import app.auth.flow.SwitchingCallback;

import app.chat6.CountryRepository;

public final class ChatViewModel extends ViewModel {
    public final EventSink eventSink;
    public final SingleLiveEvent chatState = new SingleLiveEvent();
    public final androidx.lifecycle.MutableLiveData query;
    public final androidx.lifecycle.MutableLiveData results = new androidx.lifecycle.MutableLiveData();
    public final y0_2 liveResults;

    public ChatViewModel(CountryRepository countryRepository, EventSink eventSink) {
        this.eventSink = eventSink;
        androidx.lifecycle.MutableLiveData queryData = new androidx.lifecycle.MutableLiveData();
        // The query starts as "" so liveResults has a value before any text is typed.
        queryData.k("");
        this.query = queryData;
        // liveResults is derived from query, so each onQueryTextChange update produces a new
        // result.
        this.liveResults = p1_2.q(this.query, new SwitchingCallback(this, 3));
        // The work starts as soon as the model is built and runs in viewModelScope, which androidx
        // cancels when the model is cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new SuspendStateWorker(countryRepository, this, false, null, 29), 2);
    }
}
