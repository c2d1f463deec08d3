/*
 * Supplies Koin parameters for the content feed screen from its fragment, and type picks which set
 * of parameters. Type 0 gives the goal_id argument, and any other type gives the fragment's view
 * model and its lifecycle coroutine scope.
 */
package app.readcontent;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedFragment;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class ContentFeedArgumentsLambda implements Function0<ParametersHolder> {
    public final int type;
    public final ContentFeedFragment fragment;

    public ContentFeedArgumentsLambda(ContentFeedFragment contentFeedFragment, int type) {
        this.type = type;
        this.fragment = contentFeedFragment;
    }

    @Override
    public final ParametersHolder invoke() {
        switch (type) {
            case 0:
                {
                    String goalId;
                    BaseBundle arguments = this.fragment.getArguments();
                    // A missing arguments bundle and a missing goal_id are treated the same way:
                    // both give an empty string, so the parameter is never null.
                    if (arguments == null || (goalId = arguments.getString("goal_id")) == null) {
                        goalId = "";
                    }
                    return ParametersHolderKt.parametersOf(goalId);
                }
            default:
                {
                    // The two values are passed by position, with the view model first and the
                    // coroutine scope second, so a consumer must take them in that order.
                    Object[] parameters = new Object[2];
                    ContentFeedFragment fragment = this.fragment;
                    parameters[0] = fragment.getViewModel();
                    // The scope is tied to the fragment's lifecycle, so work launched in it ends
                    // when that lifecycle ends.
                    parameters[1] = androidx.lifecycle.LifecycleKt.getCoroutineScope(fragment.getLifecycle());
                    return ParametersHolderKt.parametersOf(parameters);
                }
        }
    }
}
