/*
 * Base holder for search result rows. It keeps the analytics manager for subclasses, and its
 * bindView does nothing, so each row type overrides it to fill its views from a Match.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;

import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.server.users.models.Match;

public class BaseSearchViewHolder extends BaseViewHolder {

  protected AnalyticsManager mAnalyticsManager;

  public BaseSearchViewHolder(View itemView, AnalyticsManager analyticsManager) {
    super(itemView);
    mAnalyticsManager = analyticsManager;
  }

  public void bindView(Match match) {}

}
