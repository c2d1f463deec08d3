/*
 * Adapts a two-argument callback to a one-argument function by pairing each incoming value with a
 * fixed CommunityFeedPostMessageUI. The mode decides the expected argument type and the argument
 * order; every mode returns Unit.
 */
package ui.community;

import app.communityfeed.CommunityFeedPostMessageUI;

import com.bralador.bralador.managers.server.chat.models.ReactionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One class for several callbacks; classId selects which one this instance is.
public final class ParamInvoker implements Function1 {
    public final int classId;
    public final Function2 callback;
    public final CommunityFeedPostMessageUI extra;

    public ParamInvoker(Function2 function2, CommunityFeedPostMessageUI communityFeedPostMessageUI, int classId) {
        this.classId = classId;
        this.callback = function2;
        this.extra = communityFeedPostMessageUI;
    }

    @Override
    public final Object invoke(Object obj) {
        // Modes 0 and 4 take a Boolean and put the post first; 1, 3 and 5 take a String placed
        // before the post; 2 and any other value take a ReactionType placed before the post.
        switch (this.classId) {
            // A null argument fails on the check below with a NullPointerException before the
            // callback runs, and a value of the wrong type fails the cast.
            case 0:
                ((Boolean) obj).booleanValue();
                this.callback.invoke(this.extra, (Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                ((String) obj).getClass();
                this.callback.invoke((String) obj, this.extra);
                return Unit.INSTANCE;
            case 2:
                ((ReactionType) obj).getClass();
                this.callback.invoke((ReactionType) obj, this.extra);
                return Unit.INSTANCE;
            // CommunityCard builds this mode around onConfirm, so text t becomes onConfirm(t,
            // post).
            case 3:
                ((String) obj).getClass();
                this.callback.invoke((String) obj, this.extra);
                return Unit.INSTANCE;
            case 4:
                ((Boolean) obj).getClass();
                this.callback.invoke(this.extra, (Boolean) obj);
                return Unit.INSTANCE;
            case 5:
                ((String) obj).getClass();
                this.callback.invoke((String) obj, this.extra);
                return Unit.INSTANCE;
            default:
                ((ReactionType) obj).getClass();
                this.callback.invoke((ReactionType) obj, this.extra);
                return Unit.INSTANCE;
        }
    }
}
