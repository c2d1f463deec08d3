/*
 * Holds one college row and finds its title TextView once at creation, so each bind only sets
 * text.
 */
package evtanor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class CollegeViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public CollegeViewHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.title);
    }
}
