/*
 * Adapter for the communities screen, whose rows are CategoryUiItem values held in an h_2 differ
 * built with ItemDiffCallback(8). Each item's ItemType picks the row: a header with an HTML title,
 * or a category with an uppercase title, a "see all" link and a nested community list driven by
 * its own CommunityListAdapter. View types travel as ItemType int values from getItemViewType to
 * onCreateViewHolder, which maps them back. When a category row is recycled, its nested list's
 * layout state is saved by title, and the next bind with that title restores it.
 */
package app.communities;

import app.countryselect.ItemDiffCallback;

import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wiring.FunctionDispatcher;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.InputMismatchException;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.categories.CommunityCategories;

import app.callbacks4.JoinCommunityCallback;

import app.common.ImageManager;

import app.errors.ErrorReporter;

import app.views.AppUtils;

public final class MyCommunitiesAdapter extends RecyclerView.Adapter {
    public final ImageManager listener;
    public final CommunityCategories source;
    public final Function1 clickHandler;
    // nested list scroll states, keyed by category title
    public final HashMap savedLayoutStates;
    public final androidx.recyclerview.widget.h_2 differ;

    public MyCommunitiesAdapter(ImageManager imageManager, FunctionDispatcher functionDispatcher, JoinCommunityCallback joinCommunityCallback) {
        imageManager.getClass();
        functionDispatcher.getClass();
        joinCommunityCallback.getClass();
        this.listener = imageManager;
        this.source = functionDispatcher;
        this.clickHandler = joinCommunityCallback;
        this.savedLayoutStates = new HashMap();
        this.differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(8));
    }

    @Override
    public final int getItemCount() {
        return this.differ.f.size();
    }

    /**
     * Returns the ItemType int value, for example 1 for a CATEGORY item, which onCreateViewHolder
     * turns back into the enum.
     */
    @Override
    public final int getItemViewType(int position) {
        return ((CategoryUiItem) this.differ.f.get(position)).type.getIntValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.getClass();
        // Saved states are keyed by category title, so a saved state follows its category.
        androidx.recyclerview.widget.h_2 differ = this.differ;
        CategoryUiItem categoryUiItem = (CategoryUiItem) differ.f.get(position);
        // The saved state is looked up for every row, the header included, but it is applied only
        // in the CATEGORY branch.
        Parcelable parcelable = (Parcelable) this.savedLayoutStates.get(categoryUiItem.title);
        ItemType itemType = ((CategoryUiItem) differ.f.get(position)).type;
        switch (itemType) {
            case HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The header text comes from a string resource parsed with Html.fromHtml, so
                // markup in that string shows as styling.
                String headerTitle = headerViewHolder.itemView.getContext().getString(R.string.on_board_join_community_title);
                headerTitle.getClass();
                headerViewHolder.titleText.setText(Html.fromHtml(headerTitle));
                return;
            case CATEGORY:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                categoryUiItem.getClass();
                TextView titleView = categoryViewHolder.titleText;
                String title = categoryUiItem.title;
                // Uppercasing follows the device's default locale rules; under a Turkish locale,
                // for example, "i" becomes a dotted capital I.
                Locale locale = Locale.getDefault();
                locale.getClass();
                String upperCase = title.toUpperCase(locale);
                upperCase.getClass();
                titleView.setText(upperCase);
                ArrayList communities = categoryUiItem.communities;
                // "See all" is VISIBLE (0) only for more than three communities: 4 shows it, while
                // 3 hides it with GONE (8).
                if (communities.size() > 3) {
                    categoryViewHolder.seeAllText.setVisibility(0);
                } else {
                    categoryViewHolder.seeAllText.setVisibility(8);
                }
                RecyclerView recyclerView = categoryViewHolder.categoriesList;
                CommunityListAdapter communityListAdapter = categoryViewHolder.adapter;
                // The category's communities list is passed to b on the nested adapter's differ,
                // the same h_2 object the nested adapter counts and binds from.
                communityListAdapter.getClass();
                ((androidx.recyclerview.widget.h_2) communityListAdapter.differ).b(communities);
                // When a state was saved for this title and the nested list has a LayoutManager,
                // that state is restored. Otherwise the nested list keeps whatever position it
                // already has.
                if (parcelable != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(parcelable);
                        return;
                    }
                    return;
                }
                return;
            default:
                ErrorReporter.report();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps the view type back by scanning ItemType.values() in order. viewType 1 fails on
        // HEADER (0) and matches CATEGORY; a value such as 5 matches nothing and ends in the
        // InputMismatchException below.
        ItemType itemType;
        viewGroup.getClass();
        ItemType.Companion.getClass();
        ItemType[] values = ItemType.values();
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                itemType = null;
                break;
            }
            itemType = values[index];
            if (itemType.getIntValue() == viewType) {
                break;
            }
            index++;
        }
        if (itemType != null) {
            switch (itemType) {
                case HEADER:
                    return new HeaderViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_communities_header));
                case CATEGORY:
                    // Each category holder builds its own nested CommunityListAdapter from the
                    // shared ImageManager and source, and its "see all" click is wired once here.
                    CategoryViewHolder categoryViewHolder = new CategoryViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_communities_categories), this.listener, this.source);
                    NavigationMenuClickListener navigationMenuClickListener = new NavigationMenuClickListener(15, this, categoryViewHolder);
                    categoryViewHolder.seeAllText.setOnClickListener(navigationMenuClickListener);
                    return categoryViewHolder;
                default:
                    ErrorReporter.report();
                    return null;
            }
        }
        throw new InputMismatchException(app.events.EventParams.buildMessage(viewType, "Can not create enum MyCommunitiesAdapter.ItemType from Int: "));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.getClass();
        // NO_POSITION (-1) means the holder no longer maps to an adapter item, for example after a
        // removal. Returning early keeps get(-1) from throwing.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        CategoryUiItem categoryUiItem = (CategoryUiItem) this.differ.f.get(adapterPosition);
        ItemType itemType = categoryUiItem.type;
        RecyclerView recyclerView = null;
        switch (itemType) {
            case HEADER:
                break;
            case CATEGORY:
                View view = holder.itemView;
                // Only category rows have a nested list; for a header, recyclerView stays null and
                // nothing is saved.
                recyclerView = (RecyclerView) view.findViewById(R.id.communitiesCategoriesRv);
                break;
            default:
                break;
        }
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            layoutManager.getClass();
            // The nested LayoutManager is cast to LinearLayoutManager, so the nested list must use
            // one. The Parcelable from m0 is stored under the title and replaces any earlier state
            // for the same title.
            Parcelable state = ((LinearLayoutManager) layoutManager).m0();
            this.savedLayoutStates.put(categoryUiItem.title, state);
            super.onViewRecycled(holder);
        }
    }
}
