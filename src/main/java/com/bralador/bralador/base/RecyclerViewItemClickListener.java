package com.bralador.bralador.base;

/**
 * Told the adapter position of a row that was clicked.
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(int position);
}
