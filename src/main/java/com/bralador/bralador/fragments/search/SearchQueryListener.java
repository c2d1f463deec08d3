package com.bralador.bralador.fragments.search;

/**
 * Host-side search callbacks. selectTab receives a footer row's match.matchRank.
 */
public interface SearchQueryListener {

  void onHideSearchFragment();

  void onSearchRequest(String query);

  void onSuggestChatResponse();

  void selectTab(int tabIndex);
}
