/*
 * A view model that, on construction, stores its config holder, logger and dialog data and hands
 * its view-model scope, an error handler and a SplashLifecycleAction to f0_2.A. Any failure
 * reported to that handler is logged through the LogFacade under the tag.
 */
package app.announcement2;

import analytics.EventSink;

import androidx.lifecycle.ViewModelKt;

import app.chat6.ConfigHolder;
import app.chat7.ScopedViewModel;
import app.dialog.GenericDialogData;

import logging.LogFacade;

import kotlinx.coroutines.CoroutineScope;
import xr.f0_2;

public final class Tracker extends ScopedViewModel implements TrackerSource {
    public final ConfigHolder useCase;
    public final GenericDialogData preferences;
    public final LogFacade tracker;
    public final String tag;

    public Tracker(ConfigHolder useCase, LogFacade tracker, EventSink eventSink, GenericDialogData preferences) {
        super();
        this.useCase = useCase;
        this.tracker = tracker;
        this.preferences = preferences;
        // The tag is the simple name of the TrackerSource interface, not of this class.
        this.tag = TrackerSource.class.getSimpleName();
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // Mode 1 selects the mark-view failure message in TrackerAction.
        TrackerAction errorHandler = new TrackerAction(this, 1);
        f0_2.A(scope, errorHandler, null, new SplashLifecycleAction(this, null, 0), 2);
    }
}
