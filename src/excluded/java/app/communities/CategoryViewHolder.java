/*
 * Holds one category row of the communities list. It finds the nested RecyclerView, the title and
 * the "see all" text, and gives the nested list its own CommunityListAdapter in its differ-backed
 * mode. MyCommunitiesAdapter later fills that adapter with the category's communities.
 */
package app.communities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

import app.categories.CommunityCategories;

import app.common.ImageManager;

import app.decoration.SpacingItemDecoration;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView categoriesList;
    public final TextView titleText;
    public final CommunityListAdapter adapter;
    public final TextView seeAllText;

    public CategoryViewHolder(View view, ImageManager imageManager, CommunityCategories communityCategories) {
        super(view);
        // Each getClass() call throws NullPointerException on a null value, so a missing argument,
        // or a layout without one of these ids, fails here rather than on the first bind.
        view.getClass();
        imageManager.getClass();
        communityCategories.getClass();
        View listView = view.findViewById(R.id.communitiesCategoriesRv);
        listView.getClass();
        this.categoriesList = (RecyclerView) listView;
        View titleView = view.findViewById(R.id.liccTitleTv);
        titleView.getClass();
        this.titleText = (TextView) titleView;
        View seeAllView = view.findViewById(R.id.liccSeeAllTv);
        seeAllView.getClass();
        this.seeAllText = (TextView) seeAllView;
        CommunityListAdapter communityListAdapter = new CommunityListAdapter(imageManager, communityCategories);
        this.adapter = communityListAdapter;
        this.categoriesList.setAdapter(communityListAdapter);
        this.categoriesList.setHasFixedSize(true);
        RecyclerView recyclerView = this.categoriesList;
        // Spacing is built only when the nested list has no item decoration yet. The
        // default_margin dimension is truncated to whole pixels, so 16.5 becomes 16.
        if (recyclerView.getItemDecorationCount() == 0) {
            int dimension = (int) recyclerView.getResources().getDimension(R.dimen.default_margin);
            recyclerView.i(new SpacingItemDecoration(dimension, 10, 0, false));
        }
    }
}
