/*
 * Holds the suspended state of DeepLinkNavigator.navigateToCommunity so the call can resume where
 * it stopped.
 */
package app.deeplink;

import android.app.Activity;

import androidx.lifecycle.h0_2;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public Activity activity;
   public h0_2 viewModel;
   public GroupChat state;
   public int label;
   public final DeepLinkNavigator host;

   public ViewModelContinuation(DeepLinkNavigator host, kotlin.coroutines.Continuation continuation) {
      super(continuation);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call to navigateToCommunity as a resumption with
      // this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.host.navigateToCommunity(null, null, null, this);
   }
}
