/*
 * Holds the views of one content feed row, found once by id when the holder is made, so each bind
 * can set them without searching again. The holder also carries the image loader, the color span
 * factory and the item it shows now.
 */
package app.readcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.ContentItem;

import app.common.ImageManager;
import app.chat2.ColorSpanFactory;

public final class ContentItemViewHolder extends RecyclerView.ViewHolder {
    public final ColorSpanFactory colorSpanFactory;
    public final TextView actionButton;
    public final TextView userContextText;
    public final ImageView contentImage;
    /**
     * This is set again on each bind, so it always refers to the row shown now; it stays null
     * until the holder is first bound.
     */
    public ContentItem contentItem;
    public final TextView descriptionText;
    public final ImageManager imageLoader;
    public final TextView userNameText;
    public final ImageView userImage;

    public ContentItemViewHolder(View itemView, ImageManager imageLoader, ColorSpanFactory colorSpanFactory) {
        super(itemView);
        this.imageLoader = imageLoader;
        this.colorSpanFactory = colorSpanFactory;
        this.userImage = (ImageView) itemView.findViewById(R.id.licfUserImage);
        this.userNameText = (TextView) itemView.findViewById(R.id.licfUserNameTv);
        this.userContextText = (TextView) itemView.findViewById(R.id.licfUserContextTv);
        this.contentImage = (ImageView) itemView.findViewById(R.id.licfFeedContentImage);
        this.descriptionText = (TextView) itemView.findViewById(R.id.licfDescriptionTv);
        View view = itemView.findViewById(R.id.licfActionButton);
        // The action button is used as a TextView, so the layout must give a TextView or a
        // subclass for this id, or the cast throws.
        this.actionButton = (TextView) view;
    }
}
