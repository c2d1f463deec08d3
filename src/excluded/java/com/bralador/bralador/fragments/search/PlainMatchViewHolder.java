/*
 * Binds a match as a row that shows only its match id, with a click listener of kind 2 that
 * carries the bound match.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.EventSink;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.users.models.Match;

public final class PlainMatchViewHolder extends MatchViewHolder
{
  public TextView nameView;
  public LinearLayout rootLayout;

  @Override
  public final void bind(final Match match)
  {
    String s = match.matchId;
    // A null id clears the previous text on a recycled row.
    if (s != null)
      nameView.setText(s);
    else
      nameView.setText("");
    // The listener is rebuilt on each bind so a recycled row hands over the match it now shows.
    rootLayout.setOnClickListener(new NavigationMenuClickListener(2, this, match));
  }

  public PlainMatchViewHolder(View paramView, EventSink eventsink)
  {
    super(paramView, eventsink);
  }
}
