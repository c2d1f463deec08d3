/*
 * Turns a one-argument callback into a no-argument action that passes it a value fixed by kind.
 * Kinds 0, 1 and 5 pass false, kinds 2 to 4 pass a reaction type, and kinds 6, 7 and the default
 * pass a report reason.
 */
package app.community.ui;

import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageReportBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function0 {
    public final int kind;
    /**
     * Receives a Boolean, a ReactionType or a ReportReason depending on the kind, so it must
     * accept that type.
     */
    public final Function1 callback;

    public ValueCallback(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(ReactionType.BEEN_THERE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(ReactionType.HEART);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(ReactionType.LIGHT_BULB);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(MessageReportBody.ReportReason.OFFENSIVE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(MessageReportBody.ReportReason.IRRELEVANT);
                return Unit.INSTANCE;
            // Kind 8 and any unlisted kind pass the spam reason.
            default:
                this.callback.invoke(MessageReportBody.ReportReason.SPAM);
                return Unit.INSTANCE;
        }
    }
}
