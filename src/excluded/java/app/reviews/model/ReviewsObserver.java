/*
 * Reacts to LiveData changes for a ReviewsFragment, with the variant number deciding what kind of
 * value arrives and what it updates. The cases cover the review list, the title text, a label's
 * visibility, navigation events and the container's visibility. Each case reads the fragment's
 * binding or adapter at the moment of the change.
 */
package app.reviews.model;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.activities.FeedbacksActivity;
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment;

import java.util.List;

import adapters.FeedbackListAdapter;
import app.callbacks4.ReviewsInputData;
import app.coroutines2.CoroutineTask;
import app.support.AppUtils;
import binding.LayoutBinding;
import coroutines.CoroutineLauncher;
import errors.ErrorReporter;
import kotlin.Lazy;

public final class ReviewsObserver implements Observer {

    public final int variant;
    public final ReviewsFragment fragment;

    public ReviewsObserver(ReviewsFragment reviewsFragment, int i) {
        this.variant = i;
        this.fragment = reviewsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        ReviewsFragment reviewsFragment = this.fragment;
        switch (i) {
            case 0: {
                List list = (List) obj;
                // Lazy.getValue creates the adapter on first use, so the first list can arrive
                // before the adapter has been built.
                FeedbackListAdapter adapter = (FeedbackListAdapter) ((kotlin.Lazy) reviewsFragment.adapter$delegate).getValue();
                // These getClass calls, and those below, throw NullPointerException on a null
                // value or binding before any view is touched.
                list.getClass();
                adapter.getClass();
                adapter.differ.submitList(list);
                return;
            }
            case 1: {
                String str = (String) obj;
                LayoutBinding binding = reviewsFragment.binding;
                binding.getClass();
                ((TextView) binding.titleView).setText(str);
                return;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                LayoutBinding binding = reviewsFragment.binding;
                binding.getClass();
                ((TextView) binding.labelView).setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            }
            case 3: {
                ReviewModel reviewModel = (ReviewModel) obj;
                if (reviewModel instanceof OtherUserProfile) {
                    // The OtherUserProfile work runs on the fragment's lifecycle scope, so it is
                    // cancelled when the fragment's lifecycle ends.
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(reviewsFragment.getLifecycle()), null, null, new CoroutineTask(reviewsFragment, reviewModel, null, 18), 3);
                } else if (reviewModel instanceof AllReviews) {
                    // AllReviews opens a separate activity, passing its whole review list wrapped
                    // in ReviewsInputData.
                    ReviewsInputData reviewsInputData = new ReviewsInputData(((AllReviews) reviewModel).reviews);
                    int companion = FeedbacksActivity.companion;
                    Context requireContext = reviewsFragment.requireContext();
                    requireContext.getClass();
                    reviewsFragment.startActivity(AppUtils.createFeedbacksIntent$default(requireContext, null, reviewsInputData, 2));
                } else {
                    // Any other ReviewModel subtype goes to ErrorReporter.throwUnmatched.
                    ErrorReporter.throwUnmatched();
                }
                return;
            }
            default: {
                Integer num = (Integer) obj;
                LayoutBinding binding = reviewsFragment.binding;
                binding.getClass();
                View container = (ConstraintLayout) binding.containerView;
                num.getClass();
                // The Integer is used as a raw visibility value, so the sender has to post one of
                // the View visibility constants.
                container.setVisibility(num);
                return;
            }
        }
    }
}
