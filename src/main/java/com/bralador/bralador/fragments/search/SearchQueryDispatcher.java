package com.bralador.bralador.fragments.search;

import events.Listener;

/**
 * Listener that carries a query to a receiver. Kinds 0, 2 and any unlisted kind run a search on
 * the page host (the search screen's SearchQueryListener). Kind 1 writes the text into the search
 * view instead (its SearchViewListener).
 */
public final class SearchQueryDispatcher implements Listener
{
    public final int kind;
    public final String query;

    public SearchQueryDispatcher(String query, int kind)
    {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final void deliver(Object receiver)
    {
        switch(kind)
        {
            default:
                ((SearchQueryListener)receiver).onSearchRequest(query);
                return;

            case 0:
                ((SearchQueryListener)receiver).onSearchRequest(query);
                return;

            case 1:
                // The search screen writes the text into its search view without asking for
                // suggestions for it.
                ((SearchViewListener)receiver).setSearchViewText(query);
                return;

            case 2:
                ((SearchQueryListener)receiver).onSearchRequest(query);
                break;
        }
    }
}
