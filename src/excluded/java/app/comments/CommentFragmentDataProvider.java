/*
 * Supplies a list chosen by the type code given at construction. Code 0 reads the
 * CommentFragmentData parcelable stored under "COMMENT_FRAGMENT_DATA" in the fragment's arguments.
 * Any other code returns the fragment's CommentsViewModel. Either result is wrapped by
 * ListUtils.arrayListOf.
 */
package app.comments;

import android.os.Bundle;

import app.helpers.ListUtils;

import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

public final class CommentFragmentDataProvider implements Function0 {
    public final int type;
    public final ContentPostCommentsFragment fragment;

    public CommentFragmentDataProvider(ContentPostCommentsFragment _fragment, int type) {
        this.type = type;
        fragment = _fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Bundle arguments = fragment.getArguments();
                // A fragment without an arguments bundle passes null to arrayListOf here instead
                // of throwing.
                return ListUtils.arrayListOf(arguments != null ? (CommentFragmentData) arguments.getParcelable("COMMENT_FRAGMENT_DATA") : null);
            }
            default:
                // Reading the Lazy's value creates the view model on first access and returns the
                // same one afterwards.
                return ListUtils.arrayListOf((CommentsViewModel) ((kotlin.Lazy) fragment.viewModelLazy).getValue());
        }
    }
}
