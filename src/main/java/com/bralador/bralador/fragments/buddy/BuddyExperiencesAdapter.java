/*
 * Feeds a RecyclerView with experience selection rows. The adapter inflates each row, builds a
 * holder that shares one image manager and one click listener, and then binds items by position.
 * While binding, it hides the top connector line on the first row only.
 */
package com.bralador.bralador.fragments.buddy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.server.chat.models.ExperienceSelectionItem;

import java.util.List;

public class BuddyExperiencesAdapter extends BaseRecyclerViewAdapter<BuddyExperiencesViewHolder> {

    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private List<ExperienceSelectionItem> items;
    private final ImageManager mImageManager;


    public BuddyExperiencesAdapter(List<ExperienceSelectionItem> items, RecyclerViewItemClickListener recyclerViewItemClickListener, ImageManager imageManager) {
        this.items = items;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        mImageManager = imageManager;
    }

    @Override
    public BuddyExperiencesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_buddy_experience, parent, false);
        BuddyExperiencesViewHolder vh = new BuddyExperiencesViewHolder(v, mImageManager);
        // The listener is set once when the holder is created, so it stays with the holder across
        // every rebind.
        vh.setItemClickListener(recyclerViewItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(BuddyExperiencesViewHolder viewHolder, int i) {
        ExperienceSelectionItem item = items.get(i);

        // Both branches set visibility because holders are recycled. A holder that last showed row
        // 0 and is reused for row 4 would otherwise keep its line hidden.
        if (i == 0)
            viewHolder.topLine.setVisibility(View.GONE);
        else
            viewHolder.topLine.setVisibility(View.VISIBLE);
        viewHolder.bindView(item);

    }

    @Override
    public int getItemCount() {
        // The count reads the list passed to the constructor, which the adapter keeps by reference
        // and does not copy.
        return items.size();
    }
}
