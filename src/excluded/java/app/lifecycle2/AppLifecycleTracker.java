/*
 * Works out whether the app is in the foreground by counting activity resumes against pauses, and
 * remembers the latest resumed FragmentActivity. The constructor registers the instance with the
 * Application. On a resume it first empties the pending stack, then posts an event built from
 * ActivityHelper(8) when the count goes from 0 to 1. A pause that brings the count back to 0 posts
 * ActivityHelper(9) and clears the current activity.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.welcome.BottomSheetLauncher;

import callbacks.ActivityHelper;

import events.EventPoster;

import logging.LogFacade;

import java.util.Stack;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ActivityTracker, EventPoster
{
	/**
	 * Popped last in, first out on the next FragmentActivity resume; each entry is only checked
	 * for null, and the sheet is shown through the static BottomSheetLauncher.show.
	 */
	public final Stack<BottomSheetLauncher> pendingCallbacks = new Stack<>();
	public volatile int activityCount;
	public FragmentActivity currentActivity;

	public final LogFacade logger;

	public AppLifecycleTracker(Application application, LogFacade logger) {
		this.logger = logger;
		activityCount = 0;
		application.registerActivityLifecycleCallbacks(this);
	}
	
	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
	{
	
	}
	
	@Override
	public final void onActivityStarted(Activity activity)
	{
	
	}
	
	@Override
	public final void onActivityResumed(Activity activity)
	{
		if(activity instanceof FragmentActivity)
		{
			currentActivity = (FragmentActivity) activity;
	
			// Each non-null pending entry triggers one launch for the resumed activity
			while (!pendingCallbacks.empty()) {
				BottomSheetLauncher runnable = pendingCallbacks.pop();
				if (runnable != null)
					BottomSheetLauncher.show(currentActivity);
			}
		}
		// Read before the increment so only a resume from a zero count counts as coming to the
		// foreground: a count of 0 gives true and becomes 1, a count of 1 gives false and becomes
		// 2.
		boolean foreground = activityCount == 0;
		activityCount++;
		if (foreground) {
			post(AppStateListener.class, new ActivityHelper(8));
			//Do all the state changes you want when the application comes to the foreground in here
			logger.logMessage("onApplicationBecameForeground");
		}
	}
	
	@Override
	public final void onActivityPaused(Activity activity)
	{
		activityCount--;
		if (activityCount == 0) {
			post(AppStateListener.class, new ActivityHelper(9));
			//Do all the state changes you want when the application becomes inactive in here
			logger.logMessage("onApplicationBecameBackground");
			currentActivity = null;
		}
	}
	
	@Override
	public final void onActivityStopped(Activity activity)
	{
	
	}
	
	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
	{
	
	}
	
	@Override
	public final void onActivityDestroyed(Activity activity)
	{
	
	}

}
