/*
 * Holds one community row: it looks up the name TextView and image ViewGroup children once and
 * keeps the ImageManager it was given.
 */
package app.goals.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
    public final ImageManager imageManager;
    public final TextView nameView;
    public final ImageView imageView;

    /**
     * @param view must have some specific IDs set
     * */
    public CommunityViewHolder(View view, ImageManager imageManager) {
        super(view);
        this.imageManager = imageManager;
        // The view needs liaglCommunityName as a TextView and liaglCommunityImage as an ImageView;
        // a missing ID leaves its field null.
        nameView = (TextView) view.findViewById(R.id.liaglCommunityName);
        imageView = (ImageView) view.findViewById(R.id.liaglCommunityImage);
    }
}
