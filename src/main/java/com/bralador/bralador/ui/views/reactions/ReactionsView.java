/*
 * Displays which reactions a message has, as up to three icons plus an optional total count.
 * initViews inflates the layout into this view and finds the icons and the count text.
 * setReactionCounts drives icon visibility from per-type counts and shows the formatted total,
 * while setReactions drives it from a list of reaction names and hides the count. visibilityFor is
 * the shared name-to-visibility rule.
 */
package com.bralador.bralador.ui.views.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.CountFormatter;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import java.util.ArrayList;
import java.util.List;

public class ReactionsView extends RelativeLayout {

    public ImageView heartIcon ;

    public ImageView bulbIcon ;

    public ImageView beenThereIcon ;

    public TextView reactionCountText ;

    public ReactionsView(final Context context) {
        this(context, null, 0);
    }

    public ReactionsView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReactionsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public ReactionsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context);
    }

    /**
     * Returns VISIBLE when reactions contains the name of type and GONE otherwise; GONE also frees
     * the icon's space in the layout.
     */
    public static int visibilityFor(List reactions, ReactionType type) {
        if (reactions.contains(type.getReactionName())) {
            return VISIBLE;
        }
        return GONE;
    }

    /**
     * Called from both of the constructors that call super directly; the icon and text fields are
     * null until it runs.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_reactions, this, true);
        this.heartIcon = (ImageView)this.findViewById(R.id.heart);
        this.bulbIcon = (ImageView)this.findViewById(R.id.bulb);
        this.beenThereIcon = (ImageView)this.findViewById(R.id.beenThere);
        this.reactionCountText = (TextView)this.findViewById(R.id.reactionCount);
        // In the layout editor preview the count shows a placeholder of 100 so the text has
        // visible size.
        if (this.isInEditMode()) {
            this.reactionCountText.setText("100");
        }
    }

    public final void setReactionCounts(ReactionCountByType counts, CountFormatter countFormatter) {
        // A null counts is replaced by a new ReactionCountByType so the fields below can still be
        // read.
        if (counts == null) {
            counts = new ReactionCountByType();
        }
        // Each icon is shown only for a count above zero; for heart 2, lightBulb 0 and beenThere
        // 1, the heart and been-there icons show, the bulb hides and the text is the formatted sum
        // of 3.
        this.heartIcon.setVisibility(counts.heart > 0 ? VISIBLE : GONE);
        this.bulbIcon.setVisibility(counts.lightBulb > 0 ? VISIBLE : GONE);
        this.beenThereIcon.setVisibility(counts.beenThere > 0 ? VISIBLE : GONE);
        this.reactionCountText.setText(CountFormatter.formatCount(counts.beenThere + counts.heart + counts.lightBulb));
        this.reactionCountText.setVisibility(counts.total() > 0 ? VISIBLE : GONE);
    }

    /**
     * Null is treated as an empty list, which hides all three icons; in this form the count text
     * is hidden whatever the list holds.
     */
    public void setReactions(List<String> reactions) {
        if (reactions == null) {
            reactions = new ArrayList<>();
        }
        this.heartIcon.setVisibility(visibilityFor(reactions, ReactionType.HEART));
        this.bulbIcon.setVisibility(visibilityFor(reactions, ReactionType.LIGHT_BULB));
        this.beenThereIcon.setVisibility(visibilityFor(reactions, ReactionType.BEEN_THERE));
        this.reactionCountText.setVisibility(GONE);
    }

    /** As {@link #setReactions(List)}, with a gap in pixels after each shown icon (a who-reacted row). */
    public void setReactions(List<String> reactions, int iconMarginPx) {
        setReactions(reactions);
        // Only icons left visible by setReactions get iconMarginPx as their right margin; hidden
        // icons keep whatever margin they had.
        for (View icon : new View[]{this.heartIcon, this.bulbIcon, this.beenThereIcon}) {
            if (icon.getVisibility() == VISIBLE) {
                ((RelativeLayout.LayoutParams) icon.getLayoutParams()).rightMargin = iconMarginPx;
            }
        }
    }

}
