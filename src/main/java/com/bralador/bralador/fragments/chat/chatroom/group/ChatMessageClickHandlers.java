/*
 * Bundles four optional click callbacks for chat message views into one object so they can be
 * passed around together. Each callback starts as null and is assigned only through its setter,
 * and each getter returns whatever was last set, or null if nothing was.
 */
package com.bralador.bralador.fragments.chat.chatroom.group;

import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.base.RecyclerViewMenuItemClickListener;
import com.bralador.bralador.events.SpanTextClickListener;
import com.bralador.bralador.fragments.reactiones.ReactionsClickListener;

public class ChatMessageClickHandlers {

    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private RecyclerViewMenuItemClickListener recyclerViewMenuItemClickListener;
    private ReactionsClickListener reactionsClickListener;
    private SpanTextClickListener spanTextClickListener;

    /**
     * Creates a holder with every listener unset, so callers set only the ones they need.
     */
    public ChatMessageClickHandlers() {
    }

    /**
     * Replaces any listener set earlier, and passing null clears it.
     */
    public void setRecyclerViewItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setRecyclerViewMenuItemClickListener(RecyclerViewMenuItemClickListener recyclerViewMenuItemClickListener) {
        this.recyclerViewMenuItemClickListener = recyclerViewMenuItemClickListener;
    }

    public void setReactionsClickListener(ReactionsClickListener reactionsClickListener) {
        this.reactionsClickListener = reactionsClickListener;
    }

    public void setSpanTextClickListener(SpanTextClickListener spanTextClickListener) {
        this.spanTextClickListener = spanTextClickListener;
    }

    /**
     * Returns null when the setter was never called, so callers must check before invoking it.
     */
    public RecyclerViewItemClickListener getRecyclerViewItemClickListener() {
        return recyclerViewItemClickListener;
    }

    public RecyclerViewMenuItemClickListener getRecyclerViewMenuItemClickListener() {
        return recyclerViewMenuItemClickListener;
    }

    public ReactionsClickListener getReactionsClickListener() {
        return reactionsClickListener;
    }

    public SpanTextClickListener getSpanTextClickListener() {
        return spanTextClickListener;
    }
}
