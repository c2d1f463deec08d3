/*
 * Handles activity results for CommunityFeedFragment, with the kind chosen at construction picking
 * the branch. Kind 0 takes a posted ChatMessageResponse out of a RESULT_OK intent and hands it to
 * the fragment. Kind 1, on result code 112, launches a FeedSuspendLambda in the view model's scope
 * with a kind-1 FeedCoroutine passed alongside it. Every other kind, on code 100, clears the
 * participant flag in the view model's communityState through a compare-and-set retry loop. Any
 * other result code does nothing.
 */
package ui.community;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelKt;

import flow.k1_2;

import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse;
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment;

import app.communityfeed.CommunityFeedUIModel;

import g.a_2;
import g.b_2;

public final class FeedResultCallback implements b_2 {
    public final int $disallowUploads;
    public final CommunityFeedFragment fragment;

    public FeedResultCallback(CommunityFeedFragment fragment, int kind) {
        this.$disallowUploads = kind;
        this.fragment = fragment;
    }

    @Override
    public final void b(Object obj) {

        switch (this.$disallowUploads) {
            case 0: {
                a_2 activityResult = (a_2) obj;

                // -1 is Activity.RESULT_OK; a_2.a carries the result code and a_2.b carries the
                // returned Intent.
                if (activityResult.a == -1) {
                    Intent data = activityResult.b;
                    if (data != null) {
                        Parcelable parcelableExtra;
                        // From API 33, the typed getParcelableExtra overload is used; older
                        // versions use the untyped call and the cast below.
                        if (Build.VERSION.SDK_INT >= 33) {
                            parcelableExtra = data.getParcelableExtra("extra_post_message_result", ChatMessageResponse.class);
                        } else {
                            parcelableExtra = data.getParcelableExtra("extra_post_message_result");
                            if (parcelableExtra == null) {
                                parcelableExtra = null;
                            }
                        }
                        // The result is null when the extra is absent, and in that case the
                        // fragment is not called.
                        ChatMessageResponse chatMessageResponse = (ChatMessageResponse) parcelableExtra;
                        if (chatMessageResponse != null) {
                            this.fragment.handleMessageResponse(chatMessageResponse);
                        }
                    }
                }
                return;
            }
            case 1: {
                a_2 activityResult = (a_2) obj;

                if (activityResult.a == 112) {
                    CommunityViewModel viewModel = (CommunityViewModel) this.fragment.getViewModel();
                    // The FeedCoroutine of kind 1 logs any failure and hides the tutorial.
                    xr.f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new FeedCoroutine(viewModel, 1), null, new FeedSuspendLambda(viewModel, null, 1), 2);
                }
                return;
            }
            default: {
                a_2 activityResult = (a_2) obj;

                if (activityResult.a == 100) {
                    k1_2 communityState = ((CommunityViewModel) this.fragment.getViewModel()).communityState;
                    Object expected;
                    CommunityFeedUIModel current;
                    // Retry until the compare-and-set of the new state succeeds.
                    do {
                        // expected is the snapshot that k compares against, so a change made
                        // between the reads makes k fail and the loop run again.
                        expected = communityState.getValue();
                        // A null model is written back as null; otherwise a copy with participant
                        // set to false is built via withParticipant.
                        current = (CommunityFeedUIModel) communityState.getValue();
                    } while (!communityState.k(expected, current == null ? null : CommunityFeedUIModel.withParticipant(current, false)));
                }
                return;
            }
        }
    }
}
