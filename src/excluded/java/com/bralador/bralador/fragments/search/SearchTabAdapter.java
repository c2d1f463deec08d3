/*
 * Lists NavigationTab buttons for the search screen. Each holder gets a SearchActionHandler of
 * kind 6, whose onPositionChanged marks the tab at that position selected and refreshes the list.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationTab;
import com.bralador.bralador.fragments.navigationmenu.NavigationTabViewHolder;

import formatting.StringFormatter;
import app.theme2.BaseRecyclerAdapter;

import java.util.ArrayList;

public final class SearchTabAdapter extends BaseRecyclerAdapter {
    /**
     * Must be filled with NavigationTab entries before the adapter is attached, because
     * getItemCount and onBindViewHolder read it without a check.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NavigationTabViewHolder) holder).bind((NavigationTab) items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = StringFormatter.inflate(parent, R.layout.list_item_navigation_search_button, parent, false);

        NavigationTabViewHolder holder = new NavigationTabViewHolder(inflate);
        holder.divider = inflate.findViewById(R.id.line);
        holder.title = (TextView) inflate.findViewById(R.id.tvTabName);

        // Each holder gets its own handler, and every handler points back at this adapter and its
        // items list.
        holder.setCallback(new SearchActionHandler(this, 6));

        return holder;
    }
}
