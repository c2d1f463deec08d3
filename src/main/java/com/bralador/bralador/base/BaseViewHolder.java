/*
 * Holds one row view and ties a click on it to a RecyclerViewItemClickListener. It also gives
 * subclasses the row's context, string lookups and selected state.
 */
package com.bralador.bralador.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.core.event.EventSender;

/**
 * Row holder of the base adapters: a click on the row reports the row's adapter position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements EventSender {

    private RecyclerViewItemClickListener itemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        itemClickListener = recyclerViewItemClickListener;
        // The lambda calls the argument, so each later call replaces the old listener. The
        // position is read at click time, which can be RecyclerView.NO_POSITION while the row is
        // being removed. A null argument makes a later click throw NullPointerException.
        itemView.setOnClickListener(view -> recyclerViewItemClickListener.onItemClick(getAdapterPosition()));
    }

    public void setSelected(boolean selected) {
        itemView.setSelected(selected);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public String getString(int resId, Object... formatArgs) {
        return itemView.getContext().getString(resId, formatArgs);
    }
}
