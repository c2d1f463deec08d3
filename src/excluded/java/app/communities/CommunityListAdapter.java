/*
 * Adapter for a list of community cards, with two modes fixed at construction. Mode 0 reads the
 * communities of one CategoryUiItem and uses the larger card with a description. Mode 1 reads
 * entries held in an h_2 differ built with ItemDiffCallback(9) and uses the compact card. Every
 * method switches on mode and casts differ to the matching type, so mode and differ must agree.
 * Both modes bind CategoryCommunitiesUiItem values and load each card image through an image
 * loader.
 */
package app.communities;

import app.countryselect.ItemDiffCallback;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wiring.FunctionDispatcher;

import app.helpers.IntentHelper;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;

import app.categories.CommunityCategories;

import app.common.ImageManager;

import app.views.AppUtils;

public final class CommunityListAdapter extends RecyclerView.Adapter {
    // 0: backed by a CategoryUiItem, 1: backed by a list differ
    public final int mode;
    /**
     * Typed as Object because it holds a CategoryUiItem in mode 0 and an h_2 in mode 1. Every cast
     * elsewhere relies on the mode set by the constructor that filled it.
     */
    public final Object differ;
    public final ImageManager listener;
    public final CommunityCategories source;

    /**
     * Mode 0 constructor: the item's communities list is read directly on every count and bind,
     * with no diffing step in between.
     */
    public CommunityListAdapter(CategoryUiItem categoryUiItem, ImageManager imageManager, FunctionDispatcher functionDispatcher) {
        this.mode = 0;
        imageManager.getClass();
        functionDispatcher.getClass();
        this.differ = categoryUiItem;
        this.listener = imageManager;
        this.source = functionDispatcher;
    }

    /**
     * Counts the category's communities in mode 0, or the entries of the differ's f collection in
     * mode 1.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((CategoryUiItem) this.differ).communities.size();
            default:
                return ((androidx.recyclerview.widget.h_2) this.differ).f.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        // The participant icon starts as ic_member and becomes 0, meaning no drawable, for
        // non-participants. Being a local, it resets on every bind, so a recycled row cannot keep
        // a stale icon.
        int memberIcon = R.drawable.ic_member;
        Object differ = this.differ;
        switch (mode) {
            case 0:
                CommunityItemViewHolder communityItemViewHolder = (CommunityItemViewHolder) holder;
                communityItemViewHolder.getClass();
                CategoryCommunitiesUiItem categoryCommunitiesUiItem = (CategoryCommunitiesUiItem) ((CategoryUiItem) differ).communities.get(position);
                TextView membersView = communityItemViewHolder.membersText;
                categoryCommunitiesUiItem.getClass();
                communityItemViewHolder.nameText.setText(categoryCommunitiesUiItem.name);
                String description = categoryCommunitiesUiItem.description;
                // A null description is bound as empty text, so a recycled row does not keep the
                // previous community's description.
                if (description != null) {
                    communityItemViewHolder.descriptionText.setText(description);
                } else {
                    communityItemViewHolder.descriptionText.setText("");
                }
                membersView.setText(categoryCommunitiesUiItem.members);
                if (!categoryCommunitiesUiItem.isParticipant) {
                    memberIcon = 0;
                }
                // The icon goes in the right slot, the third argument; the left, top and bottom
                // slots stay empty.
                membersView.setCompoundDrawablesWithIntrinsicBounds(0, 0, memberIcon, 0);
                communityItemViewHolder.listener.loadNoTransform(categoryCommunitiesUiItem.imageUrl, communityItemViewHolder.communityImage);
                return;
            default:
                CommunityViewHolder communityViewHolder = (CommunityViewHolder) holder;
                communityViewHolder.getClass();
                // Mode 1 binds only name, members and image, since the compact card has no
                // description view.
                Object listItem = ((androidx.recyclerview.widget.h_2) differ).f.get(position);
                listItem.getClass();
                CategoryCommunitiesUiItem item = (CategoryCommunitiesUiItem) listItem;
                communityViewHolder.nameText.setText(item.name);
                TextView memberCountView = communityViewHolder.membersText;
                memberCountView.setText(item.members);
                if (!item.isParticipant) {
                    memberIcon = 0;
                }
                memberCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, memberIcon, 0);
                communityViewHolder.listener.loadNoTransform(item.imageUrl, communityViewHolder.imageView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int mode = this.mode;
        ImageManager imageManager = this.listener;
        switch (mode) {
            case 0:
                viewGroup.getClass();
                CommunityItemViewHolder communityItemViewHolder = new CommunityItemViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_communities_in_category), imageManager);
                Context context = communityItemViewHolder.itemView.getContext();
                context.getClass();
                // Description visibility is decided once per holder from the font scale. Above 1.0
                // (for example 1.15) it is GONE (8); at 1.0 or below it is VISIBLE (0). A later
                // font change therefore affects only newly created holders.
                if (IntentHelper.getFontScale(context) > 1.0f) {
                    communityItemViewHolder.descriptionText.setVisibility(8);
                } else {
                    communityItemViewHolder.descriptionText.setVisibility(0);
                }
                // Click handling is attached once per holder here, with the adapter and holder
                // passed in, not on each bind.
                communityItemViewHolder.itemView.setOnClickListener(new NavigationMenuClickListener(14, this, communityItemViewHolder));
                return communityItemViewHolder;
            default:
                viewGroup.getClass();
                CommunityViewHolder communityViewHolder = new CommunityViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_community_category), imageManager);
                communityViewHolder.itemView.setOnClickListener(new NavigationMenuClickListener(16, this, communityViewHolder));
                return communityViewHolder;
        }
    }

    /**
     * Mode 1 constructor: the differ receives this adapter and ItemDiffCallback(9), and its
     * contents come from outside, as MyCommunitiesAdapter supplies for each category row.
     */
    public CommunityListAdapter(ImageManager imageManager, CommunityCategories communityCategories) {
        this.mode = 1;
        imageManager.getClass();
        communityCategories.getClass();
        this.listener = imageManager;
        this.source = communityCategories;
        this.differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(9));
    }
}
