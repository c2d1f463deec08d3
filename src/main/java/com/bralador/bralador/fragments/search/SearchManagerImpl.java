/*
 * Sends search requests through the SearchService that ServerConfig provides and posts each
 * successful result as an event instead of returning it. The combined search posts a
 * SearchResponse to SearchResponseListener.onSearchResponse. Each category search posts
 * SearchMetaData to onSearchObjectResponse, and autocomplete posts its list to
 * SearchAutoCompleteResponseListener. Requests go through enqueue, so results arrive after the
 * method returns and in no set order. Only the combined search drops answers to outdated queries.
 */
package com.bralador.bralador.fragments.search;

import android.text.TextWatcher;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.utils.impls.TextWatcherImpl;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.managers.server.search.SearchService;
import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;

import java.util.ArrayList;

public class SearchManagerImpl implements SearchManager, EventSender, Constants {

  private final ServerConfig mServerConfig;
  /** The latest combined search's query; an answer to an earlier one posts no event. */
  private String searchedQuery;
  private TextWatcherImpl textWatcher = new TextWatcherImpl() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      s.toString();
    }
  };

  public SearchManagerImpl(ServerConfig serverConfig) {
    mServerConfig = serverConfig;
  }

  @Override public TextWatcher getSearchTextWatcher() {
    return textWatcher;
  }

  @Override public void search(String query) {
    // The query is stored before the request, so a later call overwrites it. The callback compares
    // against this shared field when its response arrives.
    searchedQuery = query;

    // Passes 0 and 4 where the category searches pass 0 and 50.
    getSearchService().search(query,0, 4).enqueue(new BaseCallback<SearchResponse>() {
      @Override public void onSuccess(SearchResponse searchResponse) {
        // Example: search("ab") then search("abc"). When the "ab" response arrives, searchedQuery
        // is "abc", equals fails, and nothing is posted. query must be non-null, since equals is
        // called on it.
        if (!query.equals(searchedQuery)) return;

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchResponse(searchResponse));

      }

      // An empty failure handler means no listener hears of a failed combined search.
      @Override public void onFailure(Throwable t) {
      }
    });
  }

  @Override public void personalChatRoom(String query) {

    // Category searches post without checking the query, so a slow answer to an older query can
    // still reach listeners after a newer one.
    getSearchService().personalChatRoom(query,0, 50).enqueue(new BaseCallback<SearchMetaData>() {
      @Override public void onSuccess(SearchMetaData searchMetaData) {

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchObjectResponse(searchMetaData));

      }

      @Override public void onFailure(Throwable t) {

        System.out.println("error = " + t);

      }
    });
  }

  /**
   * With no onFailure override here, failures get whatever handling BaseCallback supplies.
   */
  @Override public void groupChatRoom(String query) {
    getSearchService().groupChatRoom(query,0, 50).enqueue(new BaseCallback<SearchMetaData>() {
      @Override public void onSuccess(SearchMetaData searchMetaData) {

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchObjectResponse(searchMetaData));

      }
    });
  }

  @Override public void messagesInRoom(String roomId, String query) {
    getSearchService().messagesInRoom(roomId,query,0, 50).enqueue(new BaseCallback<SearchMetaData>() {
      @Override public void onSuccess(SearchMetaData searchMetaData) {

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchObjectResponse(searchMetaData));

      }
    });
  }

  @Override public void user(String query) {
    getSearchService().user(query,0, 50).enqueue(new BaseCallback<SearchMetaData>() {
      @Override public void onSuccess(SearchMetaData searchMetaData) {

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchObjectResponse(searchMetaData));


      }

      @Override public void onFailure(Throwable t) {

        System.out.println("error = " + t);

      }
    });
  }

  @Override public void chatMessage(String query) {
    getSearchService().chatMessage(query,0, 50).enqueue(new BaseCallback<SearchMetaData>() {
      @Override public void onSuccess(SearchMetaData searchMetaData) {

        sendEvent(SearchResponseListener.class, listener -> listener.onSearchObjectResponse(searchMetaData));


      }

      @Override public void onFailure(Throwable t) {

        System.out.println("error = " + t);

      }
    });
  }

  @Override public void searchAutoComplete(String query) {
    // Autocomplete responses are also posted without checking which query they answer.
    getSearchService().searchAutoComplete(query, 50).enqueue(new BaseCallback<ArrayList<SearchAutoCompleteObject>>() {
      @Override public void onSuccess(ArrayList<SearchAutoCompleteObject> searchResponse) {

        System.out.println("searchResponse = " + searchResponse);

        sendEvent(SearchAutoCompleteResponseListener.class, listener -> listener.onSearchAutoCompleteResponse(searchResponse));

      }

      @Override public void onFailure(Throwable t) {
      }
    });
  }

  /**
   * The service is fetched from ServerConfig on every call rather than cached, so each request
   * uses whatever service it returns at that moment.
   */
  private SearchService getSearchService() {
    return mServerConfig.getSearchService();
  }
}
