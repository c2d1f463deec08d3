/*
 * A plain holder for the add-goal row; it keeps no view references because nothing is bound.
 */
package app.goals.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class AddGoalViewHolder extends RecyclerView.ViewHolder {

  public AddGoalViewHolder(@NonNull final View itemView) {
    super(itemView);
  }
}
