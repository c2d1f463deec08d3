package app.profile.avatar;

import android.app.Activity;
import android.content.Intent;

import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse;
import com.bralador.bralador.network.response.Prompt;
import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import app.ui.TrackingDialog;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend handler chosen by kind. Kind 0 gets a (Prompt, List) pair and shows the confirm dialog.
 * Any other kind gets a ChatMessageResponse, hands it back to the caller and closes the screen.
 */
public final class PostMessageResultHandler extends SuspendLambda implements Function2 {
    public Object payload;
    public final int kind;
    public final CreatePostMessageFragment fragment;

    public PostMessageResultHandler(CreatePostMessageFragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                PostMessageResultHandler handler = new PostMessageResultHandler(fragment, continuation, 0);
                handler.payload = value;
                return handler;
            }
            default: {
                PostMessageResultHandler handler = new PostMessageResultHandler(fragment, continuation, 1);
                handler.payload = value;
                return handler;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0:
                // Kind 0 requires a Pair and other kinds a ChatMessageResponse. A wrong type fails
                // with ClassCastException.
                return ((PostMessageResultHandler) create((Pair) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PostMessageResultHandler) create((ChatMessageResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        CreatePostMessageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Pair promptAndItems = (Pair) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                df.b_2.G(result);
                Prompt prompt = (Prompt) promptAndItems.getFirst();
                List items = (List) promptAndItems.getSecond();
                // Both actions share the same pair, so edit and send log the same item list.
                PostMessageListLambda editAction = new PostMessageListLambda(fragment, promptAndItems, 0);
                PostMessageListLambda sendAction = new PostMessageListLambda(fragment, promptAndItems, 1);
                // Argument order matters: sendAction comes before editAction.
                new TrackingDialog(items, Objects.requireNonNull(fragment.requireContext()), prompt.getTitle(),
                        prompt.getMessage(), prompt.getApproveTitle(), prompt.getDismissTitle(), sendAction, editAction,
                        false).show();
                ((ChatInputViewModel) fragment.getViewModel()).uploadedMediaUrl.l(null);
                return Unit.INSTANCE;
            }
            default: {
                ChatMessageResponse response = (ChatMessageResponse) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                df.b_2.G(result);
                // Both paths use the extra "extra_post_message_result". The redesign path delivers
                // under POST_MESSAGE_REQUEST_KEY, and the other sets result -1
                // (Activity.RESULT_OK).
                if (fragment.useCommunityChatRedesign) {
                    fc.h_2.P(ec.e_2.d(new Pair<>("extra_post_message_result", response)), fragment,
                            "POST_MESSAGE_REQUEST_KEY");
                } else {
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("extra_post_message_result", response);
                    activity.setResult(-1, intent);
                }
                // The result is set before the screen closes. Finishing first could lose the
                // activity result.
                if (fragment.useCommunityChatRedesign) {
                    ec.e_2.h(fragment).d();
                } else {
                    fragment.requireActivity().finish();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
