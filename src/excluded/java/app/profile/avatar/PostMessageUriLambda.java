package app.profile.avatar;

import android.net.Uri;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.events.AddedMediaScreenComposeMessage;

import flow.k1_2;

import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 stores a picked media Uri and logs it. Any other kind shows the value as a toast.
 */
public final class PostMessageUriLambda implements Function1 {
    public final int kind;
    public final CreatePostMessageFragment fragment;

    public PostMessageUriLambda(CreatePostMessageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) value;
                ChatInputViewModel viewModel = (ChatInputViewModel) this.fragment.getViewModel();
                k1_2 fallbackMediaUri = viewModel.fallbackMediaUri;
                // A null Uri is stored as it is, and the event is still logged.
                fallbackMediaUri.m(null, uri);
                AnalyticsTracker eventBus = viewModel.eventBus;
                AddedMediaScreenComposeMessage event = new AddedMediaScreenComposeMessage();
                ((AnalyticsTrackerImpl) eventBus).logEventWithProperties(event);
                return Unit.INSTANCE;
            }
            default: {
                String message = (String) value;
                // The value must be a String. A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment.requireContext(), message, 1).show();
                return Unit.INSTANCE;
            }
        }
    }
}
