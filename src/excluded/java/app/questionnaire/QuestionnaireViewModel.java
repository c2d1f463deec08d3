/*
 * Keeps the questionnaire screen's state as LiveData: the option list, answer state, submitting
 * flag, result state and one-off events. The constructor stores the injected services and
 * questionnaire, sets state to ResultState.pending and isSubmitting to false, then launches a
 * coroutine in the view model scope. Failures of that coroutine go to QuestionnaireErrorHandler
 * kind 1. toggleItem changes one option by replacing the whole list in questions.
 */
package app.questionnaire;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import analytics.EventSink;
import app.result.SwitchingSuspendLambda;
import app.chat6.ValueHolder;
import app.chat7.ScopedViewModel;
import app.deeplink.Marker;
import app.feature.SingleLiveEvent;
import logging.LogFacade;

import com.bralador.bralador.network.response.AppQuestionnaireAnswerResponse;
import com.bralador.bralador.network.response.AppQuestionnaireResponse;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.List;

public final class QuestionnaireViewModel extends ScopedViewModel {
    public AppQuestionnaireAnswerResponse answerResponse;
    public String answerText;
    public final MutableLiveData answersState;
    public final boolean alreadyAnswered;
    public final EventSink analytics;
    public final SingleLiveEvent eventChannel;
    public final MutableLiveData errorEvents;
    public final LogFacade logger;
    public final Marker questionnaireProvider;
    public final MutableLiveData questions;
    public final AppQuestionnaireResponse questionnaire;
    public final ValueHolder repository;
    public final String tag;
    public final MutableLiveData isSubmitting;
    public final MutableLiveData state;

    public QuestionnaireViewModel(ValueHolder repository, EventSink analytics, Marker questionnaireProvider, LogFacade logger, AppQuestionnaireResponse questionnaire) {
        super();
        repository.getClass();
        analytics.getClass();
        questionnaireProvider.getClass();
        logger.getClass();
        questionnaire.getClass();
        this.repository = repository;
        this.analytics = analytics;
        this.questionnaireProvider = questionnaireProvider;
        this.logger = logger;
        this.questionnaire = questionnaire;
        // This tag appears in the error logs written by QuestionnaireErrorHandler.
        this.tag = "AppQuestionnaireViewModelImpl";
        this.questions = new MutableLiveData();
        this.answersState = new MutableLiveData();
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.k(ResultState.pending);
        this.state = mutableLiveData;
        this.isSubmitting = new MutableLiveData(Boolean.FALSE);
        this.eventChannel = new SingleLiveEvent();
        this.errorEvents = new MutableLiveData();
        this.alreadyAnswered = questionnaire.getAllowsMultipleSelection();
        SwitchingSuspendLambda sendViewed = new SwitchingSuspendLambda(this, null, 21);
        // Runs as soon as the view model is built. Because the handler is kind 1, a failure is
        // only logged and the screen stays open.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new QuestionnaireErrorHandler(this, 1), null, sendViewed, 2);
    }

    public final void toggleItem(int index) {
        LiveData questionsLiveData = this.questions;
        List currentQuestions = (List)questionsLiveData.d();
        // Does nothing while questions holds no list yet.
        if (currentQuestions != null) {
            // Working on a copy hands observers a new list object and leaves the old list
            // unchanged.
            List mutableList = new ArrayList(currentQuestions);
            // index must lie inside the list, or get throws IndexOutOfBoundsException.
            QuestionnaireOptionsUiData currentItem = (QuestionnaireOptionsUiData)currentQuestions.get(index);
            boolean newChecked = !currentItem.checked;
            String id = currentItem.optionId;
            String name = currentItem.optionName;
            id.getClass();
            name.getClass();
            // Example: an option at index 2 with checked false becomes a new item with checked
            // true at index 2. Its id and name carry over and must be non-null.
            QuestionnaireOptionsUiData newItem = new QuestionnaireOptionsUiData(id, name, newChecked);
            mutableList.set(index, newItem);
            questionsLiveData.k(mutableList);
        }
    }
}
