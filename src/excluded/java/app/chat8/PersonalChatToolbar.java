/*
 * Builds the toolbar view of a personal chat room. It inflates its layout into itself, looks up
 * four required child views and keeps them in a ListItemBinding that the setters use later. Taps
 * on the title and on the avatar both run the ChatRoomAction passed in, through
 * ToolbarClickListener. setBuddyHelperLabel, setFlagged and setTitleText only change those bound
 * views, so they rely on the constructor having completed.
 */
package app.chat8;

import app.handlers.ListItemBinding;
import app.common.ImageManager;
import app.util.ActivityOtherProfileBinding;
import app.callbacks4.ChatRoomAction;
import app.util2.AppUtils;
import app.startup.MultiTaskHandler;
import conversations.UserRole;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.PersonalChatRoomActivity;
import com.bralador.bralador.ui.views.LabeledAvatarView;

import kc.c0_2;

import org.jetbrains.annotations.Nullable;

public final class PersonalChatToolbar extends ConstraintLayout {
    public final ChatRoomAction toolbarClickAction;
    public final ListItemBinding binding;

    public PersonalChatToolbar(ImageManager imageManager, PersonalChatRoomActivity personalChatRoomActivity, ChatRoomAction chatRoomAction) {
        super(personalChatRoomActivity, null, 0);
        this.toolbarClickAction = chatRoomAction;
        // Inflated without attaching, then added as this layout's child by addView.
        View viewInflate = LayoutInflater.from(personalChatRoomActivity).inflate(R.layout.custom_view_toolbar_personal_chat, this, false);
        addView(viewInflate);
        // missingId always holds the ID being looked up, so when a lookup returns null the error
        // names that view. For example, if flaggedIndicator is found but loyaltyBadge is not, the
        // message names loyaltyBadge.
        int missingId = R.id.flaggedIndicator;
        ImageView imageView = (ImageView) c0_2.A(viewInflate, R.id.flaggedIndicator);
        if (imageView != null) {
            missingId = R.id.loyaltyBadge;
            View viewFindChildView = c0_2.A(viewInflate, R.id.loyaltyBadge);
            if (viewFindChildView != null) {
                ActivityOtherProfileBinding activityOtherProfileBinding = new ActivityOtherProfileBinding((TextView) viewFindChildView);
                missingId = R.id.profileImage;
                LabeledAvatarView labeledAvatarView = (LabeledAvatarView) c0_2.A(viewInflate, R.id.profileImage);
                if (labeledAvatarView != null) {
                    missingId = R.id.title;
                    TextView textView = (TextView) c0_2.A(viewInflate, R.id.title);
                    if (textView != null) {
                        this.binding = new ListItemBinding(imageView, activityOtherProfileBinding, labeledAvatarView, textView);
                        // Kinds 0 and 1 take different branches in ToolbarClickListener, but both
                        // invoke toolbarClickAction, so the title and the avatar act alike.
                        AppUtils.setOnClickAction(textView, new ToolbarClickListener(this, 0));
                        AppUtils.setOnClickAction(labeledAvatarView, new ToolbarClickListener(this, 1));
                        // Returning here skips the failure path below, which is reached only when
                        // one of the four lookups returned null.
                        return;
                    }
                }
            }
        }
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        // throw null raises a NullPointerException if the call above returns, so the constructor
        // never finishes without a binding.
        throw null;
    }

    public final void setBuddyHelperLabel(@Nullable UserRole userRole) {
        ListItemBinding binding = this.binding;
        // A null role hides the badge rather than clearing its text.
        if (userRole == null) {
            ((TextView) ((ActivityOtherProfileBinding) binding.loyaltyBadge).textView).setVisibility(View.GONE);
            return;
        }
        switch (userRole) {
            // For mentors the badge is made visible, styled with the white-bordered mentor
            // drawable and labelled with the mentor string here.
            case MENTOR:
                ((TextView) ((ActivityOtherProfileBinding) binding.loyaltyBadge).textView).setVisibility(View.VISIBLE);
                ((TextView) ((ActivityOtherProfileBinding) binding.loyaltyBadge).textView).setBackground(z3.a_2.getDrawable(this.getContext(), R.drawable.badge_layout_mentor_white_border));
                ((TextView) ((ActivityOtherProfileBinding) binding.loyaltyBadge).textView).setText(this.getContext().getString(R.string.tag_mentor));
                return;
            default:
                // Every other role leaves the badge's look to AppUtils.bindRoleBadge.
                AppUtils.bindRoleBadge((TextView) ((ActivityOtherProfileBinding) binding.loyaltyBadge).textView, userRole);
                return;
        }
    }

    /**
     * 0 and 8 are the values of View.VISIBLE and View.GONE, so an unflagged chat leaves no space
     * for the icon.
     */
    public final void setFlagged(boolean flagged) {
        ((ImageView) this.binding.flaggedIndicator).setVisibility((flagged ? 0 : 8));
    }

    public final void setTitleText(@Nullable String title) {
        ((TextView) this.binding.title).setText((CharSequence) title);
    }
}
