package com.bralador.bralador.base;

import com.bralador.bralador.fragments.search.SearchType;

/**
 * Told the adapter position of a row that was clicked.
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(int position);

    /**
     * Search rows also name their result type; a listener that does not tell types apart gets
     * the position alone.
     */
    default void onItemClick(int position, SearchType searchType) {
        onItemClick(position);
    }
}
