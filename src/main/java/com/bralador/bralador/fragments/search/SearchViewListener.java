package com.bralador.bralador.fragments.search;

/**
 * Callbacks from the search view to its host: close the search, or put text into the query field.
 */
public interface SearchViewListener {
    void onCloseSearchView();
    void setSearchViewText(String text);
}
