package com.bralador.bralador.fragments.search;

import androidx.appcompat.widget.SearchView;

import events.Listener;

/**
 * Listener that carries a query to a receiver. Kinds 0, 2 and any unlisted kind run a search on
 * the page host. Kind 1 writes the text into the search view instead.
 */
public final class SearchQueryDispatcher implements Listener
{
    public final int kind;
    public final String query;

    public SearchQueryDispatcher(String str, int i)
    {
        kind = i;
        query = str;
    }

    @Override
    public final void apply(Object obj)
    {
        switch(kind)
        {
            default:
                ((SearchFragment)((SearchPageHost)obj)).search(query);
                return;

            case 0:
                ((SearchFragment)((SearchPageHost)obj)).search(query);
                return;

            case 1:
            {
                MainSearchFragment fragment = (MainSearchFragment)obj;
                SearchView searchView = fragment.searchView;
                // With no search view the query is dropped. The flag is then left as it was.
                if(searchView != null)
                {
                    // Cleared before the call on the search view, so the fragment sees the new
                    // text as not yet initialized.
                    fragment.searchInitialized = false;
                    searchView.r(query);
                }
                return;
            }

            case 2:
                ((SearchFragment)((SearchPageHost)obj)).search(query);
                break;
        }
    }
}
