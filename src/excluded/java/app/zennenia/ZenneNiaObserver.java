/*
 * Observer for MyAllZenneNiaFragment whose variant decides how a change is handled. Variant 0
 * takes a session list and hands it to the differ of the fragment's SessionsAdapter; any other
 * variant treats the value as a ChatDestination and starts an activity. A
 * MentoredSessionInfoScreen opens the info screen for its session id, with a shared-element
 * transition when a clicked view was recorded; a DefaultState opens JoinZenneNiaActivity; other
 * destinations are ignored.
 */
package app.zennenia;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity;
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment;

import app.communities.list.SessionsAdapter;
import chat.destinations.DefaultState;
import chat.destinations.MentoredSessionInfoScreen;
import chat.destinations.ChatDestination;
import app.lazy.LazyHolder;
import app.wrappers.TaggedValue;

import java.util.List;

public final class ZenneNiaObserver implements Observer {
    public final int variant;
    public final MyAllZenneNiaFragment fragment;

    public ZenneNiaObserver(MyAllZenneNiaFragment myAllZenneNiaFragment, int i) {
        this.variant = i;
        this.fragment = myAllZenneNiaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MyAllZenneNiaFragment myAllZenneNiaFragment = this.fragment;
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // Reading the lazy holder creates the adapter on first use, so the first list
                // delivered also instantiates it.
                SessionsAdapter sessionsAdapter = (SessionsAdapter) ((LazyHolder) myAllZenneNiaFragment.adapterLazy).getValue();
                list.getClass();
                sessionsAdapter.getClass();
                sessionsAdapter.differ.b(list);
                return;
            default:
                TaggedValue transitionOptions = null;
                ChatDestination chatDestination = (ChatDestination) obj;
                chatDestination.getClass();
                if (chatDestination instanceof MentoredSessionInfoScreen) {
                    MentoredSessionInfoScreen mentoredSessionInfoScreen = (MentoredSessionInfoScreen) chatDestination;
                    View view = mentoredSessionInfoScreen.clickedTransitionView;
                    // Without a clicked view, no transition is built and startActivity gets a null
                    // options bundle, which gives the default activity animation.
                    if (view != null) {
                        FragmentActivity requireActivity = myAllZenneNiaFragment.requireActivity();
                        String string = myAllZenneNiaFragment.getString(R.string.mentored_session_info_image_transition);
                        // The transition name comes from the
                        // mentored_session_info_image_transition string, so the target screen's
                        // shared view must use the same name for the animation to match.
                        transitionOptions = new TaggedValue(ActivityOptions.makeSceneTransitionAnimation(requireActivity, view, string), 22);
                    }
                    int i = JaldaZaActivity.REQUEST_CODE;
                    FragmentActivity requireActivity2 = myAllZenneNiaFragment.requireActivity();
                    requireActivity2.getClass();
                    // b_2.v builds the intent from the activity and the session id; the options
                    // bundle is unwrapped from the TaggedValue when one was created.
                    myAllZenneNiaFragment.startActivity(android.support.v4.media.session.b_2.v(requireActivity2, mentoredSessionInfoScreen.sessionId), transitionOptions != null ? ((ActivityOptions) transitionOptions.value).toBundle() : null);
                } else if (chatDestination instanceof DefaultState) {
                    int i2 = JoinZenneNiaActivity.REQUEST_CODE;
                    FragmentActivity requireActivity3 = myAllZenneNiaFragment.requireActivity();
                    requireActivity3.getClass();
                    // A plain intent with no extras and no transition options.
                    myAllZenneNiaFragment.startActivity(new Intent(requireActivity3, JoinZenneNiaActivity.class));
                }
                return;
        }
    }
}
