/*
 * A plain holder for goal rows; the adapter looks up the child views with findViewById on every
 * bind.
 */
package app.goals.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public ItemViewHolder(@NonNull final View itemView) {
    super(itemView);
  }
}
