/*
 * Feeds LiveData values into MyCommunitiesFragment's adapter, its coroutine launcher and its view
 * binding, and the kind field decides which of three value types is expected. The observer keeps
 * only kind and fragment. The adapter and binding are read from the fragment on every change, so
 * the adapter may still be unset, but the binding must be present whenever a state arrives. Layout
 * states drive three views together: the message TextView, the RecyclerView and the
 * SwipeRefreshLayout spinner. Success and error each leave exactly one of the first two visible.
 */
package app.callbacks6;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.p1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.handlers.ListItemBinding;

import adapters.MyCommunitiesAdapter;

import logging.LogFacade;

import com.bralador.bralador.fragments.MyCommunitiesFragment;

import fc.ModifierExtensions;

import java.util.List;

import app.chat7.ChatScreenRoute;
import app.chat7.ErrorResult;
import app.chat7.IdleState;
import app.chat7.NoErrorResult;
import app.chat7.NullErrorType;
import app.chat7.ReadyState;
import app.chat7.SuspendTaskRunner;
import app.chat7.ThrowableState;
import app.chat7.UiState2;

import xr.CoroutineLauncher;

import z5.ErrorReporter;

/**
 * Observer for {@link MyCommunitiesFragment}: kind 0 submits the community list,
 * kind 1 handles a chat route, any other kind reacts to layout state changes.
 */
public final class MyCommunitiesObserver implements Observer {
    /**
     * Fixed at construction. A value of the wrong type for this kind fails its unchecked cast in
     * onChanged.
     */
    public final int kind;
    public final MyCommunitiesFragment fragment;

    public MyCommunitiesObserver(MyCommunitiesFragment myCommunitiesFragment, int kind) {
        this.kind = kind;
        this.fragment = myCommunitiesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // A null adapter drops this list. The observer does not store it, so nothing is shown
            // until another list arrives while the adapter exists.
            List it = (List) obj;
            MyCommunitiesFragment communitiesFragment = this.fragment;
            MyCommunitiesAdapter myCommunitiesAdapter = communitiesFragment.adapter;
            if (myCommunitiesAdapter != null) {
                myCommunitiesAdapter.differ.submitList(it);
            }
        } else if (i == 1) {
            ChatScreenRoute it2 = (ChatScreenRoute) obj;
            MyCommunitiesFragment communitiesFragment2 = this.fragment;
            // The cast above already fails for any other non-null type, so this test only filters
            // out null, and a null route launches nothing.
            ChatScreenRoute chatScreenRoute = it2 instanceof ChatScreenRoute ? it2 : null;
            if (chatScreenRoute != null) {
                Fragment fragment = communitiesFragment2;
                // AndroidX throws IllegalStateException from getViewLifecycleOwner when the
                // fragment has no view, so this branch must only be reached while the view exists.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // SuspendTaskRunner gets the fragment, the route, null and the number 14, and is
                // passed to CoroutineLauncher.A with p1_2.i applied to the view lifecycle.
                CoroutineLauncher.A(p1_2.i(viewLifecycleOwner.getLifecycle()), null, null, new SuspendTaskRunner(fragment, it2, null, 14), 3);
            }
        } else {
            UiState2 updateViews = (UiState2) obj;
            MyCommunitiesFragment communitiesFragment3 = this.fragment;
            String loaderTag = communitiesFragment3.TAG;
            // Init only logs, and the views keep whatever the previous update left.
            if (updateViews instanceof NoErrorResult) {
                communitiesFragment3.getLogger().debug(loaderTag, "onLayoutStateChanged, state Init");
            } else if (updateViews instanceof ReadyState) {
                communitiesFragment3.getLogger().debug(loaderTag, "onLayoutStateChanged, state Success");
                // Success hides the message text (8 is View.GONE), shows the list (0 is
                // View.VISIBLE) and stops the spinner.
                ListItemBinding listItemBinding = communitiesFragment3.binding;
                ((TextView) listItemBinding.textView).setVisibility(8);
                ListItemBinding listItemBinding2 = communitiesFragment3.binding;
                ((RecyclerView) listItemBinding2.recyclerView).setVisibility(0);
                ListItemBinding listItemBinding3 = communitiesFragment3.binding;
                ((SwipeRefreshLayout) listItemBinding3.swipeRefreshLayout).setRefreshing(false);
            } else if (updateViews instanceof IdleState) {
                // Loading only starts the spinner, so after an error the message text stays up
                // until a later Success.
                communitiesFragment3.getLogger().debug(loaderTag, "onLayoutStateChanged, state Loading");
                ListItemBinding listItemBinding4 = communitiesFragment3.binding;
                ((SwipeRefreshLayout) listItemBinding4.swipeRefreshLayout).setRefreshing(true);
            } else if (updateViews instanceof ErrorResult) {
                // The error layout (spinner off, text shown, list hidden) is set before the error
                // type is checked, so unrecognised types below still get it.
                ListItemBinding listItemBinding5 = communitiesFragment3.binding;
                ((SwipeRefreshLayout) listItemBinding5.swipeRefreshLayout).setRefreshing(false);
                ListItemBinding listItemBinding6 = communitiesFragment3.binding;
                ((TextView) listItemBinding6.textView).setVisibility(0);
                ListItemBinding listItemBinding7 = communitiesFragment3.binding;
                ((RecyclerView) listItemBinding7.recyclerView).setVisibility(8);
                ModifierExtensions errorResultType = ((ErrorResult) updateViews).errorType;
                // Only these two error types are logged, with their toString in the message; any
                // other type goes to ErrorReporter.a with no log line.
                if ((errorResultType instanceof ThrowableState) || (errorResultType instanceof NullErrorType)) {
                    LogFacade logger = communitiesFragment3.getLogger();
                    logger.debug(loaderTag, "onLayoutStateChanged, state " + errorResultType + " error");
                } else {
                    ErrorReporter.a();
                }
            } else {
                // A UiState2 not matched above changes no view and goes to ErrorReporter.a.
                ErrorReporter.a();
            }
        }
    }
}
