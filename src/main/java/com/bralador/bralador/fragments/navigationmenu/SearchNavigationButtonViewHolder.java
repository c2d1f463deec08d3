/*
 * Shows one search tab as a label plus an underline that is visible only for the selected tab, and
 * reports taps on the label to a click listener as the row's adapter position.
 */
package com.bralador.bralador.fragments.navigationmenu;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.base.RecyclerViewItemClickListener;

public class SearchNavigationButtonViewHolder extends BaseViewHolder {

    protected View line;
    protected TextView tvTabName;

    public SearchNavigationButtonViewHolder(View itemView) {
        super(itemView);

        line = itemView.findViewById(R.id.line);
        tvTabName = itemView.findViewById(R.id.tvTabName);
    }

    @Override
    public void setItemClickListener(final RecyclerViewItemClickListener recyclerViewItemClickListener) {
        // Only the label is clickable, not the whole row; the position is read at tap time, so it
        // reflects any later moves of the row.
        tvTabName.setOnClickListener(v ->
          recyclerViewItemClickListener.onItemClick(getAdapterPosition()));
    }

    public void bindView(SearchNavigationItem button) {
        tvTabName.setText(getString(button.tabName));
        line.setVisibility(button.lineVisibility());
        itemView.setTag(button);
    }
}
