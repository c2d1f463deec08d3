/*
 * Listener that hands stored search metadata to a receiver, which must be a SearchFragment. Every
 * mode, including unlisted ones, calls showResults with the same data, so mode does not change the
 * outcome.
 */
package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.SearchMetaData;

import events.Listener;

public final class SearchMetaDataCallback implements Listener
{

    public final int mode;
    public final SearchMetaData data;

    /**
     * The data comes first and the mode second; the response handler's kinds 2 to 5 pass modes 0
     * to 3.
     */
    public SearchMetaDataCallback(SearchMetaData searchmetadata, int i)
    {
        mode = i;
        data = searchmetadata;
    }

    @Override
    public final void apply(Object obj)
    {
        int i = mode;
        SearchScreenContext searchscreencontext = (SearchScreenContext)obj;
        switch (i) {
            default:
                ((SearchFragment)searchscreencontext).showResults(data);
                return;

            case 0:
                ((SearchFragment)searchscreencontext).showResults(data);
                return;

            case 1:
                ((SearchFragment)searchscreencontext).showResults(data);
                return;

            case 2:
                ((SearchFragment)searchscreencontext).showResults(data);
                return;

            case 3:
                ((SearchFragment)searchscreencontext).showResults(data);
                return;
        }
    }
}
