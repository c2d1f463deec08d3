/*
 * Caches the header and button views of a card bound to a SurveyReminderUiItem. The holder takes
 * no ImageManager, and its layout has no image view.
 */
package viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recommendations.bar.SurveyReminderUiItem;

import com.bralador.bralador.R;

public final class SimpleCardViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subTitle;
    public final TextView button;
    /**
     * Null until the bound item is assigned.
     */
    public SurveyReminderUiItem item;

    public SimpleCardViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.lirtt_title);
        subTitle = (TextView) itemView.findViewById(R.id.lirtt_sub_title);
        button = (TextView) itemView.findViewById(R.id.lirsr_btn);
    }
}
