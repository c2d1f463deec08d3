/*
 * Holds the card root, title view and context of one questionnaire list item. They are looked up
 * once when the holder is built, so binding code can reuse them.
 */
package app.questionnaire;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardView rootCardView;
    public final TextView titleView;
    public final Context context;
    public CardViewHolder(View view) {
        super(view);
        this.rootCardView = (CardView)view.findViewById(R.id.liaqRootCardView);
        this.titleView = (TextView)view.findViewById(R.id.liaqTitle);
        this.context = view.getContext();
    }
}
