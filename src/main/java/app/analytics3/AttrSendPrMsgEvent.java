/*
 * An attribution event named attr_send_pr_msg, exposed as the shared EVENT instance.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_send_pr_msg
public final class AttrSendPrMsgEvent extends AttributionEvent {

    public static final AttrSendPrMsgEvent EVENT = new AttrSendPrMsgEvent("attr_send_pr_msg");

    public AttrSendPrMsgEvent(final String name) {
        super(name);
    }
}
