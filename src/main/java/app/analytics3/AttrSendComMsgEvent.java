/*
 * An attribution event with the fixed name attr_send_com_msg, used through the shared EVENT
 * instance.
 */
package app.analytics3;

import app.coroutines.AttributionEvent;

// event example: attr_send_com_msg
public final class AttrSendComMsgEvent extends AttributionEvent {

    public static final AttrSendComMsgEvent EVENT = new AttrSendComMsgEvent("attr_send_com_msg");

    public AttrSendComMsgEvent(final String name) {
        super(name);
    }
}
