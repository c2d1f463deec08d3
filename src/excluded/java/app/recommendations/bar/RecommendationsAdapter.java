/*
 * Feeds the recommendations bar's RecyclerView with six kinds of card, one per RecommendationItem
 * subclass. Items are read by position from differ.f. Each item's viewType, 0 to 5 and fixed by
 * its subclass constructor, picks the holder class and layout in onCreateViewHolder and the
 * matching cast-and-fill branch in onBindViewHolder. Creation wires each card's button to a
 * SwitchingFunction1 whose first argument differs by type. Binding stores the item on the holder
 * and fills the title, HTML description, optional tile fields, images and button text.
 * layoutManager stays null until onAttachedToRecyclerView runs.
 */
package app.recommendations.bar;

import app.coroutines.MultiStepSuspendLambda;
import app.coroutines.SwitchingFunction1;

import app.countryselect.ItemDiffCallback;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.h_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.w_2;

import conversations.UserRole;

import app.errors.ConnectivityEvent;
import app.helpers.EventParams;

import app.util2.AppUtils;

import app.common.ImageManager;

import viewholders.HelperCardViewHolder;
import viewholders.ImageCardViewHolder;
import viewholders.JobCardViewHolder;
import viewholders.SimpleCardViewHolder;
import viewholders.TextCardViewHolder;
import viewholders.UserBadgeViewHolder;

import flow.s0_2;
import flow.y0_2;
import flow.z0_2;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.Action;
import com.bralador.bralador.repositories.recommendations_bar.GenericTile;
import com.bralador.bralador.repositories.recommendations_bar.IntroductionTile;
import com.bralador.bralador.repositories.recommendations_bar.MyHelperTile;
import com.bralador.bralador.repositories.recommendations_bar.ReactToPostsTile;
import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement;

import kotlinx.coroutines.CoroutineScope;
import xr.f0_2;

public final class RecommendationsAdapter extends u0_2 {

    /**
     * events is created in the constructor from z0_2.b(1, 0, null, 6), and eventsCollector is
     * built around this same object.
     */
    public final y0_2 events;
    public final s0_2 eventsCollector;
    public final h_2 differ;

    public final ImageLoader imageLoader;
    /**
     * viewModel goes to the holder constructors for types 0, 3, 4 and 5; the type 1 and type 2
     * holders are built without it.
     */
    public final ImageManager viewModel;
    /**
     * Taken from the RecyclerView in onAttachedToRecyclerView, so it is null before the adapter is
     * attached.
     */
    public LinearLayoutManager layoutManager;

    public RecommendationsAdapter(ImageManager viewModel, ImageLoader imageLoader, kotlinx.coroutines.CoroutineScope scope) {
        ItemDiffCallback diffUtil;
        this.viewModel = viewModel;
        this.imageLoader = imageLoader;
        this.events = z0_2.b(1, 0, null, 6);
        this.eventsCollector = new s0_2(this.events);

        // This call runs during construction, before differ is assigned and before any
        // RecyclerView is attached. The lambda is given this adapter, and the caller's scope goes
        // to f0_2.A.
        f0_2.A(scope, null, null, new MultiStepSuspendLambda(this, null, 4), 3);
        diffUtil = new ItemDiffCallback(1);
        // differ is built with this adapter and an ItemDiffCallback(1). Its member f is what
        // getItemCount, getItemViewType and onBindViewHolder read, through size() and
        // get(position).
        this.differ = new h_2(this, diffUtil);
    }

    public final int getItemCount() {
        return this.differ.f.size();
    }

    public final int getItemViewType(int position) {
        // Casts the stored element to RecommendationItem and returns the number its subclass
        // passed to the base constructor, e.g. 5 for an IntroductionUiItem.
        return ((RecommendationItem) this.differ.f.get(position)).viewType;
    }

    public final void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        // The RecyclerView must use a LinearLayoutManager or a subclass; any other manager makes
        // this cast throw ClassCastException.
        e1_2 manager = view.getLayoutManager();
        this.layoutManager = (LinearLayoutManager) manager;

