/*
 * A Function0 that builds argument lists from a UserGoalsFragment, choosing its output by kind.
 * Kind 0 returns a one-element list holding the USER_ID string from the fragment's arguments, or a
 * list containing null when the fragment has no arguments. Any other kind returns the view model's
 * dismiss, retry and goal-click actions in that order. The view model is fetched through the lazy
 * holder when invoke runs, not at construction.
 */
package app.goals.ui;

import android.os.BaseBundle;

import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment;

import kotlin.ResultKt;
import app.lazy.LazyHolder;

import kotlin.jvm.functions.Function0;

public final class FragmentArgsProvider implements Function0 {

    // 0: user id argument, otherwise view model actions
    public final int kind;
    public final UserGoalsFragment fragment;

    public FragmentArgsProvider(UserGoalsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                final BaseBundle args = fragment.getArguments();
                return kotlin.collections.CollectionsKt.arrayListOf(args == null ? null : args.getString("USER_ID"));

            default:
                final Object viewModelLazy = fragment.viewModelLazy;
                return kotlin.collections.CollectionsKt.arrayListOf(new Object[]{
                        ((UserGoalsViewModel) ((LazyHolder) viewModelLazy).getValue()).dismissAction,
                        ((UserGoalsViewModel) ((LazyHolder) viewModelLazy).getValue()).retryAction,
                        ((UserGoalsViewModel) ((LazyHolder) viewModelLazy).getValue()).goalClickAction
                });
        }
    }
}
