/*
 * Turns a one-argument callback into a no-argument function bound to a fixed
 * CommunityFeedPostMessageUI, so it can serve as a click handler. Every mode except 9 passes the
 * post itself; mode 9 passes only the post's id. Each call returns Unit.
 */
package ui.community;

import app.communityfeed.CommunityFeedPostMessageUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class for several callbacks; classId selects which one this instance is.
public final class ThunkInvoker implements Function0 {
    public final int classId;
    /**
     * Called exactly once per invoke, with either the post or its id.
     */
    public final Function1 callback;
    /**
     * The post bound at construction; mode 9 reads getPostId on each invoke, so it sees the id at
     * call time rather than at construction.
     */
    public final CommunityFeedPostMessageUI extra;

    public ThunkInvoker(Function1 function1, CommunityFeedPostMessageUI communityFeedPostMessageUI, int classId) {
        this.classId = classId;
        this.callback = function1;
        this.extra = communityFeedPostMessageUI;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 8 and 10 to 17 all behave alike, and any classId outside 0 to 17 does the
        // same through the default branch.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 9:
                // CommunityCard uses this mode for its card click, so onAction receives the post
                // id instead of the whole post.
                this.callback.invoke(this.extra.getPostId());
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
            default:
                // Unknown modes, such as 18 or -1, still forward the post rather than failing.
                this.callback.invoke(this.extra);
                return Unit.INSTANCE;
        }
    }
}
