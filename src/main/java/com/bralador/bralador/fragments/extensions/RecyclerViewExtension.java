/*
 * Lets any class that exposes a RecyclerView add one 8dp spacing decoration and later take it off.
 * setItemDecoration adds it only while the list has no decoration yet, so repeated calls never
 * stack spacing.
 */
package com.bralador.bralador.fragments.extensions;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.core.utils.OnBoardingItemDecoration;
import com.bralador.bralador.core.utils.ScreenUtils;

public interface RecyclerViewExtension {

  RecyclerView getRecyclerView();

  default void setItemDecoration(boolean hasHeader) {
    if (getRecyclerView().getItemDecorationCount() == 0) {
      int lineHeight = ScreenUtils.dpToPx(8, getRecyclerView().getContext());
      getRecyclerView().addItemDecoration(
        new OnBoardingItemDecoration(lineHeight, hasHeader));
    }
  }

  default void removeItemDecoration() {
    // Removes only the decoration at index 0, so a decoration must already be present.
    getRecyclerView().removeItemDecoration(getRecyclerView().getItemDecorationAt(0));
  }
}
