/*
 * Shows community items in a RecyclerView. The rows come from an AsyncListDiffer, and each is a
 * CommunityViewHolder inflated from list_item_add_goal_community. Binding sets the name and loads
 * or clears the image, and a click action is attached once when each holder is created.
 */
package app.goals.add;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.countryselect.ItemDiffCallback;
import app.dispatch2.DispatchLambda;
import app.util2.AppUtils;

import com.bralador.bralador.R;

import kotlin.jvm.functions.Function1;

public final class CommunityAdapter extends RecyclerView.Adapter {
    public final AsyncListDiffer differ;
    public final Function1 onItemClick;
    public final ImageManager listener;

    public CommunityAdapter(
            Function1 onItemClick,
            ImageManager listener) {
        this.onItemClick = onItemClick;
        this.listener = listener;
        // The differ compares submitted lists on a background thread and then updates this
        // adapter, so its current list is what every other method reads.
        differ = new AsyncListDiffer(this, new ItemDiffCallback(19));
    }

    @Override
    public final int getItemCount() {
        // The count comes from the differ's current list, so it stays 0 until a list is submitted.
        return differ.getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        CommunityViewHolder holder = (CommunityViewHolder) holder1;
        // The cast needs every item in the current list to be an AddGoalCommunityItem.
        AddGoalCommunityItem item = (AddGoalCommunityItem) differ.getCurrentList().get(position);
        holder.nameView.setText(item.communityName);
        String url = item.communityImage;

        // A null URL skips loading and clears the image view.
        if (url != null) {
            holder.listener.loadNoTransform(url, holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommunityViewHolder communityViewHolder =
                new CommunityViewHolder(
                        AppUtils.inflateView(parent, R.layout.list_item_add_goal_community),
                        listener);
        // The action is given this adapter and the holder and is set here rather than in
        // onBindViewHolder, so a recycled holder keeps the same listener.
        AppUtils.setOnClickAction(communityViewHolder.itemView,
                new DispatchLambda(26, this, communityViewHolder));
        return communityViewHolder;
    }
}
