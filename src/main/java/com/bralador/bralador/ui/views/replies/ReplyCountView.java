/*
 * Shows a reply summary: up to three replier thumbnails, a formatted reply count and a chevron
 * icon. initViews inflates the layout into this view, finds the child views and stores the three
 * thumbnail views in replyIcons in display order. setRepresentingUsers walks that list to fill or
 * hide each thumbnail, while setReplyCount and setChevronColor only update the count text and the
 * chevron tint.
 */
package com.bralador.bralador.ui.views.replies;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.users.models.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ReplyCountView extends RelativeLayout {

    public ImageView reply1Icon ;

    public ImageView reply2Icon ;

    public ImageView reply3Icon ;

    public TextView replyCountText ;

    public ImageView chevronIcon ;

    /**
     * Weak references to reply1Icon, reply2Icon and reply3Icon in that order; the icon at index i
     * shows the user at index i.
     */
    public ArrayList replyIcons ;

    public ReplyCountView(final Context context) {
        this(context, null, 0);
    }

    public ReplyCountView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyCountView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public ReplyCountView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_replies, this, true);
        this.reply1Icon = (ImageView)this.findViewById(R.id.ivReply1);
        this.reply2Icon = (ImageView)this.findViewById(R.id.ivReply2);
        this.reply3Icon = (ImageView)this.findViewById(R.id.ivReply3);
        this.replyCountText = (TextView)this.findViewById(R.id.replyCount);
        this.chevronIcon = (ImageView)this.findViewById(R.id.chevron);
        // A placeholder count of 100 for the layout editor preview.
        if (this.isInEditMode()) {
           this.replyCountText.setText("100");
        }

        this.replyIcons = new ArrayList<>();
        this.replyIcons.add(new WeakReference(this.reply1Icon));
        this.replyIcons.add(new WeakReference(this.reply2Icon));
        this.replyIcons.add(new WeakReference(this.reply3Icon));
     }

    /**
     * id is a color resource ID, resolved through the context's resources and applied as a color
     * filter on the chevron.
     */
    public void setChevronColor(int id) {
       this.chevronIcon.setColorFilter(this.getContext().getResources().getColor(id));
    }

    /**
     * Shows the thumbnails of up to three repliers in icon order; icons beyond the list are hidden.
     */
    public void setRepresentingUsers(List<User> users, ImageManager imageManager) {
        // With two users, icons 1 and 2 load their thumbnails and icon 3 is hidden; a null list
        // hides all three. A cleared reference is skipped, leaving that view as it was.
        for (int i = 0; i < this.replyIcons.size(); i++) {
            ImageView icon = (ImageView) ((WeakReference) this.replyIcons.get(i)).get();
            if (icon == null) {
                continue;
            }
            if (users != null && i < users.size()) {
                icon.setVisibility(VISIBLE);
                imageManager.displayCircleImage(users.get(i).getImageThumbnailUrl(), icon, R.drawable.ic_comp9_circle);
            } else {
                icon.setVisibility(GONE);
            }
        }
    }

    public void setReplyCount(int count, NumberFormatter numberFormatter) {
        // The wording for count comes from numberFormatter, which is given this view's context.
        this.replyCountText.setText(numberFormatter.replyCountOnRootMessage(this.getContext(), count));
    }
}
