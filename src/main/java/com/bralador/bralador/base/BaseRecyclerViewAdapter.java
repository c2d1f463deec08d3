package com.bralador.bralador.base;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.core.event.EventSender;

/**
 * Adapter base whose rows post their clicks on through the event bus.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements EventSender {
}
