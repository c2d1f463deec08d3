package app.readcontent;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

/**
 * Supplies arguments by type. 0 gives the goal id; any other type gives the view model and a value
 * from the fragment lifecycle.
 */
public final class ContentFeedArgumentsLambda implements Function0 {
    public final int type;
    public final ContentFeedFragment fragment;

    public ContentFeedArgumentsLambda(ContentFeedFragment contentFeedFragment, int type) {
        this.type = type;
        this.fragment = contentFeedFragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    String goalId;
                    BaseBundle arguments = this.fragment.getArguments();
                    if (arguments == null || (goalId = arguments.getString("goal_id")) == null) {
                        // Missing arguments or a missing goal_id key give an empty string, never
                        // null.
                        goalId = "";
                    }
                    return kotlin.collections.CollectionsKt.arrayListOf(goalId);
                }
            default:
                {
                    Object[] parameters = new Object[2];
                    ContentFeedFragment fragment = this.fragment;
                    parameters[0] = ((zq.j_2) fragment.viewModel$delegate).getValue();
                    parameters[1] = androidx.lifecycle.LifecycleKt.getCoroutineScope(fragment.getLifecycle());
                    return kotlin.collections.CollectionsKt.arrayListOf(parameters);
                }
        }
    }
}
