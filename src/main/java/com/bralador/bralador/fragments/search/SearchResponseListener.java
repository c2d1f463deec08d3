/*
 * Receives search results: the combined SearchResponse, or the SearchMetaData of a single-category
 * search. SearchManagerImpl posts both.
 */
package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;

public interface SearchResponseListener {

  void onSearchResponse(SearchResponse response);
  void onSearchObjectResponse(SearchMetaData response);
}
