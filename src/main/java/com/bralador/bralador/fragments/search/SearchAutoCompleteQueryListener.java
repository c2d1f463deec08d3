/*
 * Callbacks that hide the autocomplete panel or request suggestions for a query.
 */
package com.bralador.bralador.fragments.search;

public interface SearchAutoCompleteQueryListener {

  void onHideSearchAutoCompleteFragment();

  void onSearchAutoCompleteRequest(String query);

}
