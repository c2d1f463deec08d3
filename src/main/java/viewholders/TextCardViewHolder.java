/*
 * Caches the views of a text-only card bound to a ReactToPostsUiItem: the shared header ids, two
 * lines of text and a button. It has no image view and no ImageManager. The lookups happen once at
 * construction, so binding only has to set values.
 */
package viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recommendations.bar.ReactToPostsUiItem;

import com.bralador.bralador.R;

public final class TextCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subTitle;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView button;
    /**
     * Null until the binding code assigns it.
     */
    public ReactToPostsUiItem item;

    public TextCardViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        primaryText = (TextView) itemView.findViewById(R.id.lirrPrimaryText);
        secondaryText = (TextView) itemView.findViewById(R.id.lirrSecondaryText);
        button = (TextView) itemView.findViewById(R.id.lirrBtn);
    }
}
