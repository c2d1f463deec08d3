/*
 * Gives search code its SearchApi: getService casts the wrapped AppContainer to ApiClient and
 * returns its postApi, so the container must be an ApiClient.
 */
package com.bralador.bralador.fragments.search;

import app.events3.AppContainer;
import events.EventPoster;
import app.network.ApiClient;
import app.search.api.SearchApi;

public final class SearchDataSource implements SearchEventTarget, EventPoster {

    public final AppContainer source;

    public SearchDataSource(AppContainer source) {
        this.source = source;
    }

    public final SearchApi getService() {
        return ((ApiClient) source).postApi;
    }

}
