/*
 * Shows a section heading in the search results, taking its text from the match's matchId; a null
 * matchId leaves whatever text the recycled view already had.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.TextView;

import analytics.EventSink;
import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.Match;

public final class TitleViewHolder extends MatchViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View view, EventSink eventSink) {
        super(view, eventSink);

        titleView = (TextView) view.findViewById(R.id.tvTitle);
    }

    @Override
    public final void bind(Match match) {
        String data = match.matchId;
        if (data != null) {
            titleView.setText(data);
        }
    }
}
