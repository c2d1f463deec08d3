/*
 * Caches the child views of a card bound to a GenericUiItem, for reuse across RecyclerView binds:
 * a header, an image, two lines of text and a button. The title and subtitle ids match those of
 * the other card holders, so these cards share one header layout.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.recommendations.bar.GenericUiItem;

import com.bralador.bralador.R;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageManager imageLoader;
    public final TextView title;
    public final TextView subTitle;
    public final ImageView image;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView button;
    /**
     * Null after construction; assign it before any code reads the item behind this card.
     */
    public GenericUiItem item;

    public ImageCardViewHolder(View itemView, ImageManager imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        image = (ImageView) itemView.findViewById(R.id.lirgt_image);
        primaryText = (TextView) itemView.findViewById(R.id.lirgt_primary_text);
        secondaryText = (TextView) itemView.findViewById(R.id.lirgt_secondary_text);
        button = (TextView) itemView.findViewById(R.id.lirgt_btn);
    }
}
