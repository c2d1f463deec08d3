/*
 * Binds a search row that shows only a title: the constructor finds the title view once, and
 * bindView writes the match's matchId into it.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.server.users.models.Match;

public class SearchTitleViewHolder extends BaseSearchViewHolder {

    //views
    public TextView tvTitle;


    public SearchTitleViewHolder(View itemView, AnalyticsManager analyticsManager) {
        super(itemView, analyticsManager);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public void bindView(Match match) {
        // With a null matchId the text is not touched, so the view keeps whatever title it showed
        // before.
        if (match.matchId!=null){
            tvTitle.setText(match.matchId);
        }


    }
}
