/*
 * Sets up the announcement screen's starting state when the view model is built. When announcement
 * data is present, it publishes the section title, title, body and action title to uiData and
 * moves the inherited screenState to ReadyState. When the data is null, it gives screenState an
 * ErrorResult instead. The interactor, navigation marker and uiState event are only stored here.
 */
package app.announcement;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bralador.bralador.network.response.AnnouncementAction;
import com.bralador.bralador.network.response.AnnouncementData;
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementViewModelImpl;

import analytics.EventSink;

import app.chat7.ChatThreadInfo;
import app.chat7.ErrorResult;
import app.chat7.ReadyState;
import app.chat7.ScopedViewModel;
import app.chat7.UiState2;
import app.deeplink.Marker;
import app.feature.SingleLiveEvent;
import logging.LogFacade;

public final class AnnouncementViewModel extends ScopedViewModel {
    public final EventSink interactor;
    public final Marker navigationEvents;
    public final AnnouncementData announcementData;
    public final SingleLiveEvent uiState;
    public final androidx.lifecycle.MutableLiveData uiData;

    public AnnouncementViewModel(LogFacade logFacade, EventSink eventSink, Marker marker, AnnouncementData announcementData) {
        // These getClass calls throw NullPointerException on a null argument, so they act as null
        // checks; announcementData is left unchecked because null selects the error branch.
        logFacade.getClass();
        eventSink.getClass();
        marker.getClass();
        this.interactor = eventSink;
        this.navigationEvents = marker;
        this.announcementData = announcementData;
        this.uiState = new SingleLiveEvent();
        this.uiData = new androidx.lifecycle.MutableLiveData();
        androidx.lifecycle.LiveData state = screenState;
        UiState2 nextState;
        if (announcementData != null) {
            String sectionTitle = announcementData.getSectionTitle();
            String title = announcementData.getTitle();
            String body = announcementData.getBody();
            AnnouncementAction announcementAction = announcementData.getAnnouncementAction();
            String actionTitle;
            // A missing action and an action without a title both give an empty action title, so
            // the UI data never holds null there.
            if (announcementAction == null || (actionTitle = announcementAction.getTitle()) == null) {
                actionTitle = "";
            }
            uiData.i(new AnnouncementViewModelImpl.AnnouncementUiData(sectionTitle, title, body, actionTitle));
            nextState = ReadyState.INSTANCE;
        } else {
            // The error state wraps a freshly built ChatThreadInfo rather than anything taken from
            // the input.
            ChatThreadInfo errorInfo = new ChatThreadInfo();
            nextState = new ErrorResult(errorInfo);
        }
        state.k(nextState);
    }
}
