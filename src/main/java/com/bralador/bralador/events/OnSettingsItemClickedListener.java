package com.bralador.bralador.events;

import com.bralador.bralador.fragments.settings.SettingsItem;

/**
 * Told which settings row was tapped.
 */
public interface OnSettingsItemClickedListener {
    void onSettingsItemClicked(SettingsItem settingsItem);
}
