/*
 * Carries suspended state for RecommendationsBarViewModel.loadRecommendations: on resumption it
 * stores the result, sets the top bit of label, and calls loadRecommendations again with itself.
 */
package app.recommendations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public RecommendationsBarViewModel state;
   public Object result;
   public int label;
   /**
    * Fixed at construction; each resume calls back into it.
    */
   public final RecommendationsBarViewModel owner;

   public StateContinuation(RecommendationsBarViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadRecommendations(this);
   }
}
