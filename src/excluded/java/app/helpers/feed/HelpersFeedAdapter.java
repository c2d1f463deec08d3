/*
 * Binds the helpers feed list to a RecyclerView. Items are read from differ.f, and each item
 * reports a HelpersFeedItemType whose int value serves as the view type. onCreateViewHolder turns
 * that number back into an intro, item or last-row holder. onBindViewHolder then casts both the
 * holder and the item by the item's type, so an item and the holder made for its view type must
 * agree. Item and last-row holders get click listeners built from the adapter, the holder and an
 * index, and item holders also receive the adapter's image loader and date formatter.
 */
package app.helpers.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.colors.ColorResolver;
import app.common.ImageManager;
import app.countryselect.ItemDiffCallback;
import app.display.IntentHelper;
import app.errors.ErrorReporter;
import app.events.EventParams;
import app.util2.AppUtils;
import app.util2.CountryFlags;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.Action;

import java.util.InputMismatchException;

import util.date.DateFormatStyle;
import util.date.DateFormatter;

public final class HelpersFeedAdapter extends RecyclerView.Adapter {

    public final ImageManager imageLoader;
    public final DateFormatter textResolver;
    public final HelpersFeedViewModel callbacks;

    /**
     * Every read of the item list in this class goes through differ.f, so the count, the view type
     * and the bound item all come from the same list.
     */
    public final h_2 differ;
    /**
     * Null until onAttachedToRecyclerView runs.
     */
    public LinearLayoutManager layoutManager;

    public HelpersFeedAdapter(ImageManager imageLoader, DateFormatter textResolver, HelpersFeedViewModel callbacks) {
        super();
        this.imageLoader = imageLoader;
        this.textResolver = textResolver;
        this.callbacks = callbacks;
        differ = new h_2(this, new ItemDiffCallback(24));
    }

