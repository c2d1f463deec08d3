/*
 * A coroutine context element that turns a failure into an error log entry for its Tracker. It
 * writes through the Tracker's LogFacade under the Tracker's tag, with text built by
 * EventParams.formatMessage. The mode fixed at construction picks the message.
 */
package app.announcement2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.LogFacade;

import util.EventParams;

import xr.a0_2;
import xr.z_2;

public final class TrackerAction extends AbstractCoroutineContextElement implements a0_2 {
    public final Tracker presenter;
    public final int mode;

    public TrackerAction(Tracker presenter, int mode) {
        // The element is registered under the key z_2.a, so at most one such element lives in a
        // given coroutine context.
        super(z_2.a);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.presenter = presenter;
                break;
            default:
                this.presenter = presenter;
                break;
        }
    }

    @Override
    public void B(Throwable exception, CoroutineContext context) {
        // Mode 0 reports markClick failures; every other mode, including the 1 that Tracker
        // passes, reports mark-view failures.
        switch (this.mode) {
            case 0: {
                Tracker owner = this.presenter;
                LogFacade log = owner.tracker;
                log.error(owner.tag, EventParams.formatMessage(owner.tag, "Failed to call markClick: ", exception));
                break;
            }
            default: {
                Tracker owner = this.presenter;
                LogFacade log = owner.tracker;
                log.error(owner.tag, EventParams.formatMessage(owner.tag, "Failed to handle mark view: ", exception));
                break;
            }
        }
    }
}
