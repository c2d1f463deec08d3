/*
 * Feeds a list of private notifications into a RecyclerView, choosing one of seven row layouts and
 * holder classes for each item. getItemViewType checks the display type first, where
 * IMAGE_AND_TEXT always wins, then the notification type, then the number of aggregated users.
 * onBindViewHolder repeats the same decision to cast the holder and pick which payload fields to
 * pass, so both switches must stay in step or the cast fails. Each holder reports taps back to the
 * adapter, which turns a valid position into an OnNotificationSelected event.
 */
package com.bralador.bralador.fragments.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.StoreManager;
import com.bralador.bralador.managers.TextFormatManager;
import com.bralador.bralador.managers.interfaces.DateManager;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.NotificationsDisplayType;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.managers.server.users.models.PrivateNotificationType;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends BaseRecyclerViewAdapter<BaseViewHolder>
        implements RecyclerViewItemClickListener {

    /**
     * View type ids run from 1 to 7 in declaration order: Normal 1, Aggregated 2, Helper 3,
     * LoyaltyMilestoneUpdate 4, Review 5, ImageTitle 6, MediaApproved 7.
     */
    private static final int ViewType_Normal = 1;
    private static final int ViewType_Aggregated = ViewType_Normal + 1;
    private static final int ViewType_Helper = ViewType_Aggregated + 1;
    private static final int ViewType_LoyaltyMilestoneUpdate = ViewType_Helper + 1;
    private static final int ViewType_Review = ViewType_LoyaltyMilestoneUpdate + 1;
    private static final int ViewType_ImageTitle = ViewType_Review + 1;
    private static final int ViewType_MediaApproved = ViewType_ImageTitle + 1;

    private final TextFormatManager mTextFormatManager;
    private final ImageManager mImageManager;
    private final StoreManager mStoreManager;
    private final UserManager mUserManager;
    private final DateManager mDateManager;
    /**
     * The adapter owns this list; lists passed to setItems are copied into it, not kept.
     */
    private List<PrivateNotification> items = new ArrayList<>();
    private PerCollaborator perCollaborator;

    public NotificationsAdapter(TextFormatManager iTextFormatManager, StoreManager storeManager, UserManager userManager, DateManager iDateManager, ImageManager imageManager, PerCollaborator perCollaborator) {
        super();
        mTextFormatManager = iTextFormatManager;
        mStoreManager = storeManager;
        mUserManager = userManager;
        mDateManager = iDateManager;
        mImageManager = imageManager;
        this.perCollaborator = perCollaborator;
    }

    /**
     * Replaces the content by copying, so later changes to the passed list do not reach the
     * adapter; this method sends no change notification to the RecyclerView itself.
     */
    public void setItems(List<PrivateNotification> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        BaseViewHolder baseViewHolder;

        // Every branch registers this adapter as the click listener, so all rows report taps to
        // onItemClick.
        switch (viewType) {
            case ViewType_Aggregated:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_notification_double_profile_image, parent, false);
                baseViewHolder = new AggregatedNotificationViewHolder(itemView, mStoreManager, mUserManager, mDateManager, perCollaborator);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_Helper:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_simple_image_text, parent, false);
                baseViewHolder = new NotificationHelperInvitationViewHolder(itemView);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_LoyaltyMilestoneUpdate:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_simple_image_text, parent, false);
                baseViewHolder = new LoyaltyMilestoneUpdateNotificationViewHolder(itemView, mImageManager, mDateManager);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_Review:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_simple_image_text, parent, false);
                baseViewHolder = new ReviewNotificationViewHolder(itemView, mDateManager);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_ImageTitle:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_simple_image_text, parent, false);
                baseViewHolder = new ImageTitleNotificationViewHolder(itemView, mImageManager, mDateManager);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_MediaApproved:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_simple_image_text, parent, false);
                baseViewHolder = new NotificationMediaApprovedViewHolder(itemView, mStoreManager, mImageManager);
                baseViewHolder.setItemClickListener(this);
                break;
            case ViewType_Normal:
            // Unknown view types fall back to the single-notification layout and holder.
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_single_notification, parent, false);
                baseViewHolder = new NotificationViewHolder(itemView, mStoreManager, mUserManager, mDateManager, perCollaborator);
                baseViewHolder.setItemClickListener(this);
                break;
        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        PrivateNotification item = this.items.get(position);

        PrivateNotificationType privateNotificationType = PrivateNotificationType.from(item.type);
        String triggerDate = item.triggerDate;
        NotificationsDisplayType displayType = item.displayType;
        // Switching on a null displayType throws, so every item must carry one.
        switch (displayType) {
            // Any item shown as IMAGE_AND_TEXT uses the full image-title binding whatever its
            // type; the last flag is true only when body is non-null.
            case IMAGE_AND_TEXT: {
                String description = item.payload.subtitle;
                String body = item.payload.text;
                String title = item.payload.title;
                String url = item.payload.imageUrl;
                ((ImageTitleNotificationViewHolder) baseViewHolder).bindView(item.readDate, body, title, description, url, R.drawable.ic_user_avatar_circle_66, mTextFormatManager, body != null, triggerDate);
                break;
            }
            default:
                // These cases must match getItemViewType, because each cast assumes the holder
                // that was created for that type.
                switch (privateNotificationType) {
                    case HELPER_INVITATION:
                        ((NotificationHelperInvitationViewHolder) baseViewHolder).bindView(item.readDate, mTextFormatManager);
                        break;

                    case SOCIAL_FEED_REACTION: {
                        String title = item.payload.title;
                        String url = item.payload.imageUrl;
                        ((ImageTitleNotificationViewHolder) baseViewHolder).bindView(item.readDate, title, url, R.drawable.ic_user_avatar_circle_66, mTextFormatManager, triggerDate);
                        break;
                    }

                    case COMPLETED_LOYALTY_BADGE:
                    case LOYALTY_PROGRESS_UPDATE: {
                        String body = item.payload.subtitle;
                        String title = item.payload.title;
                        String url = item.payload.imageUrl;
                        ((LoyaltyMilestoneUpdateNotificationViewHolder) baseViewHolder).bindView(item.readDate, title, body, url, triggerDate);
                        break;
                    }

                    case CONTENT_WATCH_LIST_WORD:
                    case CONTENT_WATCH_LIST_USER: {
                        // Prefers payload.text and falls back to payload.title; the subtitle and
                        // body arguments are null.
                        String title = item.payload.text != null ? item.payload.text : item.payload.title;
                        String url = item.payload.imageUrl;
                        ((ImageTitleNotificationViewHolder) baseViewHolder).bindView(item.readDate, null, title, null, url, R.drawable.ic_user_avatar_circle_66, mTextFormatManager, true, triggerDate);
                        break;
                    }

                    case NEW_USER_REVIEW:
                    case NEW_HELPER_REVIEW: {
                        // Review rows take the user name from payload.title and the shown title
                        // from payload.subtitle.
                        String title = item.payload.subtitle;
                        String userName = item.payload.title;
                        ((ReviewNotificationViewHolder) baseViewHolder).bindView(userName, title, triggerDate);
                        break;
                    }

                    case PENDING_MESSAGE_APPROVED:
                        ((NotificationMediaApprovedViewHolder) baseViewHolder).bindView(item.readDate, mTextFormatManager, item.payload.roomId);
                        break;

                    // Covers both Normal and Aggregated rows; for an Aggregated row this call runs
                    // AggregatedNotificationViewHolder's override.
                    default:
                        ((NotificationViewHolder) baseViewHolder).bindView(item);
                        break;
                }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PrivateNotification notification = items.get(position);
        PrivateNotificationType privateNotificationType = PrivateNotificationType.from(notification.type);
        NotificationsDisplayType displayType = notification.displayType;
        switch (displayType) {
            case IMAGE_AND_TEXT:
                return ViewType_ImageTitle;
            default:
                switch (privateNotificationType) {
                    case HELPER_INVITATION:
                        return ViewType_Helper;
                    case SOCIAL_FEED_REACTION:
                    case CONTENT_WATCH_LIST_WORD:
                    case CONTENT_WATCH_LIST_USER:
                        return ViewType_ImageTitle;

                    case COMPLETED_LOYALTY_BADGE:
                    case LOYALTY_PROGRESS_UPDATE:
                        return ViewType_LoyaltyMilestoneUpdate;

                    case NEW_USER_REVIEW:
                    case NEW_HELPER_REVIEW:
                        return ViewType_Review;

                    case PENDING_MESSAGE_APPROVED:
                        return ViewType_MediaApproved;

                    default:
                        // More than one aggregated user selects the double-avatar layout: two
                        // users give Aggregated, while one or zero give Normal. aggregatedUsers
                        // must be non-null here.
                        if (notification.aggregatedUsers.size() > 1) {
                            return ViewType_Aggregated;
                        }

                        return ViewType_Normal;
                }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemClick(int position) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
        // bound. Any out-of-range position refreshes the whole list and sends no event.
        if (position < 0 || position >= items.size()) {
            notifyDataSetChanged();
            return;
        }

        PrivateNotification notification = items.get(position);

        // Passes the tapped notification to OnNotificationSelected listeners through the base
        // adapter's sendEvent.
        sendEvent(OnNotificationSelected.class, listener -> listener.onNotificationSelected(notification));
    }
}
