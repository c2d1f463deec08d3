/*
 * Lists search navigation buttons and marks a button selected when it is tapped. Each holder gets
 * its click listener once, at creation, and onBindViewHolder hands it the item at its position.
 */
package com.bralador.bralador.fragments.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseRecyclerViewAdapter;
import com.bralador.bralador.fragments.navigationmenu.SearchNavigationButtonViewHolder;
import com.bralador.bralador.fragments.navigationmenu.SearchNavigationItem;

import java.util.List;

public class SearchNavigationAdapter extends BaseRecyclerViewAdapter<SearchNavigationButtonViewHolder> {

  /**
   * The adapter holds the caller's list and sets selected flags on its items. The list's size and
   * order drive getItemCount and binding.
   */
  List<SearchNavigationItem> buttons;

  public SearchNavigationAdapter(List<SearchNavigationItem> buttons) {
    this.buttons = buttons;
  }

  @Override public SearchNavigationButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_navigation_search_button, parent, false);

    SearchNavigationButtonViewHolder viewHolder = new SearchNavigationButtonViewHolder(itemView);

    viewHolder.setItemClickListener(position -> {

      // A position outside 0 to size-1, such as -1, skips the selection but still refreshes the
      // list.
      if (position >= 0 && position < buttons.size()) {

        buttons.get(position).setSelected(true);
        // A full refresh rebinds every row, so each button redraws with its current selected
        // state.
        notifyDataSetChanged();

      } else {
        notifyDataSetChanged();
      }
    });
    return viewHolder;
  }

  @Override public void onBindViewHolder(SearchNavigationButtonViewHolder holder, int position) {
    SearchNavigationItem button = buttons.get(position);
    holder.bindView(button);
  }

  @Override public int getItemCount() {
    return buttons.size();
  }
}
