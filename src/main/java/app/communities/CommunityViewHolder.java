/*
 * Caches the name, members and image views of the compact community card, which has no description
 * view, and keeps the given ImageManager. A null argument or a missing id throws
 * NullPointerException in the constructor through the getClass() checks, so the failure shows at
 * creation rather than during binding.
 */
package app.communities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

import app.common.ImageManager;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView membersText;
    public final ImageManager imageManager;
    public final ImageView imageView;

    public CommunityViewHolder(View view, ImageManager imageManager) {
        super(view);
        view.getClass();
        imageManager.getClass();
        this.imageManager = imageManager;
        View nameView = view.findViewById(R.id.liccGroupName);
        nameView.getClass();
        this.nameText = (TextView) nameView;
        View membersView = view.findViewById(R.id.liccMembers);
        membersView.getClass();
        this.membersText = (TextView) membersView;
        View communityImageView = view.findViewById(R.id.liccCommunityImage);
        communityImageView.getClass();
        this.imageView = (ImageView) communityImageView;
    }
}
