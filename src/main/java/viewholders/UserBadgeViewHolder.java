/*
 * Caches the views of a card bound to an IntroductionUiItem: the shared header, a heading and
 * body, a badge text, a user image and a background view. userBackground is stored as a plain View
 * with no cast, so any view type at that id works. Every other lookup is cast and must match the
 * view type in its layout.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.recommendations.bar.IntroductionUiItem;

import com.bralador.bralador.R;

public final class UserBadgeViewHolder extends RecyclerView.ViewHolder {
    public final ImageManager imageLoader;
    public final TextView title;
    public final TextView subTitle;
    public final TextView heading;
    public final TextView body;
    public final TextView userBadge;
    public final ImageView userImage;
    public final View userBackground;
    public final TextView button;
    /**
     * The only field the constructor does not fill; it stays null until it is set.
     */
    public IntroductionUiItem item;

    public UserBadgeViewHolder(View itemView, ImageManager imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        heading = (TextView) itemView.findViewById(R.id.liritTitle);
        body = (TextView) itemView.findViewById(R.id.liritBody);
        userBadge = (TextView) itemView.findViewById(R.id.liritUserBadge);
        userImage = (ImageView) itemView.findViewById(R.id.liritUserImage);
        userBackground = itemView.findViewById(R.id.liritUserBackground);
        button = (TextView) itemView.findViewById(R.id.liritBtn);
    }
}
