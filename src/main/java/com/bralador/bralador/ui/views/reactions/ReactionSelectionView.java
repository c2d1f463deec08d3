/*
 * Builds a row of three reaction choices (heart, light bulb and been there) from an inflated
 * layout and tracks which of them are shown as active. The three-argument constructor inflates the
 * layout, checks that every required child exists, binds it, wires the click handlers and fills
 * reactionViews with the heart, bulb and been-there buttons keyed by reaction name.
 * setActiveReactions then uses that map to clear and set each button's activated state. listener
 * holds a ReactionListener callback, a do-nothing lambda until setReactionListener replaces it.
 */
package com.bralador.bralador.ui.views.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.databinding.CustomViewReactionSelectionBinding;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import reactions.ReactionClickListener;
import reactions.ReactionListener;

public class ReactionSelectionView extends LinearLayout {

    /**
     * Passed as defStyle by the two-argument constructor, so no default style attribute is looked
     * up.
     */
    public static final int DEFAULT_STYLE = 0 ;

    /**
     * Maps each name from ReactionType.getReactionName() to a WeakReference holding its
     * ImageButton; the map is raw, so readers cast the values.
     */
    public final HashMap reactionViews = new HashMap<>() ;

    /**
     * Starts as a no-op lambda rather than null, so it can be invoked before any caller has set a
     * listener.
     */
    public ReactionListener listener = reactionType -> { } ;

    /**
     * Assigned only after every required child was found; later code reaches the buttons and
     * layouts through it.
     */
    public final CustomViewReactionSelectionBinding views ;

    /**
     * Chains through the two-argument constructor to the three-argument one with DEFAULT_STYLE.
     */
    public ReactionSelectionView(Context context) {
        this(context, null);
    }

    public ReactionSelectionView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, DEFAULT_STYLE);
    }

    public ReactionSelectionView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Inflated with attachToRoot false and then added by hand, so root refers to the layout's
        // own top view, which the child lookups and bind below work on.
        final View root = LayoutInflater.from(context).inflate(R.layout.custom_view_reaction_selection, this, false);
        this.addView(root);
        // missingId is moved to each ID just before that ID is looked up, so when a lookup returns
        // null the throw at the end names exactly that view; for example, if heart is absent the
        // chain stops with missingId equal to R.id.heart. The order of the checks decides which ID
        // is reported when several are absent.
        int missingId = R.id.beenThere;
        ImageButton beenThereButton = (ImageButton)ViewBindings.findChildViewById(root, R.id.beenThere);
        if (beenThereButton != null) {
           missingId = R.id.beenThereText;
           TextView beenThereText = (TextView)ViewBindings.findChildViewById(root, R.id.beenThereText);
           if (beenThereText != null) {
              missingId = R.id.bulb;
              ImageButton bulbButton = (ImageButton)ViewBindings.findChildViewById(root, R.id.bulb);
              if (bulbButton != null) {
                 missingId = R.id.bulbText;
                 TextView bulbText = (TextView)ViewBindings.findChildViewById(root, R.id.bulbText);
                 if (bulbText != null) {
                    missingId = R.id.guideline2;
                    Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(root, R.id.guideline2);
                    if (guideline2 != null) {
                       missingId = R.id.guideline3;
                       Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(root, R.id.guideline3);
                       if (guideline3 != null) {
                          missingId = R.id.heart;
                          ImageButton heartButton = (ImageButton)ViewBindings.findChildViewById(root, R.id.heart);
                          if (heartButton != null) {
                             missingId = R.id.heartText;
                             TextView heartText = (TextView)ViewBindings.findChildViewById(root, R.id.heartText);
                             if (heartText != null) {
                                missingId = R.id.layout_been_there;
                                LinearLayout layoutBeenThere = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layout_been_there);
                                if (layoutBeenThere != null) {
                                   missingId = R.id.layout_bulb;
                                   LinearLayout layoutBulb = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layout_bulb);
                                   if (layoutBulb != null) {
                                      missingId = R.id.layout_heart;
                                      LinearLayout layoutHeart = (LinearLayout)ViewBindings.findChildViewById(root, R.id.layout_heart);
                                      if (layoutHeart != null) {
                                         missingId = R.id.seperator1;
                                         View separator1 = ViewBindings.findChildViewById(root, R.id.seperator1);
                                         if (separator1 != null) {
                                            missingId = R.id.seperator2;
                                            View separator2 = ViewBindings.findChildViewById(root, R.id.seperator2);
                                            if (separator2 != null) {
                                               ConstraintLayout rootLayout = (ConstraintLayout)root;
                                               // Reached only when all thirteen lookups succeeded;
                                               // bind builds the binding from the same root.
                                               this.views = CustomViewReactionSelectionBinding.bind(root);
                                               // Each of the six clickable views (three buttons and
                                               // their three wrapping layouts) gets a
                                               // ReactionClickListener built with this view and its
                                               // own index from 0 to 5.
                                               heartButton.setOnClickListener(new ReactionClickListener(this, 0));
                                               CustomViewReactionSelectionBinding emailLoginBinding = this.views;
                                               emailLoginBinding.layoutHeart.setOnClickListener(new ReactionClickListener(this, 1));
                                               emailLoginBinding.layoutBeenThere.setOnClickListener(new ReactionClickListener(this, 2));
                                               emailLoginBinding.beenThere.setOnClickListener(new ReactionClickListener(this, 3));
                                               emailLoginBinding.bulb.setOnClickListener(new ReactionClickListener(this, 4));
                                               emailLoginBinding.layoutBulb.setOnClickListener(new ReactionClickListener(this, 5));
                                               // Cleared before filling so the map holds exactly
                                               // these three entries; the keys come from
                                               // ReactionType, so setActiveReactions must be given
                                               // the same names.
                                               this.reactionViews.clear();
                                               this.reactionViews.put(ReactionType.HEART.getReactionName(), new WeakReference<>(emailLoginBinding.heart));
                                               this.reactionViews.put(ReactionType.LIGHT_BULB.getReactionName(), new WeakReference<>(emailLoginBinding.bulb));
                                               this.reactionViews.put(ReactionType.BEEN_THERE.getReactionName(), new WeakReference<>(emailLoginBinding.beenThere));
                                               // Returning here skips the throw below, which is
                                               // reached only when some lookup found nothing.
                                               return;
                                            }
                                         }
                                      }
                                   }
                                }
                             }
                          }
                       }
                    }
                 }
              }
           }
        }

        // Reports the first view missing from the inflated layout
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
     }

    /**
     * Turns every button in reactionViews off, then turns on each one named in reactions, so a
     * button stays active only if its name is in the latest list. For example, given the HEART
     * name alone, bulb and been-there end inactive and heart active. Each name is looked up as a
     * key of reactionViews, so it is expected to be one of the three names put by the constructor,
     * and the list itself must not be null.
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

    /**
     * A null argument is ignored, so listener keeps its previous value and is never null.
     */
    public void setReactionListener(ReactionListener reactionListener) {
       if (reactionListener != null) {
          this.listener = reactionListener;
       }

    }
}
