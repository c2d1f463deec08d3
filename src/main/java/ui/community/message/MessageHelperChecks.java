/*
 * Function0 with two modes, fixed by the constructor used. The State constructor sets kind 0, and
 * invoke returns a Boolean built from the State, the flag and the author's badge. The Function1
 * constructor sets kind 1, and invoke runs a pair of callbacks and returns Unit. first and second
 * are stored as Object and cast per kind, so each constructor's argument types must match its
 * branch.
 */
package ui.community.message;

import com.bralador.bralador.managers.server.users.models.UserBadge;

import app.communityfeed.CommunityFeedPostMessageUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MessageHelperChecks implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public MessageHelperChecks(Function1 first, Function1 second, boolean flag) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CommunityFeedPostMessageUI message = (CommunityFeedPostMessageUI) this.first;
                // True only when the State holds true, flag is false and the author's badge is
                // HELPER or LEAD_HELPER. For example, true, false and LEAD_HELPER give true, while
                // a null badge gives false.
                return Boolean.valueOf((Boolean) ((androidx.compose.runtime.State) this.second).getValue() && !this.flag && (message.getMessage().user.getBadge() == UserBadge.HELPER || message.getMessage().user.getBadge() == UserBadge.LEAD_HELPER));
            default:
                ((Function1) this.first).invoke(Boolean.FALSE);
                ((Function1) this.second).invoke(Boolean.valueOf(this.flag));
                // The order matters: first receives false before second receives the flag.
                return Unit.INSTANCE;
        }
    }

    public MessageHelperChecks(boolean flag, CommunityFeedPostMessageUI first, androidx.compose.runtime.State second) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
