/*
 * Shows a SimpleDialog over a list of items and reports on it through an EventSink fetched from
 * Koin. The constructor and both button hooks build their events from the same items reference
 * stored at construction. Each log casts the tracker to AnalyticsManager, so the bound EventSink
 * must be one.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.BtnEditWatchList;
import app.analytics.events.BtnSendWatchList;
import app.analytics.events.WatchListShown;

import com.bralador.bralador.ui.views.dialogs.generic.SimpleDialog;

import app.profile.avatar.PostMessageListLambda;

import org.koin.java.KoinJavaComponent;

/**
 * Logs an analytics event at construction and on its edit and send buttons, but only when
 * reportEnabled is set.
 */
public final class TrackingDialog extends SimpleDialog {
   public final List items;
   public final boolean reportEnabled;
   public final EventSink tracker;

   public TrackingDialog(List items, Context context, String title, String body, String accepted, String denied, Function0 callback, PostMessageListLambda listener, boolean reportEnabled) {
      // Hands the texts to SimpleDialog in the order accepted, denied, title, body, with listener
      // ahead of callback; the three boolean flags are the same for every instance.
      super(context, accepted, false, denied, title, body, listener, callback, false, true);
      this.items = items;
      this.reportEnabled = reportEnabled;
      // This is resolved before the shown event is logged, so Koin must be started before this
      // dialog is built, even when reportEnabled is false.
      this.tracker = (EventSink)KoinJavaComponent.get(EventSink.class);
      if (reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         WatchListShown event = new WatchListShown(items);
         manager.logEventWithProperties(event);
      }

   }

   @Override
   public final void onButtonNoClicked() {
      // The edit (negative) button's hook.
      if (this.reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         BtnEditWatchList event = new BtnEditWatchList(this.items);
         manager.logEventWithProperties(event);
      }

   }

   @Override
   public final void onButtonYesClicked() {
      if (this.reportEnabled) {
         AnalyticsManager manager = (AnalyticsManager)this.tracker;
         BtnSendWatchList event = new BtnSendWatchList(this.items);
         manager.logEventWithProperties(event);
      }

   }
}
