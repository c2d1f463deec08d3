/*
 * Reacts to Observer callbacks for JoinCommunityActivity, with kind choosing the stream it serves.
 * kind 0 takes navigation states: a category choice opens a CommunitiesInCategoryFragment in the
 * see-all container and retitles the toolbar, and a single-community choice starts a SuspendTask
 * on the lifecycle coroutine scope. Any other kind takes layout states and drives the loading
 * indicator, debug logs and an error toast. Unknown states in either stream go to
 * ErrorReporter.report().
 */
package app.callbacks4;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.JoinCommunityActivity;
import com.bralador.bralador.fragments.CommunitiesInCategoryFragment;

import app.chat7.ErrorResult;
import app.chat7.IdleState;
import app.chat7.NoErrorResult;
import app.chat7.NullErrorType;
import app.chat7.ReadyState;
import app.chat7.ShowCommunity;
import app.chat7.ShowCommunitiesByCategory;
import app.chat7.ThrowableState;
import app.chat7.UiState2;
import app.chat7.UiStateBase;

import app.dispatch2.SuspendTask;

import appbar.ToolbarController;

import coroutines.CoroutineLauncher;

import failures.FailureReason;

import logging.LogFacade;

import reporting.ErrorReporter;

public final class JoinCommunityObserver implements Observer {
    public final int kind;
    public final JoinCommunityActivity activity;

    public JoinCommunityObserver(JoinCommunityActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                UiStateBase state = (UiStateBase) obj;
                // Throws NullPointerException on a null state before any branch runs.
                state.getClass();
                boolean z = state instanceof ShowCommunitiesByCategory;
                JoinCommunityActivity activity = this.activity;
                if (z) {
                    ShowCommunitiesByCategory showByCategory = (ShowCommunitiesByCategory) state;
                    // For example, position 3 is stored as the int 3 under ARG_CATEGORY_POSITION
                    // in the new fragment's arguments.
                    int pos = showByCategory.position;

                    Fragment newFragment = new CommunitiesInCategoryFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_CATEGORY_POSITION", pos);
                    newFragment.setArguments(bundle);

                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // The fragment reaches R.id.seeAllContainer with the tag
                    // CommunitiesInCategoryFragment through this a_2; b gets slide_in_right and
                    // the other three int fields get 0 before d and then i are called.
                    a_2 backStackRecord = new a_2(supportFragmentManager);

                    backStackRecord.b = R.anim.slide_in_right;
                    backStackRecord.c = 0;
                    backStackRecord.d = 0;
                    backStackRecord.e = 0;
                    backStackRecord.d(R.id.seeAllContainer, newFragment, "CommunitiesInCategoryFragment", 1);
                    backStackRecord.i(true, true);

                    ToolbarController supportActionBar = activity.getSupportActionBar();
                    // Without an action bar the fragment is still shown; only the title change is
                    // skipped.
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(showByCategory.categoryName);
                    }
                } else if (state instanceof ShowCommunity) {
                    // The task runs in the lifecycle scope, so it is cancelled once the activity's
                    // lifecycle is destroyed.
                    CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(activity.getLifecycle()), null, null, new SuspendTask(activity, state, activity, null, 15), 3);
                } else {
                    ErrorReporter.report();
                }
                return;
            default:
                // Layout states: each known state writes a debug line under the activity's tag,
                // and ReadyState turns loading off while IdleState turns it on.
                JoinCommunityActivity activity2 = this.activity;
                String tag = activity2.tag;
                LogFacade logger = activity2.logger;
                UiState2 uiState = (UiState2) obj;
                // A null state throws here, before anything is logged.
                uiState.getClass();
                if (uiState instanceof NoErrorResult) {
                    tag.getClass();
                    logger.debug(tag, "onLayoutStateChanged, state Init");
                } else if (uiState instanceof ReadyState) {
                    tag.getClass();
                    logger.debug(tag, "onLayoutStateChanged, state Success");
                    activity2.setLoading(false);
                } else if (uiState instanceof IdleState) {
                    tag.getClass();
                    logger.debug(tag, "onLayoutStateChanged, state Loading");
                    activity2.setLoading(true);
                } else if (uiState instanceof ErrorResult) {
                    activity2.setLoading(false);
                    // Toast duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity2, activity2.getString(R.string.something_went_wrong), 1).show();
                    FailureReason errorType = ((ErrorResult) uiState).errorType;
                    // Loading is turned off and the toast shown for every error first;
                    // ThrowableState and NullErrorType then get a debug line naming the error, and
                    // any other error type is reported.
                    if ((errorType instanceof ThrowableState) || (errorType instanceof NullErrorType)) {
                        tag.getClass();
                        logger.debug(tag, "onLayoutStateChanged, state " + errorType + " error");
                    } else {
                        ErrorReporter.report();
                    }
                } else {
                    ErrorReporter.report();
                }
                return;
        }
    }
}
