/*
 * Shows up to five member avatars in fixed image slots bound from an inflated layout. The
 * constructor stores the five ImageViews in slot order as weak references. setAllImagesGone hides
 * every slot, and setMembers makes the first slots visible and loads circular thumbnails into
 * them. setMembers never hides slots itself, so clearing them first is what removes avatars left
 * from an earlier call.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.bralador.bralador.R;
import com.bralador.bralador.databinding.LayoutMemberImagesBinding;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.managers.server.users.models.User;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CustomChatMembersContainer extends RelativeLayout {

    private LayoutMemberImagesBinding binding;
    /**
     * Holds the five slots in fixed order image1 to image5. The list index equals the member index
     * in setMembers.
     */
    private List<WeakReference<ImageView>> imageViews;

    public CustomChatMembersContainer(Context context) {
        this(context, null);
    }

    public CustomChatMembersContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomChatMembersContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMemberImagesBinding.inflate(LayoutInflater.from(context), this, true);
        imageViews = new ArrayList<>();

        imageViews.add(new WeakReference<>(binding.image1));
        imageViews.add(new WeakReference<>(binding.image2));
        imageViews.add(new WeakReference<>(binding.image3));
        imageViews.add(new WeakReference<>(binding.image4));
        imageViews.add(new WeakReference<>(binding.image5));

    }

    /**
     * Each reference is dereferenced without a check, so all five views must still be reachable
     * here.
     */
    public void setAllImagesGone() {
        for (int index = 0; index < imageViews.size(); index++)
            imageViews.get(index).get().setVisibility(GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomChatMembersContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Caps the count at maxUsers, then fills slot i from member i. For example, 7 members with
     * maxUsers 3 fill slots 0 to 2. The capped count must not exceed five, or the slot lookup
     * throws IndexOutOfBoundsException.
     */
    public void setMembers(List<User> members, ImageManager imageManager, int maxUsers) {

        int index;

        int size = members.size();
        if (members.size() > maxUsers) {
            size = maxUsers;
        }

        for (index = 0; index < size; index++) {
            User user = members.get(index);
            // A null member leaves its slot untouched, so the following members keep their own
            // positions rather than shifting down.
            if (user != null) {
                ImageView imageView = imageViews.get(index).get();
                if(imageView != null) {
                    imageView.setVisibility(VISIBLE);
                    imageManager.displayCircleImage(user.getImageThumbnailUrl(), imageView, R.drawable.ic_comp9_circle);
                }
            }
        }
    }
}
