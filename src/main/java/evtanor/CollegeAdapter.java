/*
 * Displays college search results as a RecyclerView list with a single row type. An
 * AsyncListDiffer holds the list; it matches rows by id and treats them as unchanged when their
 * names are equal. onCreateViewHolder inflates the row and wires a click that hands the tapped
 * CollegeInfo to onSelect, while onBindViewHolder only sets the title text.
 */
package evtanor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.CollegeInfo;

import java.util.InputMismatchException;

import kotlin.jvm.functions.Function1;

public final class CollegeAdapter extends RecyclerView.Adapter {

    public final Function1 onSelect;
    public final AsyncListDiffer differ;

    public CollegeAdapter(Function1 onSelect) {
        super();
        this.onSelect = onSelect;
        this.differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback<CollegeInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull CollegeInfo oldItem, @NonNull CollegeInfo newItem) {
                // A shared id marks the same college, so a rename updates the row in place instead
                // of removing and re-adding it.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull CollegeInfo oldItem, @NonNull CollegeInfo newItem) {
                // Only the name is compared, since it is the one field a row displays.
                return oldItem.getName().equals(newItem.getName());
            }
        });
    }

    @Override
    public final int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        CollegeInfo college = (CollegeInfo) differ.getCurrentList().get(position);
        if (college != null) {
            return 0;
        } else {
            throw new InputMismatchException("Can not get item view type for position: " + position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Called only for its check, so a null item fails here with the position message before
        // the cast and setText run.
        getItemViewType(position);
        CollegeViewHolder viewHolder = (CollegeViewHolder) holder;

        Object item = differ.getCurrentList().get(position);

        CollegeInfo college = (CollegeInfo) item;
        viewHolder.titleView.setText(college.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CollegeViewHolder viewHolder;
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_college, parent, false);

                viewHolder = new CollegeViewHolder(view);
                View itemView = viewHolder.itemView;
                CollegeViewHolder holder = viewHolder;
                // The click action is wired once per created holder, not on every bind; it reports
                // the college the row shows when tapped.
                itemView.setOnClickListener(v -> {
                    // The position is read at click time, so the reported college matches the row
                    // even after list changes; NO_POSITION, as during a pending removal, is
                    // ignored.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) onSelect.invoke(differ.getCurrentList().get(position));
                });
                break;
            }
            default:
                // Only type 0 exists; any other value fails with that value in the message.
                throw new InputMismatchException("Can not create ViewHolder for type with value: " + viewType);
        }
        return viewHolder;
    }

}