    @Override
    public int getItemCount() {
        return differ.f.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0, 1 or 2 for INTRO, ITEM or LAST, and a list entry that does not implement
        // HelpersFeedItemTyped throws ClassCastException here.
        return ((HelpersFeedItemTyped) differ.f.get(position)).getItemType().getIntValue();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The cast needs a LinearLayoutManager or a subclass: any other layout manager throws
        // ClassCastException, while a RecyclerView with no layout manager leaves the field null.
        this.layoutManager = (LinearLayoutManager) layoutManager;
        recyclerView.j(new androidx.recyclerview.widget.w_2(this, 14));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder and item are both cast by this type, which relies on onCreateViewHolder having
        // built the holder for the same view type.
        HelpersFeedItemType itemType = ((HelpersFeedItemTyped) differ.f.get(position)).getItemType();
        switch (itemType) {
            case INTRO: {
                HelpersFeedIntroHolder introHolder = (HelpersFeedIntroHolder) holder;
                IntroItemUI introItemUI = (IntroItemUI) differ.f.get(position);
                TextView messageView = introHolder.messageView;
                // A font scale above 1.0, for example 1.15, gives the message seven lines; at 1.0
                // the line count is left as it was.
                if (IntentHelper.getFontScale(messageView.getContext()) > 1.0f) {
                    messageView.setLines(7);
                }
                introHolder.titleView.setText(introItemUI.title);
                messageView.setText(introItemUI.message);
                return;
            }
            case ITEM: {
                HelpersFeedItemHolder itemHolder = (HelpersFeedItemHolder) holder;
                ItemUI itemUI = (ItemUI) differ.f.get(position);
                boolean hasLoveReaction = itemUI.hasLoveReaction;
                boolean hasBeenThereReaction = itemUI.hasBeenThereReaction;
                int replyCount = itemUI.replyCount;
                // Stored so the holder carries the item it is showing, and binding a recycled
                // holder replaces it.
                itemHolder.item = itemUI;
                TextView descriptionView = itemHolder.descriptionView;
                Context context = descriptionView.getContext();
                boolean largeFont = IntentHelper.getFontScale(context) > 1.0f;
                TextView titleView = itemHolder.titleView;
                String title = itemUI.title;
                if (title != null) {
                    titleView.setText(title);
                    // The values 0, 4 and 8 are View.VISIBLE, View.INVISIBLE and View.GONE.
                    titleView.setVisibility(0);
                } else {
                    titleView.setVisibility(8);
                }
                String body = itemUI.body;
                if (body != null) {
                    descriptionView.setText(CountryFlags.formatText(body));
                    // Fewer description lines when a title is shown or the font is scaled up
                    if (titleView.getVisibility() == 0) {
                        // Example: a titled item at font scale 1.3 hides the description, and at
                        // 1.0 shows three lines. An untitled item shows three lines at 1.3 and six
                        // at 1.0.
                        if (largeFont) {
                            descriptionView.setVisibility(8);
                        } else {
                            descriptionView.setVisibility(0);
                            descriptionView.setMaxLines(3);
                        }
                    } else {
                        descriptionView.setVisibility(0);
                        if (largeFont) {
                            descriptionView.setMaxLines(3);
                        } else {
                            descriptionView.setMaxLines(6);
                        }
                    }
                } else {
                    // The text is cleared as well as hidden, so a recycled holder does not keep
                    // the previous item's body.
                    descriptionView.setText(null);
                    descriptionView.setVisibility(8);
                }
                TextView helpedView = itemHolder.helpedView;
                // Zero replies use INVISIBLE, which keeps the view's space in the row. With
                // replyCount 3, the plural form for 3 is chosen and 3 is formatted into it.
                if (replyCount == 0) {
                    helpedView.setVisibility(4);
                } else {
                    helpedView.setText(itemHolder.itemView.getContext().getResources().getQuantityString(R.plurals.helpers_feed_helped_out, replyCount, Integer.valueOf(replyCount)));
                    helpedView.setVisibility(0);
                }
                itemHolder.userNameView.setText(itemUI.name);
                String image = itemUI.image;
                // Without an image the default avatar drawable is set, which replaces any image
                // left from a previous binding.
                if (image != null) {
                    itemHolder.imageLoader.load(image, itemHolder.avatarImage);
                } else {
                    itemHolder.avatarImage.setImageResource(R.drawable.ic_user_avatar_circle_66);
                }
                itemHolder.contextView.setText(itemUI.userContext);
                itemHolder.groupNameView.setText(itemUI.roomName);
                TextView dateView = itemHolder.dateView;
                String date = itemUI.date;
                int dateVisibility;
                if (date != null) {
                    DateFormatter dateFormatter = itemHolder.textResolver;
                    // Only a null check on the holder's formatter; the text itself comes from the
                    // static formatRelativeTime.
                    dateFormatter.getClass();
                    dateView.setText(DateFormatter.formatRelativeTime(DateFormatStyle.HELPERS_FEED, date));
                    dateVisibility = 0;
                } else {
                    dateVisibility = 8;
                }
                dateView.setVisibility(dateVisibility);
                Context itemContext = itemHolder.itemView.getContext();
                // Both reactions are first reset to the empty icon and neutral colour, and the
                // filled state is then applied per flag. This way a recycled holder does not keep
                // the highlights of an item it showed before.
                itemHolder.reactionsContainer.setVisibility(0);
                TextView beenThereView = itemHolder.beenThereView;
                beenThereView.setTextColor(ColorResolver.getColor(itemContext, R.color.on_background_1));
                beenThereView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_beenthere_empty, 0, 0, 0);
                TextView heartView = itemHolder.heartView;
                heartView.setTextColor(ColorResolver.getColor(itemContext, R.color.on_background_1));
                heartView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_empty, 0, 0, 0);
                Context reactionContext = itemHolder.itemView.getContext();
                if (hasBeenThereReaction) {
                    beenThereView.setTextColor(ColorResolver.getColor(reactionContext, R.color.primary));
                    beenThereView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_beenthere_full, 0, 0, 0);
                }
                if (hasLoveReaction) {
                    heartView.setTextColor(ColorResolver.getColor(reactionContext, R.color.highlighted));
                    heartView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_feedback, 0, 0, 0);
                }
                return;
            }
            case LAST: {
                HelpersFeedLastHolder lastHolder = (HelpersFeedLastHolder) holder;
                LastItemUI lastItemUI = (LastItemUI) differ.f.get(position);
                lastHolder.item = lastItemUI;
                lastHolder.titleView.setText(lastItemUI.title);
                lastHolder.messageView.setText(lastItemUI.message);
                // mainAction is dereferenced without a check, so a LAST item needs a main action.
                // secondaryAction may be null, and then the button is set to GONE.
                lastHolder.mainActionButton.setText(lastItemUI.mainAction.getTitle());
                TextView secondaryButton = lastHolder.secondaryButton;
                Action action = lastItemUI.secondaryAction;
                int secondaryVisibility = 8;
                if (action != null) {
                    secondaryButton.setText(action.getTitle());
                    secondaryVisibility = 0;
                }
                secondaryButton.setVisibility(secondaryVisibility);
                return;
            }
            default:
                // Reached only if HelpersFeedItemType gains a constant with no case here; the
                // failure is reported and nothing is bound.
                ErrorReporter.reportFailure();
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HelpersFeedItemType.Companion.getClass();
        // Map the view type back to its item type
        HelpersFeedItemType itemType = null;
        // Linear search over the enum constants for the one whose intValue equals viewType.
        for (HelpersFeedItemType type : HelpersFeedItemType.values()) {
            if (type.getIntValue() == viewType) {
                itemType = type;
                break;
            }
        }
        if (itemType == null) {
            // An unknown view type, for example 7, throws InputMismatchException with a message
            // built from that number.
            throw new InputMismatchException(EventParams.buildMessage(viewType, "Can not create enum HelpersFeedAdapter.ItemType from Int: "));
        }
        switch (itemType) {
            case INTRO:
                return new HelpersFeedIntroHolder(AppUtils.inflateView(parent, R.layout.list_item_helpers_feed_intro));
            case ITEM: {
                HelpersFeedItemHolder itemHolder = new HelpersFeedItemHolder(AppUtils.inflateView(parent, R.layout.list_item_helpers_feed), imageLoader, textResolver);
                // Listeners are attached once, when the holder is created, not on each bind. The
                // index is 0 for the content layout, 1 for the action button, 2 for the heart and
                // 3 for the been-there view.
                HelpersFeedItemClick contentClick = new HelpersFeedItemClick(this, itemHolder, 0);
                AppUtils.setOnClick(itemHolder.contentLayout, contentClick);
                HelpersFeedItemClick actionClick = new HelpersFeedItemClick(this, itemHolder, 1);
                AppUtils.setOnClick(itemHolder.actionButton, actionClick);
                HelpersFeedItemClick heartClick = new HelpersFeedItemClick(this, itemHolder, 2);
                AppUtils.setOnClick(itemHolder.heartView, heartClick);
                HelpersFeedItemClick beenThereClick = new HelpersFeedItemClick(this, itemHolder, 3);
                AppUtils.setOnClick(itemHolder.beenThereView, beenThereClick);
                return itemHolder;
            }
            case LAST: {
                HelpersFeedLastHolder lastHolder = new HelpersFeedLastHolder(AppUtils.inflateView(parent, R.layout.list_item_helpers_feed_last));
                // Index 0 goes with the main action button and index 1 with the secondary button.
                HelpersFeedLastClick mainActionClick = new HelpersFeedLastClick(this, lastHolder, 0);
                AppUtils.setOnClick(lastHolder.mainActionButton, mainActionClick);
                HelpersFeedLastClick secondaryClick = new HelpersFeedLastClick(this, lastHolder, 1);
                AppUtils.setOnClick(lastHolder.secondaryButton, secondaryClick);
                return lastHolder;
            }
            default:
                ErrorReporter.reportFailure();
                return null;
        }
    }
}
