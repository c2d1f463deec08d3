/*
 * Draws the header of the reactions list: a count for each of the three reaction types and a total
 * line. The constructor pairs each type with its container and count text in a map, and bindView
 * fills each pair from a ReactionCountByType. A type whose count is zero has its container hidden.
 */
package com.bralador.bralador.fragments.reactiones;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.RecyclerViewItemClickListener;
import com.bralador.bralador.managers.interfaces.NumberFormatter;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ReactionsHeaderViewHolder extends ReactionViewHolder {

    private final NumberFormatter mNumberFormatter;
    protected View bulbLayout;
    protected View heartLayout;
    protected View beenLayout;
    protected TextView heartCount;
    protected TextView bulbCount;
    protected TextView beenCount;
    protected TextView totalCount;
    /**
     * Keyed by reaction type, so bindView can treat all three types the same way.
     */
    private Map<ReactionType, ReactionViewModel> layouts;

    public ReactionsHeaderViewHolder(View itemView, NumberFormatter numberFormatter) {
        super(itemView);
        mNumberFormatter = numberFormatter;
        layouts = new HashMap<>();

        bulbLayout = itemView.findViewById(R.id.bulbLayout);
        heartLayout = itemView.findViewById(R.id.heartLayout);
        beenLayout = itemView.findViewById(R.id.beenLayout);

        heartCount = (TextView) itemView.findViewById(R.id.heartCount);
        bulbCount = (TextView) itemView.findViewById(R.id.bulbCount);
        beenCount = (TextView) itemView.findViewById(R.id.beenCount);
        totalCount = (TextView) itemView.findViewById(R.id.totalCount);

        layouts.put(ReactionType.HEART, new ReactionViewModel(heartLayout, heartCount));
        layouts.put(ReactionType.BEEN_THERE, new ReactionViewModel(beenLayout, beenCount));
        layouts.put(ReactionType.LIGHT_BULB, new ReactionViewModel(bulbLayout, bulbCount));
    }

    @Override
    public void bindView(ReactionCountByType count) {
        // All three keys are put in the constructor, so get here never misses.
        layouts.get(ReactionType.HEART).setCount(count.heart, mNumberFormatter);
        layouts.get(ReactionType.BEEN_THERE).setCount(count.beenThere, mNumberFormatter);
        layouts.get(ReactionType.LIGHT_BULB).setCount(count.lightBulb, mNumberFormatter);

        // The total from count.total() is formatted by reactionsTotalCount, then inserted into the
        // all_reactions string.
        totalCount.setText(getString(R.string.all_reactions,
                mNumberFormatter.reactionsTotalCount(count.total())));
    }

    /**
     * Left empty so the header row never reports item clicks.
     */
    @Override
    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        //Do nothing
    }

    private static class ReactionViewModel {

        /**
         * These views are also held strongly by the holder's fields, so get() stays non-null for
         * as long as the holder lives.
         */
        private WeakReference<View> layout;
        private WeakReference<TextView> count;

        public ReactionViewModel(View layout, TextView count) {
            this.layout = new WeakReference<>(layout);
            this.count = new WeakReference<>(count);
        }

        private void setVisibility(int count) {
            // For example, a count of 0 gives GONE and a count of 5 gives VISIBLE.
            layout.get().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }

        public void setCount(int reactionCount, NumberFormatter formatter) {
            setVisibility(reactionCount);
            // The text is set even when the container is hidden, so the view holds the current
            // value either way.
            count.get().setText(formatter.reactionHeaderCount(reactionCount));
        }
    }
}
