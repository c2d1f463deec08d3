/*
 * Offers the same three reaction choices as ReactionSelectionView, built from a separate
 * thread-root layout without a generated binding. The three-argument constructor inflates the
 * layout straight into this view, looks up the three buttons and their wrapping layouts, attaches
 * ThreadRootReactionClickListener handlers and keys the buttons by reaction name in reactionViews.
 * setActiveReactions drives the activated state from that map, and setReactionListener swaps the
 * callback held in listener.
 */
package com.bralador.bralador.ui.views.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import reactions.ReactionListener;
import reactions.ThreadRootReactionClickListener;

public class ReactionSelectionViewThreadRoot extends LinearLayout {

    public static final int DEFAULT_STYLE = 0 ;

    public final HashMap reactionViews = new HashMap<>() ;

    /**
     * A no-op lambda until replaced; setReactionListener ignores null, so it is never null.
     */
    public ReactionListener listener = reactionType -> { } ;

    public final ImageButton heartButton ;

    public final ImageButton bulbButton ;

    public final ImageButton beenThereButton ;

    public final View heartLayout ;

    public final View bulbLayout ;

    public final View beenThereLayout ;

    /**
     * Calls the two-argument constructor, which passes DEFAULT_STYLE on to the three-argument one.
     */
    public ReactionSelectionViewThreadRoot(Context context) {
        this(context, null);
    }

    public ReactionSelectionViewThreadRoot(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can reach them; each of the six must exist, since a listener is
        // set on it right after.
        LayoutInflater.from(context).inflate(R.layout.custom_view_reaction_selection_thread_root, this, true);
        this.heartButton = (ImageButton)this.findViewById(R.id.heart);
        this.bulbButton = (ImageButton)this.findViewById(R.id.bulb);
        this.beenThereButton = (ImageButton)this.findViewById(R.id.beenThere);
        this.heartLayout = this.findViewById(R.id.layout_heart);
        this.bulbLayout = this.findViewById(R.id.layout_bulb);
        this.beenThereLayout = this.findViewById(R.id.layout_been_there);
        // Each of the six views gets a listener carrying this view and a distinct index from 0 to
        // 5, in the same order as ReactionSelectionView.
        this.heartButton.setOnClickListener(new ThreadRootReactionClickListener(this, 0));
        this.heartLayout.setOnClickListener(new ThreadRootReactionClickListener(this, 1));
        this.beenThereLayout.setOnClickListener(new ThreadRootReactionClickListener(this, 2));
        this.beenThereButton.setOnClickListener(new ThreadRootReactionClickListener(this, 3));
        this.bulbButton.setOnClickListener(new ThreadRootReactionClickListener(this, 4));
        this.bulbLayout.setOnClickListener(new ThreadRootReactionClickListener(this, 5));
        this.reactionViews.clear();
        this.reactionViews.put(ReactionType.HEART.getReactionName(), new WeakReference<>(this.heartButton));
        this.reactionViews.put(ReactionType.LIGHT_BULB.getReactionName(), new WeakReference<>(this.bulbButton));
        this.reactionViews.put(ReactionType.BEEN_THERE.getReactionName(), new WeakReference<>(this.beenThereButton));
     }

    public ReactionSelectionViewThreadRoot(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, DEFAULT_STYLE);
    }

    /**
     * Clears the activated state of all three buttons, then sets it on each button whose name
     * appears in reactions; every name must be a key placed by the constructor.
     */
    public void setActiveReactions(List<String> reactions) {
        HashMap map = this.reactionViews;
        for (WeakReference reference : (Collection<WeakReference>) map.values()) {
           ((View) reference.get()).setActivated(false);
        }

        if (map != null) {
           for (String reaction : reactions) {
              ((View) ((WeakReference) map.get(reaction)).get()).setActivated(true);
           }
        }
     }

    public void setReactionListener(ReactionListener reactionListener) {
       if (reactionListener != null) {
          this.listener = reactionListener;
       }

    }
}
