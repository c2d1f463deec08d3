/*
 * Binds a settings row that shows a subtitle under its title, reusing the parent holder's title
 * and arrow lookups and adding the subtitle and root layout views.
 */
package com.bralador.bralador.fragments.settings.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.settings.SettingsItem;

public class SettingsItemViewHolderWithSubtitle extends SettingsItemViewHolder{
    protected TextView subTitle;
    protected ConstraintLayout settingsItemRoot;

    public SettingsItemViewHolderWithSubtitle(View view) {
        super(view);

        subTitle = view.findViewById(R.id.subTitle);
        settingsItemRoot = view.findViewById(R.id.settingsItemRoot);
    }

    /**
     * Sets only the title and subtitle text and does not call the parent bindView, so text color
     * and arrow visibility stay as the layout or an earlier bind of this reused holder left them.
     */
    @Override
    public void bindView(SettingsItem settingsItem) {
        title.setText(settingsItem.getTitle());
        subTitle.setText(settingsItem.getSubTitle());
    }
}
