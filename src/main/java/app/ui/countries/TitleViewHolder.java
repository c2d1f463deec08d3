/*
 * Holds the title TextView of a title row in a RecyclerView list, found by the same liTitle id
 * that CountryViewHolder uses.
 */
package app.ui.countries;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

/**
 * ViewHolder that display a title item
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        View view = itemView;
        title = view.findViewById(R.id.liTitle);
    }
}
