/*
 * Base for search-result rows that show one Match. Subclasses implement bind, and the event sink
 * given to the constructor stays available to them.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;

import analytics.EventSink;
import app.theme2.BaseViewHolder;

import com.bralador.bralador.managers.server.users.models.Match;

public abstract class MatchViewHolder extends BaseViewHolder {

    public final EventSink eventBus;

    public abstract void bind (Match match);

    public MatchViewHolder (View view, EventSink eventBus) {
        super(view);
        this.eventBus = eventBus;
    }
}
