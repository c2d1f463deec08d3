/*
 * Binds the reaction-count header: one ReactionCountBinder per reaction type shows or hides that
 * type's count, and a label shows the formatted total. The binders are created once in the
 * constructor and looked up by type on each bindCounts call, so a row can be rebound without new
 * lookups of its views.
 */
package app.reactions;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType;
import com.bralador.bralador.managers.server.chat.models.ReactionType;

import app.common.CountFormatter;
import app.theme2.PositionCallback;

import java.util.HashMap;

public final class ReactionCountsViewHolder extends ReactionBaseViewHolder {

    public final View heartLayout;
    public final View beenLayout;
    public final View bulbLayout;

    public final TextView totalCountView;
    public final CountFormatter countFormatter;
    public final HashMap<ReactionType, ReactionCountBinder> countersByType;

    public ReactionCountsViewHolder(View countsView, CountFormatter countFormatter) {
        super(countsView);

        this.countFormatter = countFormatter;
        countersByType = new HashMap<>();

        bulbLayout = countsView.findViewById(R.id.bulbLayout);
        heartLayout = countsView.findViewById(R.id.heartLayout);
        beenLayout = countsView.findViewById(R.id.beenLayout);

        TextView heartCountView = countsView.findViewById(R.id.heartCount);
        TextView bulbCountView = countsView.findViewById(R.id.bulbCount);
        TextView beenCountView = countsView.findViewById(R.id.beenCount);

        totalCountView = countsView.findViewById(R.id.totalCount);

        // Every type read in bindCounts must have an entry here, because get on a missing key
        // returns null.
        countersByType.put(ReactionType.HEART, new ReactionCountBinder(heartLayout, heartCountView));
        countersByType.put(ReactionType.BEEN_THERE, new ReactionCountBinder(beenLayout, beenCountView));
        countersByType.put(ReactionType.LIGHT_BULB, new ReactionCountBinder(bulbLayout, bulbCountView));
    }

    /**
     * The callback is dropped, so this row reacts to no position events.
     */
    @Override
    public void setCallback(PositionCallback callback) {
    }

    @Override
    public void bindCounts(ReactionCountByType data) {
        // Per-type counts use the binder's own thousands rule, while the total below goes through
        // CountFormatter.formatCount and is placed into the all_reactions string.
        countersByType.get(ReactionType.HEART).setCount(data.heart, countFormatter);
        countersByType.get(ReactionType.BEEN_THERE).setCount(data.beenThere, countFormatter);
        countersByType.get(ReactionType.LIGHT_BULB).setCount(data.lightBulb, countFormatter);

        String totalCount = CountFormatter.formatCount(data.total());
        String totalLabel = getString(R.string.all_reactions, totalCount);
        totalCountView.setText(totalLabel);
    }
}
