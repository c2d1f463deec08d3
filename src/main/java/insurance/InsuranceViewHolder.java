/*
 * Holds one insurance row's title TextView, looked up once from R.id.liisTitle, and the
 * InsuranceUiData that the adapter last bound to it.
 */
package insurance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class InsuranceViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public InsuranceUiData item;

    public InsuranceViewHolder(View view) {
        super(view);
        view.getClass();
        View titleRef = view.findViewById(R.id.liisTitle);
        // A layout without liisTitle throws NullPointerException here, at construction, instead of
        // failing later on bind.
        titleRef.getClass();
        this.titleView = (TextView) titleRef;
    }
}
