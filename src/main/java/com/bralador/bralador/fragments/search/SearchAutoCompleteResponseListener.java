/*
 * Receives autocomplete suggestion lists, which SearchManagerImpl.searchAutoComplete posts through
 * sendEvent when a response succeeds.
 */
package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;

import java.util.ArrayList;

public interface SearchAutoCompleteResponseListener {

  void onSearchAutoCompleteResponse(ArrayList<SearchAutoCompleteObject> response);
}
