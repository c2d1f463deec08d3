/*
 * Binds one navigation tab into a list row. The tab's string resource becomes the title and the
 * tab decides the divider's visibility. The tab is stored as the row's tag, and title clicks go to
 * a NavigationMenuClickListener built around this holder.
 */
package com.bralador.bralador.fragments.navigationmenu;

import android.view.View;
import android.widget.TextView;

import app.theme2.BaseViewHolder;
import app.theme2.PositionCallback;

import com.bralador.bralador.fragments.search.SearchActionHandler;

public final class NavigationTabViewHolder extends BaseViewHolder {

    public TextView title;
    public View divider;

    public final void bindTab(NavigationTab navigationTab) {
        title.setText(getString(navigationTab.tabName));
        divider.setVisibility(navigationTab.lineVisibility());
        itemView.setTag(navigationTab);
    }

    public NavigationTabViewHolder (View itemView) {
        super(itemView);

    }

    @Override
    public final void setCallback(PositionCallback callback) {
        // The callback must be a SearchActionHandler, because any other PositionCallback fails
        // this cast.
        title.setOnClickListener(new NavigationMenuClickListener(0, this, (SearchActionHandler) callback));
    }

}
