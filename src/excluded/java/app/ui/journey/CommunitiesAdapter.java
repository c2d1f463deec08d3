/*
 * Shows a list of CategoryCommunitiesDto rows, each with a name, a members text and an image
 * loaded through the injected ImageManager. Binding also attaches a click listener built from the
 * adapter and the bound community. Rows come from inflating one layout and verifying four child
 * views, with a failure naming the missing view's resource if any is absent.
 */
package app.ui.journey;

import app.common.ImageManager;
import app.dto.challenge.CategoryCommunitiesDto;
import app.handlers.ListItemBinding;
import app.startup.MultiTaskHandler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;

import ms.DispatchLambda;

import formatting.StringFormatter;

import java.util.ArrayList;

import kc.c0_2;

public final class CommunitiesAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    /**
     * Shared by all rows; holders reach it through holder.adapter at bind time.
     */
    public final ImageManager imageLoader;
    public final DispatchLambda listener;

    public CommunitiesAdapter(ImageManager imageLoader, DispatchLambda listener) {
        // Null check, so a null ImageManager fails here in the constructor rather than at the
        // first bind.
        imageLoader.getClass();
        this.imageLoader = imageLoader;
        this.listener = listener;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommunityViewHolder holder = (CommunityViewHolder) viewHolder;
        holder.getClass();
        CategoryCommunitiesDto community = (CategoryCommunitiesDto) this.items.get(position);
        community.getClass();
        // In this binding firstText holds the name, secondText the members text and leadingView
        // the image, matching the order the binding is built in onCreateViewHolder.
        ListItemBinding binding = holder.binding;
        ((TextView) binding.firstText).setText(community.name);
        ((TextView) binding.secondText).setText(community.members);
        ImageManager imageManager = holder.adapter.imageLoader;
        imageManager.loadImage(community.imageUrl, (ImageView) binding.leadingView);
        ConstraintLayout root = (ConstraintLayout) binding.root;
        // A new listener is created on every bind and captures the current community, so a
        // recycled row reports the item it now shows.
        root.setOnClickListener(new NavigationMenuClickListener(23, holder.adapter, community));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = StringFormatter.inflate(parent, R.layout.items_communities, parent, false);
        // id tracks the lookup in progress, so the error names the first of the four views that is
        // missing.
        int id = R.id.liccCommunityImage;
        ImageView image = (ImageView) c0_2.A(view, R.id.liccCommunityImage);
        if (image != null) {
            id = R.id.liccGroupImageCard;
            CardView card = (CardView) c0_2.A(view, R.id.liccGroupImageCard);
            if (card != null) {
                id = R.id.liccGroupName;
                TextView name = (TextView) c0_2.A(view, R.id.liccGroupName);
                if (name != null) {
                    id = R.id.liccMembers;
                    TextView members = (TextView) c0_2.A(view, R.id.liccMembers);
                    if (members != null) {
                        // The root layout becomes the item view, and image, name and members fill
                        // the binding in that order.
                        return new CommunityViewHolder(this, new ListItemBinding((ConstraintLayout) view, image, name, members));
                    }
                }
            }
        }
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
