/*
 * Lazily supplies injection parameters for a ReviewsFragment, with the variant number deciding
 * which values are passed.
 */
package app.reviews.model;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment;

import injection.Parameters;

import java.util.List;

import kotlin.collections.v_2;
import kotlin.jvm.functions.Function0;

public final class ReviewsLazyValue implements Function0 {

    public final int variant;
    public final ReviewsFragment fragment;

    public ReviewsLazyValue(ReviewsFragment reviewsFragment, int i) {
        this.variant = i;
        this.fragment = reviewsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        switch (i) {
            case 0: {
                // Passes the title and the reviews from the fragment arguments
                Fragment reviewsFragment = this.fragment;
                BaseBundle arguments = reviewsFragment.getArguments();
                List list = null;
                // If the arguments bundle is missing, the title is null. If either the bundle or
                // the reviews array is missing, the list stays null. Both parameters can be null
                // rather than the call failing.
                String string = arguments != null ? arguments.getString("title_key") : null;
                Bundle arguments2 = reviewsFragment.getArguments();
                if (arguments2 != null) {
                    Parcelable[] parcelableArray = arguments2.getParcelableArray("reviews_key");
                    if (parcelableArray != null) {
                        list = v_2.y(parcelableArray);
                    }
                }
                return Parameters.parametersOf(string, list);
            }
            default:
                // Any variant other than 0 passes only the fragment's injectionParameter. That
                // field is read when invoke runs, not when this object is built.
                return Parameters.parametersOf(this.fragment.injectionParameter);
        }
    }
}
