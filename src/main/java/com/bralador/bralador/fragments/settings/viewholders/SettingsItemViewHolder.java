package com.bralador.bralador.fragments.settings.viewholders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.fragments.settings.SettingsItem;

public class SettingsItemViewHolder extends BaseViewHolder {

    protected TextView title;
    protected ImageView ivArrow;
    private ColorStateList defaultTextColors;

    public SettingsItemViewHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        defaultTextColors = title.getTextColors();
        ivArrow = itemView.findViewById(R.id.ivArrow);
    }

    public void bindView(SettingsItem settingsItem) {
        title.setText(settingsItem.getTitle());
        // A zero text color means none was set, so the view uses its default color. Any non-zero
        // value is passed to getColor, so it must be a color resource id, not an ARGB value.
        if(settingsItem.getTextColor() != 0) {
            title.setTextColor(itemView.getContext().getResources().getColor(settingsItem.getTextColor()));
        } else {
            title.setTextColor(defaultTextColors);
        }

        // Reset to visible first because view holders are recycled, and an earlier bind may have
        // hidden the arrow.
        ivArrow.setVisibility(View.VISIBLE);

        if(!settingsItem.isShowArrowIndicator()){
            ivArrow.setVisibility(View.GONE);
        }

    }
}
