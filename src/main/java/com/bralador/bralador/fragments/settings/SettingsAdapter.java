/*
 * Adapter for the settings list. It holds SettingsItem rows and picks a layout and holder class by
 * whether an item has a subtitle. Row clicks become OnSettingsItemClickedListener events sent
 * through sendEvent. Items are only added, either by addSettingsList or by addItemAt, and each is
 * followed by its own notify call.
 */
package com.bralador.bralador.fragments.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.events.OnSettingsItemClickedListener;
import com.bralador.bralador.fragments.settings.viewholders.SettingsItemViewHolder;
import com.bralador.bralador.fragments.settings.viewholders.SettingsItemViewHolderWithSubtitle;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends BaseRecyclerViewAdapter<SettingsItemViewHolder> implements RecyclerViewItemClickListener {

    /**
     * These values come from getItemViewType, and onCreateViewHolder maps them back to a layout
     * and a holder class.
     */
    private static final int ViewType_NoSubtitle = 0;
    private static final int ViewType_WithSubtitle = 1;

    private List<SettingsItem> settingsList = new ArrayList<>();

    @Override
    public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == ViewType_NoSubtitle ? R.layout.list_item_settings : R.layout.list_item_settings_with_subtitle;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        SettingsItemViewHolder vh = null;

        switch (viewType) {
            case ViewType_NoSubtitle:
                vh = new SettingsItemViewHolder(view);
                break;
            case ViewType_WithSubtitle:
                vh = new SettingsItemViewHolderWithSubtitle(view);
                break;
        }

        // The adapter registers itself for clicks, so onItemClick receives the clicked row's
        // position.
        vh.setItemClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(SettingsItemViewHolder holder, int position) {
        holder.bindView(settingsList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        SettingsItem item = settingsList.get(position);
        // Only a null subtitle selects the plain layout; an empty string still counts as having a
        // subtitle.
        return item.getSubTitle() == null ? ViewType_NoSubtitle : ViewType_WithSubtitle;
    }

    @Override
    public int getItemCount() {
        return settingsList.size();
    }

    /**
     * Appends instead of replacing, so calling this twice with the same list shows each row twice.
     */
    public void addSettingsList(List<SettingsItem> list) {
        settingsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        SettingsItem settingsItem = settingsList.get(position);
        // The item is looked up before the lambda, so every listener receives the clicked item.
        sendEvent(OnSettingsItemClickedListener.class, listener -> listener.onSettingsItemClicked(settingsItem));
    }

    /**
     * Position must be between 0 and the current size. notifyItemInserted tells the list about
     * only the one new row, unlike the full refresh in addSettingsList.
     */
    public void addItemAt(int position, SettingsItem settingsItem) {
        settingsList.add(position, settingsItem);
        notifyItemInserted(position);
    }
}
