/*
 * Holds the views of one experience row, which are looked up once in the constructor. bindView
 * fills in the title, a circular thumbnail and a selection mark from an ExperienceSelectionItem.
 */
package com.bralador.bralador.fragments.buddy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.server.chat.models.ExperienceSelectionItem;

public class BuddyExperiencesViewHolder extends BaseViewHolder {

    public ImageView icon, ivSelected;
    public View topLine;
    public TextView tvTitle;
    private final ImageManager mImageManager;

    public BuddyExperiencesViewHolder(View itemView, ImageManager imageManager) {
        super(itemView);
        mImageManager = imageManager;
        icon = itemView.findViewById(R.id.icon);
        ivSelected = itemView.findViewById(R.id.ivSelected);
        topLine = itemView.findViewById(R.id.topLine);
        tvTitle = itemView.findViewById(R.id.tvTitle);
    }

    public void bindView(ExperienceSelectionItem item) {
        tvTitle.setText(item.title);
        // String.replace swaps every "cover" substring. For example, ".../cover/a.jpg" becomes
        // ".../thumbnail/a.jpg".
        String thumbnail = item.coverImageUrl.replace("cover", "thumbnail");
        mImageManager.displayCircleImage(thumbnail, icon);
        // The mark is first reset to VISIBLE because a recycled holder may still be hidden from an
        // earlier item. INVISIBLE keeps the mark's space, so the layout does not shift.
        ivSelected.setVisibility(View.VISIBLE);
        if(!item.isSelected)
            ivSelected.setVisibility(View.INVISIBLE);
    }
}
