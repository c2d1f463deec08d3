/*
 * Holds the title TextView of the communities header row, which MyCommunitiesAdapter fills with an
 * HTML-formatted string resource.
 */
package app.communities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
        view.getClass();
        this.titleText = (TextView) view.findViewById(R.id.lichTitleTv);
    }
}
