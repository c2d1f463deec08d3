/*
 * Holds the title TextView of one country row, found by the liTitle id, with a mutable CountryInfo
 * field for that row's country.
 */
package app.country.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.CountryInfo;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public CountryInfo country;
    public final TextView titleView;

    public CountryViewHolder(View view) {
        super(view);
        view.getClass();
        this.titleView = (TextView) view.findViewById(R.id.liTitle);
        view.getContext();
    }
}
