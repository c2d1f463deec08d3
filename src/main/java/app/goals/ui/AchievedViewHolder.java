/*
 * A holder for the achieved-goals row that finds the liugaTitle TextView once, in the constructor,
 * so each bind only sets text. If that view is missing, getClass fails at construction.
 */
package app.goals.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class AchievedViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final TextView title;

    public AchievedViewHolder(@NonNull final View itemView) {
        super(itemView);
        final View view = itemView.findViewById(R.id.liugaTitle);
        view.getClass();
        this.title = (TextView) view;
    }
}
