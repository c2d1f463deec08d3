/*
 * View holder for the header row; the title TextView is looked up once by R.id.titleTv, so each
 * bind only sets text.
 */
package app.suggestions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
        view.getClass();
        this.titleView = (TextView) view.findViewById(R.id.titleTv);
    }
}
