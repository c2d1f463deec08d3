/*
 * Search operations: a combined search, per-category searches over chats, users and messages,
 * autocomplete, and a text watcher for the search field.
 */
package com.bralador.bralador.fragments.search;

import android.text.TextWatcher;

public interface SearchManager {

  TextWatcher getSearchTextWatcher();

  void search(String query);

  void personalChatRoom(String query);

  void groupChatRoom(String query);

  void user(String query);

  void messagesInRoom(String roomId,String query);

  void chatMessage(String query);

  void searchAutoComplete(String query);
}
