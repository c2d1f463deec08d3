/*
 * Caches the child views of one helper recommendation card, so a RecyclerView adapter can fill
 * them on each bind without searching the layout again. Each view is found once in the constructor
 * by its id. A missing id leaves that field null, and each cast assumes the id names a view of
 * that type.
 */
package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.recommendations.bar.MyHelperUiItem;

import com.bralador.bralador.R;

public final class HelperCardViewHolder extends RecyclerView.ViewHolder {
    public final ImageManager imageLoader;
    public final TextView title;
    public final TextView subTitle;
    public final TextView helperName;
    public final TextView secondaryText;
    public final ImageView helperImage;
    public final TextView button;
    /**
     * This is the only non-final field, and nothing here sets it, so it is null until the binding
     * code assigns the item shown.
     */
    public MyHelperUiItem item;

    public HelperCardViewHolder(View itemView, ImageManager imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        helperName = (TextView) itemView.findViewById(R.id.lirmh_helper_name);
        secondaryText = (TextView) itemView.findViewById(R.id.lirmh_secondary_text);
        helperImage = (ImageView) itemView.findViewById(R.id.lirmh_helper_image);
        button = (TextView) itemView.findViewById(R.id.lirmh_btn);
    }
}
