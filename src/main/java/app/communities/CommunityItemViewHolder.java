/*
 * Caches the name, members, image and description views of the in-category community card, so
 * binding does not search the layout again. It also keeps the ImageManager it is given.
 */
package app.communities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

public final class CommunityItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView membersText;
    public final ImageView communityImage;
    public final ImageManager imageManager;
    public final TextView descriptionText;

    public CommunityItemViewHolder(View view, ImageManager imageManager) {
        super(view);
        // Each getClass() throws NullPointerException on null, so a null argument or a layout
        // missing one of these ids fails when the holder is created.
        view.getClass();
        imageManager.getClass();
        this.imageManager = imageManager;
        View nameView = view.findViewById(R.id.licicNameTv);
        nameView.getClass();
        this.nameText = (TextView) nameView;
        View membersView = view.findViewById(R.id.licicMembersTv);
        membersView.getClass();
        this.membersText = (TextView) membersView;
        View imageView = view.findViewById(R.id.licicCommunityImage);
        imageView.getClass();
        this.communityImage = (ImageView) imageView;
        // The description's visibility is set by CommunityListAdapter at creation from the font
        // scale, not here.
        View descriptionView = view.findViewById(R.id.licicDescriptionTv);
        descriptionView.getClass();
        this.descriptionText = (TextView) descriptionView;
    }
}
