package com.bralador.bralador.fragments.search;

public final class SearchAutoCompleteRunnable implements Runnable {

    public final MainSearchFragment fragment;

    public SearchAutoCompleteRunnable(MainSearchFragment mainSearchFragment) {
        this.fragment = mainSearchFragment;
    }

    // The first run only arms the flag; later runs open auto-complete for a non-empty query
    @Override
    public final void run() {
        MainSearchFragment fragment = this.fragment;
        if (fragment.initialized) {
            String searchQuery = fragment.searchQuery;
            if (searchQuery != null && searchQuery.length() != 0) {
                fragment.openChildFragment(SearchAutoCompleteFragment.class, new SearchActionHandler(fragment, 1));
            }
        }
        fragment.initialized = true;
    }
}
