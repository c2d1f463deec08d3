/*
 * Holds the views of one mentored-session row, each looked up by id once in the constructor.
 * SessionsAdapter creates it for view type 0 and, on each bind, fills its texts, image, live
 * markers and join button. ClipOutlineProvider kind 0 reads this holder's itemView context to get
 * the corner radius for the image card.
 */
package app.communities.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import categories.CommunityCategories;

import com.bralador.bralador.R;

public final class SessionViewHolder extends BaseViewHolder {
    public final ImageView communityImage;
    public final ImageView communityImageView;
    public final FrameLayout groupImageCard;
    /**
     * Kept as a plain View, so any view type under this id is accepted; the adapter only sets its
     * visibility.
     */
    public final View liveIndicatorDot;
    public final TextView liveNowText;
    public final ImageView liveVideoIcon;
    public final TextView nameText;
    public final TextView mentorNameText;
    public final TextView sessionTimeText;
    /**
     * Typed as TextView, so the msa_bt_session view must be a TextView or a subclass; the adapter
     * sets its text and enabled state.
     */
    public final TextView joinSessionButton;
    /**
     * The same CommunityCategories instance the adapter passes to every session holder it creates.
     */
    public final CommunityCategories listener;

    /**
     * Every id must exist in the inflated layout, because each getClass throws on a missing view.
     */
    public SessionViewHolder(View view, CommunityCategories communityCategories) {
        super(view);
        view.getClass();
        this.listener = communityCategories;
        View findViewById = view.findViewById(R.id.lisicCommunityImage);
        findViewById.getClass();
        // Each cast like this throws ClassCastException if the view at that id has another type.
        this.communityImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.lisicGroupImageCard);
        findViewById2.getClass();
        this.groupImageCard = (FrameLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.lisicLiveIndicatorDot);
        findViewById3.getClass();
        this.liveIndicatorDot = findViewById3;
        View findViewById4 = view.findViewById(R.id.lisicNameTv);
        findViewById4.getClass();
        this.nameText = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.lisicMentorNameTv);
        findViewById5.getClass();
        this.mentorNameText = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.lisicSessionTimeTv);
        findViewById6.getClass();
        this.sessionTimeText = (TextView) findViewById6;
        // Same id as communityImage, so both fields refer to one view.
        View findViewById7 = view.findViewById(R.id.lisicCommunityImage);
        findViewById7.getClass();
        this.communityImageView = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.lisic_tv_live_now);
        findViewById8.getClass();
        this.liveNowText = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.lisic_iv_vi);
        findViewById9.getClass();
        this.liveVideoIcon = (ImageView) findViewById9;
        View findViewById10 = view.findViewById(R.id.msa_bt_session);
        findViewById10.getClass();
        this.joinSessionButton = (TextView) findViewById10;
    }
}
