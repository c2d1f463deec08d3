/*
 * Survey view model whose constructor stores its collaborators and opens a live state holder at
 * LOADING. The constructor also logs a survey-viewed event, so each instance records one view as
 * soon as it is built.
 */
package app.zipcode.ui;

import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsManager;
import analytics.EventSink;

import events.AnalyticsEvent;

import app.feature.SingleLiveEvent;

import logging.LogFacade;

import app.chat6.ConfigDependency;
import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

public final class SurveyViewModelImpl extends ScopedViewModel {

    public final EventSink repository;

    public final LogFacade analytics;

    public final String tag;

    public final UserRepository navigationEvents;

    public final SingleLiveEvent answerState;

    public final androidx.lifecycle.MutableLiveData stateLiveData;

    public final SingleLiveEvent errorEvents;

    /**
     * The surveyRepository must also be an AnalyticsManager, since it is cast to one for the view
     * event. Any other EventSink throws ClassCastException during construction.
     */
    public SurveyViewModelImpl(final LogFacade analytics, final EventSink surveyRepository, final ConfigDependency config, final UserRepository navigationEvents) {
        super();
        this.navigationEvents = navigationEvents;
        this.repository = surveyRepository;
        this.analytics = analytics;
        this.tag = "PartnerSurveyViewModelImpl";
        this.answerState = (SingleLiveEvent)new SingleLiveEvent();
        // Observers see LOADING first, before any other state is posted.
        this.stateLiveData = (androidx.lifecycle.MutableLiveData)new androidx.lifecycle.MutableLiveData((Object)SurveyStates.LOADING);
        this.errorEvents = (SingleLiveEvent)new SingleLiveEvent();
        ((AnalyticsManager)surveyRepository).logEvent(AnalyticsEvent.SURVEY_VIEWED);
    }

}
