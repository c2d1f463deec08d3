package com.bralador.bralador.managers.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;

import java.util.Stack;

/**
 * Tracks the current FragmentActivity and a started-minus-stopped counter that drives the
 * foreground and background events.
 */
public class ForegroundManager implements Application.ActivityLifecycleCallbacks, ActivityActionHandler, EventSender, Constants {

	private final Logger mLogger;
	private FragmentActivity currentActivity;
	private Stack<ActivityAction> activityActions = new Stack<>();
	private volatile int foregroundCounter;

	public FragmentActivity getCurrentActivity() {
		return currentActivity;
	}

	public ForegroundManager(Application application, Logger logger) {
		mLogger = logger;
		foregroundCounter = 0;
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void postActivityAction(ActivityAction activityAction) {
		postActivityAction(activityAction, false);
	}

	@Override
	public void postActivityAction(ActivityAction activityAction, boolean surviveUpdate) {
		// With an activity present the action runs at once on the caller's thread. Without one it
		// is queued only if surviveUpdate is set; otherwise it is dropped.
		if (currentActivity != null) {
			activityAction.onActivityAction(currentActivity);
		} else {
			if (surviveUpdate) {
				activityActions.push(activityAction);

			}
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (activity instanceof FragmentActivity) {
			currentActivity = (FragmentActivity) activity;
			// Pending actions run last-posted-first because they sit on a stack. A resumed
			// activity that is not a FragmentActivity leaves them queued.
			while (!activityActions.empty()) {
				ActivityAction action = activityActions.pop();
				if (action != null) {
					action.onActivityAction(currentActivity);
				}
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The started activity is current before the count is raised, so the foreground event
		// sees it.
		if (activity instanceof FragmentActivity) {
			currentActivity = (FragmentActivity) activity;
		}
		incrementCounter();
	}


	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		decrementCounter();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

	private void decrementCounter() {

		// Stopped, not paused, lowers the count: the next activity starts before the one it
		// covers stops, so the count stays above 0 while moving between them.
		foregroundCounter--;

		if (foregroundCounter == 0) {
			sendEvent(AppForegroundListener.class, AppForegroundListener::onAppBecameBackground);
			mLogger.action("onApplicationBecameBackground");
			currentActivity = null; // no need to keep the reference to the activity anymore
		}
	}

	private void incrementCounter() {
		// The foreground event fires only on the 0-to-1 step, not on every resume.
		boolean firstActivityInForeground = foregroundCounter == 0;
		foregroundCounter++;
		if (firstActivityInForeground) {
			sendEvent(AppForegroundListener.class, AppForegroundListener::onAppBecameForeground);
			mLogger.action("onApplicationBecameForeground");
		}
	}

	public boolean isInForeground() {
		return foregroundCounter > 0;
	}
}
