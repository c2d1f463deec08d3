package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import analytics.AnalyticsManager;

import app.intent.IntentHelper;

import app.ui.compose2.ClickListener;

import app.country.CountrySelectListener;

/**
 * kind picks both the click action and the target type: 0 and 1 expect a TextItem, anything else a
 * CountrySelectListener.
 */
public final class LinkSpan extends ClickableSpan {
   public final int kind;
   public final Object target;

   /**
    * kind must be 0 or 1, or onClick casts the TextItem to a listener and throws.
    */
   public LinkSpan(TextItem item, int kind) {
      super();
      this.kind = kind;
      this.target = item;
   }

   public LinkSpan(CountrySelectListener listener) {
      super();
      // Fixed to 2 so clicks take the default branch.
      this.kind = 2;
      this.target = listener;
   }

   @Override
   public final void onClick(View widget) {
      switch (this.kind) {
         case 0: {
            TextItem item = (TextItem)this.target;
            String link = item.primaryLink;
            IntentHelper.openLink(item.getContext(), link);
            ((AnalyticsManager)item.tracker).logPrivacyPolicy(link);
            return;
         }
         case 1: {
            TextItem item = (TextItem)this.target;
            String link = item.secondaryLink;
            IntentHelper.openLink(item.getContext(), link);
            ((AnalyticsManager)item.tracker).logPrivacyPolicy(link);
            return;
         }
         default: {
            CountrySelectListener listener = (CountrySelectListener)this.target;
            ClickListener clickListener = listener.getClickListener();
            // A null click listener makes the click do nothing.
            if (clickListener != null) {
               clickListener.onClick(listener);
            }
            return;
         }
      }

   }
}
