/*
 * A RecyclerView holder that exposes its inflated item view as rootView, the same view the base
 * ViewHolder keeps as itemView.
 */
package app.chat9;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ChatMessageViewHolder(View view) {
        super(view);
        this.rootView = view;
        TextView message = (TextView) view.findViewById(R.id.lipchMessage);
    }
}
