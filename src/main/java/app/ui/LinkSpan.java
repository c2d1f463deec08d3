package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import analytics.AnalyticsManager;

import app.util.IntentHelper;

/**
 * kind picks the link of the PrivacyAgreementDialog: 0 its terms link, 1 its privacy link. (R8's other kind, a
 * later Compose UI's link span, waits in src/excluded/java/app/ui/LinkSpanLibraryBranches.java.)
 */
public final class LinkSpan extends ClickableSpan {
   public final int kind;
   public final Object target;

   /**
    * kind must be 0 or 1; a click on any other kind does nothing.
    */
   public LinkSpan(PrivacyAgreementDialog item, int kind) {
      super();
      this.kind = kind;
      this.target = item;
   }

   @Override
   public final void onClick(View widget) {
      switch (this.kind) {
         case 0: {
            PrivacyAgreementDialog item = (PrivacyAgreementDialog)this.target;
            String link = item.termsUrl;
            IntentHelper.openLink(item.getContext(), link);
            item.tracker.logPrivacyPolicy(link);
            return;
         }
         case 1: {
            PrivacyAgreementDialog item = (PrivacyAgreementDialog)this.target;
            String link = item.privacyUrl;
            IntentHelper.openLink(item.getContext(), link);
            item.tracker.logPrivacyPolicy(link);
            return;
         }
      }

   }
}
