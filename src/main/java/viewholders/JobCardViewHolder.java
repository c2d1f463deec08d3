/*
 * Caches the views of a card bound to a JoinCommunityUiItem: the shared header, an image, two
 * lines of text and a button. Each lookup runs once in the constructor. Each cast assumes its id
 * names a view of that type in this layout, or it throws ClassCastException.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.recommendations.bar.JoinCommunityUiItem;

import com.bralador.bralador.R;

public final class JobCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageManager imageLoader;
    public final TextView title;
    public final TextView subTitle;
    public final ImageView image;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView button;
    /**
     * Left null by the constructor; the bound item is assigned later.
     */
    public JoinCommunityUiItem item;

    public JobCardViewHolder(View itemView, ImageManager imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        image = (ImageView) itemView.findViewById(R.id.lirjc_image);
        primaryText = (TextView) itemView.findViewById(R.id.lirjc_primary_text);
        secondaryText = (TextView) itemView.findViewById(R.id.lirjc_secondary_text);
        button = (TextView) itemView.findViewById(R.id.lirjc_btn);
    }
}
