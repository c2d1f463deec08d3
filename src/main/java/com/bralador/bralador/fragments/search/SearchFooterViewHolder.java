/*
 * Footer row holder for search results. On tap it reports to analytics and to the host through
 * sendEvent.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.server.users.models.Match;

/**
 * "See all" row (built by addFooter): a tap logs match.matchText and asks the host to switch to tab match.matchRank.
 */
public class SearchFooterViewHolder extends BaseSearchViewHolder {

  public LinearLayout rootItem;
  public TextView tvTitle;

  public SearchFooterViewHolder(View itemView, AnalyticsManager analyticsManager) {
    super(itemView,analyticsManager);

    tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
    rootItem = (LinearLayout) itemView.findViewById(R.id.rootItem);
  }

  @Override public void bindView(Match match) {

    // matchId carries the footer label. When it is null the old text stays, which on a recycled
    // holder is the previous row's label.
    if (match.matchId != null) {
      tvTitle.setText(match.matchId);
    }

    rootItem.setOnClickListener(view -> {
      mAnalyticsManager.searchResultsSeeAllEvent(match.matchText);
      // The tab index is read from matchRank, so a footer match must set it to the tab it leads
      // to.
      sendEvent(SearchQueryListener.class, listener -> listener.selectTab(match.matchRank));
    });

  }
}
