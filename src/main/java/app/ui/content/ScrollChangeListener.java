/*
 * Routes a view's scroll changes to one of four targets chosen by kind. Three variants change the
 * support action bar's elevation: it drops to 0 at the very top and is restored to
 * default_toolbar_elevation on the first move away from the top. The StateChangeListener variant
 * instead reports on every event whether the view is scrolled away from the top. A missing
 * activity or action bar makes a branch do nothing.
 */
package app.ui.content;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;

import app.callbacks4.StateChangeListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * kind selects the target type. 0 is ContentPostActivity, 1 is StateChangeListener, 2 is
 * the own-profile fragment, and any other value is OtherProfileFragment. A target of another type throws
 * ClassCastException.
 */
public final class ScrollChangeListener implements android.view.View.OnScrollChangeListener {
    /**
     * kind is fixed at construction and never validated, so any value other than 0, 1 or 2 falls
     * through to the OtherProfileFragment branch.
     */
    public final int kind;
    public final Object target;

    public ScrollChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The toolbar loses its elevation at the top and gets it back once the content scrolls down.
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int parameter = this.kind;
        // This starts as null, so a fragment without an activity leaves it null and the
        // setElevation step is skipped.
        ActionBar supportActionBar = null;
        Object target = this.target;
        if (parameter != 0) {
            if (parameter != 1) {
                if (parameter != 2) {
                    Fragment otherProfileFragment = (OtherProfileFragment) target;
                    // Elevation is only raised on the step from exactly 0 to a positive offset.
                    // For example, 0 to 40 raises it, 40 to 80 leaves it alone, and 80 to 0
                    // flattens it again.
                    if (scrollY == 0) {
                        AppCompatActivity activity = (AppCompatActivity) otherProfileFragment.getActivity();
                        if (activity != null) {
                            supportActionBar = activity.getSupportActionBar();
                        }
                        if (supportActionBar != null) {
                            supportActionBar.setElevation(0.0f);
                        }
                    } else if (oldScrollY == 0 && scrollY > 0) {
                        AppCompatActivity activity2 = (AppCompatActivity) otherProfileFragment.getActivity();
                        if (activity2 != null) {
                            supportActionBar = activity2.getSupportActionBar();
                        }
                        if (supportActionBar != null) {
                            // getDimension returns the resource value in pixels, which
                            // setElevation takes directly.
                            supportActionBar.setElevation(otherProfileFragment.getResources().getDimension(R.dimen.default_toolbar_elevation));
                        }
                    }
                    // This return keeps the own-profile code below from running for this target.
                    return;
                }
                Fragment fragment = (Fragment) target; // the own-profile screen
                if (scrollY == 0) {
                    AppCompatActivity activity3 = (AppCompatActivity) fragment.getActivity();
                    if (activity3 != null) {
                        supportActionBar = activity3.getSupportActionBar();
                    }
                    if (supportActionBar != null) {
                        supportActionBar.setElevation(0.0f);
                    }
                } else {
                    // This is the same rule as the other branches written as an early return:
                    // anything other than a move from 0 to a positive offset changes nothing.
                    if (oldScrollY != 0 || scrollY <= 0) return;
                    AppCompatActivity activity4 = (AppCompatActivity) fragment.getActivity();
                    if (activity4 != null) {
                        supportActionBar = activity4.getSupportActionBar();
                    }
                    if (supportActionBar == null) return;
                    supportActionBar.setElevation(fragment.getResources().getDimension(R.dimen.default_toolbar_elevation));
                }
            } else {
                // onStateChanged is called on every scroll event, not only on transitions, so the
                // listener may receive the same value many times in a row.
                StateChangeListener stateChangeListener = (StateChangeListener) target;
                if (scrollY == 0) {
                    stateChangeListener.onStateChanged(false);
                } else {
                    stateChangeListener.onStateChanged(true);
                }
            }
        } else {
            // The target is itself the activity, so only the action bar can be missing here.
            AppCompatActivity contentPostActivity2 = (ContentPostActivity) target;
            if (scrollY == 0) {
                ActionBar supportActionBar3 = contentPostActivity2.getSupportActionBar();
                if (supportActionBar3 != null) {
                    supportActionBar3.setElevation(0.0f);
                }
            } else {
                if (oldScrollY != 0 || scrollY <= 0) return;
                ActionBar supportActionBar4 = contentPostActivity2.getSupportActionBar();
                if (supportActionBar4 == null) return;
                supportActionBar4.setElevation(contentPostActivity2.getResources().getDimension(R.dimen.default_toolbar_elevation));
            }
        }
    }
}
