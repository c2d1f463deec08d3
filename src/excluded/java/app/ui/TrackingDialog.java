package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.EditWatchListTapped;
import app.analytics.events.BtnSendWatchList;
import app.analytics.events.WatchListShown;

import app.dialog.BaseDialog;

import app.profile.avatar.PostMessageListLambda;

import app.util2.AppUtils;

/**
 * Logs an analytics event at construction, start and stop, but only when reportEnabled is set.
 */
public final class TrackingDialog extends BaseDialog {
   public final List items;
   public final boolean reportEnabled;
   public final EventSink tracker;

   public TrackingDialog(List items, Context context, String title, String body, String accepted, String denied, Function0 callback, PostMessageListLambda listener, boolean reportEnabled) {
      super(context, accepted, false, denied, title, body, listener, callback, false, true);
      this.items = items;
      this.reportEnabled = reportEnabled;
      // Resolved even when reporting is off; the casts below need the sink to be an
      // AnalyticsManager, or they throw ClassCastException.
      this.tracker = (EventSink)AppUtils.resolveDependency(EventSink.class);
      // Logged during construction, so this event fires even if the dialog is never started.
      if (reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         WatchListShown event = new WatchListShown(items);
         manager.logEventWithProperties(event);
      }

   }

   @Override
   public final void onStart() {
      // Fires on every start, so one dialog can log this more than once.
      if (this.reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         EditWatchListTapped event = new EditWatchListTapped(this.items);
         manager.logEventWithProperties(event);
      }

   }

   @Override
   public final void onStop() {
      if (this.reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         BtnSendWatchList event = new BtnSendWatchList(this.items);
         manager.logEventWithProperties(event);
      }

   }
}