        // Hands the RecyclerView a w_2 built from this adapter through its j method, once per
        // attach.
        view.j(new w_2(this, 1));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Starts empty so that a null description overwrites the text a recycled holder showed for
        // its previous item.
        CharSequence descriptionText = "";
        // Each branch calls getItemViewType again and casts the item and holder to the pair that
        // type implies. These casts line up only while the UiItem constructors and
        // onCreateViewHolder use the same numbers.
        if (getItemViewType(position) == 0) {
            GenericUiItem item = (GenericUiItem) this.differ.f.get(position);
            ImageCardViewHolder holder = (ImageCardViewHolder) viewHolder;
            // Set on every bind so that the holder points at the item now at this position, not
            // one from an earlier bind.
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                // The description is parsed as HTML, so markup such as <b> renders as styling
                // rather than as literal tags.
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            // A null generic tile hides both tile text views; a non-null tile shows each view only
            // when that view's own string is non-null.
            GenericTile tile = element.getTiles().getGenericTile();
            if (tile != null) {
                String tileTitle = tile.getTitle();
                if (tileTitle != null) {
                    holder.tileTitleView.setText(tileTitle);
                    holder.tileTitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileTitleView.setVisibility(View.GONE);
                }
                String tileSubtitle = tile.getSubtitle();
                if (tileSubtitle != null) {
                    holder.tileSubtitleView.setText(tileSubtitle);
                    holder.tileSubtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileSubtitleView.setVisibility(View.GONE);
                }
            } else {
                holder.tileTitleView.setVisibility(View.GONE);
                holder.tileSubtitleView.setVisibility(View.GONE);
            }
            // The generic tile is looked up again for the image, and a load starts only when both
            // the tile and its URL are non-null.
            GenericTile imageTile = element.getTiles().getGenericTile();
            if (imageTile != null) {
                String imageUrl = imageTile.getImageUrl();
                if (imageUrl != null) {
                    holder.imageLoader.loadImage(imageUrl, holder.imageView);
                }
            }
            Action action = element.getAction();
            // With no action, the button gets null text, which a TextView shows as empty.
            holder.button.setText(action != null ? action.getText() : null);
        } else if (getItemViewType(position) == 1) {
            SurveyReminderUiItem item = (SurveyReminderUiItem) this.differ.f.get(position);
            SimpleCardViewHolder holder = (SimpleCardViewHolder) viewHolder;
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            Action action = element.getAction();
            holder.button.setText(action != null ? action.getText() : null);
        } else if (getItemViewType(position) == 2) {
            ReactToPostsUiItem item = (ReactToPostsUiItem) this.differ.f.get(position);
            TextCardViewHolder holder = (TextCardViewHolder) viewHolder;
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            // React-to-posts cards read their own tile kind through getReactToPostsTile and load
            // no image.
            ReactToPostsTile tile = element.getTiles().getReactToPostsTile();
            if (tile != null) {
                String tileTitle = tile.getTitle();
                if (tileTitle != null) {
                    holder.tileTitleView.setText(tileTitle);
                    holder.tileTitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileTitleView.setVisibility(View.GONE);
                }
                String tileSubtitle = tile.getSubtitle();
                if (tileSubtitle != null) {
                    holder.tileSubtitleView.setText(tileSubtitle);
                    holder.tileSubtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileSubtitleView.setVisibility(View.GONE);
                }
            }
            Action action = element.getAction();
            holder.button.setText(action != null ? action.getText() : null);
        } else if (getItemViewType(position) == 3) {
            MyHelperUiItem item = (MyHelperUiItem) this.differ.f.get(position);
            HelperCardViewHolder holder = (HelperCardViewHolder) viewHolder;
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            // My-helper cards show the tile name and load the image with loadAvatar rather than
            // loadImage.
            MyHelperTile tile = element.getTiles().getMyHelperTile();
            if (tile != null) {
                holder.nameView.setText(tile.getName());
                String tileSubtitle = tile.getSubtitle();
                if (tileSubtitle != null) {
                    holder.tileSubtitleView.setText(tileSubtitle);
                    holder.tileSubtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileSubtitleView.setVisibility(View.GONE);
                }
                String imageUrl = tile.getImageUrl();
                if (imageUrl != null) {
                    holder.imageLoader.loadAvatar(imageUrl, holder.imageView);
                }
            }
            Action action = element.getAction();
            holder.button.setText(action != null ? action.getText() : null);
        } else if (getItemViewType(position) == 4) {
            JoinCommunityUiItem item = (JoinCommunityUiItem) this.differ.f.get(position);
            JobCardViewHolder holder = (JobCardViewHolder) viewHolder;
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            // Join-community cards use the same generic tile and image handling as type 0, with a
            // JobCardViewHolder.
            GenericTile tile = element.getTiles().getGenericTile();
            if (tile != null) {
                String tileTitle = tile.getTitle();
                if (tileTitle != null) {
                    holder.tileTitleView.setText(tileTitle);
                    holder.tileTitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileTitleView.setVisibility(View.GONE);
                }
                String tileSubtitle = tile.getSubtitle();
                if (tileSubtitle != null) {
                    holder.tileSubtitleView.setText(tileSubtitle);
                    holder.tileSubtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.tileSubtitleView.setVisibility(View.GONE);
                }
            }
            GenericTile imageTile = element.getTiles().getGenericTile();
            if (imageTile != null) {
                String imageUrl = imageTile.getImageUrl();
                if (imageUrl != null) {
                    holder.imageLoader.loadImage(imageUrl, holder.imageView);
                }
            }
            Action action = element.getAction();
            holder.button.setText(action != null ? action.getText() : null);
        } else if (getItemViewType(position) == 5) {
            IntroductionUiItem item = (IntroductionUiItem) this.differ.f.get(position);
            UserBadgeViewHolder holder = (UserBadgeViewHolder) viewHolder;
            holder.item = item;
            RecommendationElement element = item.data;
            holder.titleView.setText(element.getTitle());
            String description = element.getDescription();
            if (description != null) {
                descriptionText = Html.fromHtml(description);
            }
            holder.descriptionView.setText(descriptionText);
            IntroductionTile tile = element.getTiles().getIntroductionTile();
            if (tile != null) {
                holder.nameView.setText(tile.getName());
                holder.tileSubtitleView.setText(tile.getSubtitle());
                // Map the tile's role string to a UserRole; unknown roles fall back to GUIDE
                String role = tile.getRole();
                UserRole userRole;
                // The string switch is exact and case-sensitive. "HELPER_TRAINE" maps to
                // UserRole.HELPER_TRAINEE, while a value such as "mentor" reaches default.
                switch (role) {
                    case "MENTOR":
                        userRole = UserRole.MENTOR;
                        break;
                    case "SUPERVISOR":
                        userRole = UserRole.SUPERVISOR;
                        break;
                    case "CEO":
                        userRole = UserRole.CEO;
                        break;
                    case "GUIDE":
                        userRole = UserRole.GUIDE;
                        break;
                    case "HELPER_TRAINE":
                        userRole = UserRole.HELPER_TRAINEE;
                        break;
                    case "MODERATOR":
                        userRole = UserRole.MODERATOR;
                        break;
                    case "LEAD_HELPER":
                        userRole = UserRole.LEAD_HELPER;
                        break;
                    case "HELPER":
                        userRole = UserRole.HELPER;
                        break;
                    default:
                        userRole = null;
                        break;
                }
                // Role text and badge background always come from one role: "CEO" gives
                // UserRole.CEO for both, and "ADMIN" gives GUIDE for both.
                if (userRole != null) {
                    AppUtils.setRoleText(holder.roleView, userRole);
                    AppUtils.setRoleBackground(holder.badgeView, userRole);
                } else {
                    UserRole fallbackRole = UserRole.GUIDE;
                    AppUtils.setRoleText(holder.roleView, fallbackRole);
                    AppUtils.setRoleBackground(holder.badgeView, fallbackRole);
                }
                String imageUrl = tile.getImageUrl();
                if (imageUrl != null) {
                    // Introduction cards load the picture with loadAvatar, as my-helper cards do.
                    holder.imageLoader.loadAvatar(imageUrl, holder.imageView);
                }
            }
            Action action = element.getAction();
            holder.button.setText(action != null ? action.getText() : null);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each branch inflates the type's layout and attaches one click action to its button at
        // creation, so binding never adds listeners.
        if (viewType == 0) {
            viewHolder = new ImageCardViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_generic_tile), this.viewModel);
            // The SwitchingFunction1 selector differs per view type: 4, 5, 6, 8, 7 and 9 for types
            // 0 to 5. Types 3 and 4 are not in ascending order, so keep each pairing when editing.
            AppUtils.setOnClickAction(((ImageCardViewHolder) viewHolder).button, new SwitchingFunction1(4, this, viewHolder));
        } else if (viewType == 1) {
            viewHolder = new SimpleCardViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_survey_remider_tile));
            AppUtils.setOnClickAction(((SimpleCardViewHolder) viewHolder).button, new SwitchingFunction1(5, this, viewHolder));
        } else if (viewType == 2) {
            viewHolder = new TextCardViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_react_to_posts_tile));
            AppUtils.setOnClickAction(((TextCardViewHolder) viewHolder).button, new SwitchingFunction1(6, this, viewHolder));
        } else if (viewType == 3) {
            viewHolder = new HelperCardViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_my_helper_tile), this.viewModel);
            AppUtils.setOnClickAction(((HelperCardViewHolder) viewHolder).button, new SwitchingFunction1(8, this, viewHolder));
        } else if (viewType == 4) {
            viewHolder = new JobCardViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_join_community_tile), this.viewModel);
            AppUtils.setOnClickAction(((JobCardViewHolder) viewHolder).button, new SwitchingFunction1(7, this, viewHolder));
        } else if (viewType == 5) {
            viewHolder = new UserBadgeViewHolder(AppUtils.inflateView(parent, R.layout.list_item_recommendation_introduction_tile), this.viewModel);
            AppUtils.setOnClickAction(((UserBadgeViewHolder) viewHolder).button, new SwitchingFunction1(9, this, viewHolder));
        } else {
            // An unknown viewType, e.g. 6, is reported through ConnectivityEvent with a message
            // built from the type, and null is returned instead of a holder.
            ConnectivityEvent.report(EventParams.buildMessage(viewType, "Can not create view holder for type: "));
            viewHolder = null;
        }
        return viewHolder;
    }
}
