// Waiting branches of SearchResponseHandler (not compiled). The class is one R8-merged callback for
// many requests; kinds 0 to 6 serve the search screens (SearchFragment, SearchClickListener,
// SearchActionHandler, SearchAutoCompleteFragment) and kind 7 the delete-account screen
// (DeleteAccountViewModel, DeleteAccountView, MultiCallbackHandler kind 19), which all still wait in
// src/excluded/java. The bodies are kept verbatim with the original imports and go back into
// SearchResponseHandler when those screens build.
package com.bralador.bralador.fragments.search;

import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse;
import com.bralador.bralador.managers.server.users.models.SearchMetaData;
import com.bralador.bralador.managers.server.users.models.SearchResponse;
import com.bralador.bralador.managers.server.users.models.User;

import account.DeleteAccountView;
import api.ApiError;
import api.ApiSuccess;
import app.chat.BaseRequestCallback;
import app.handlers.MultiCallbackHandler;
import app.startup.CurrentUserChecker;
import notifications.NotificationAction;

import java.util.ArrayList;

/**
 * Each method switches on kind, and a kind with no case does nothing.
 */
final class SearchResponseHandlerWaitingBranches
{
    public int kind;

    /**
     * A failed request and a not-found result give kind 7 the same notification to the
     * delete-account view.
     */
    public void onError(Throwable throwable)
    {
        switch (kind) {
            case 7:
                notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                return;
        }
    }

    public void onNotFound()
    {
        switch (kind) {
            case 7:
                notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                return;
        }
    }

    public void onSuccess(Object obj)
    {
        switch (kind) {
            case 0:
                // Kind 0 ignores the result object and only notifies the page host.
                notifyListeners(SearchPageHost.class, new com.google.gson.internal.c_2(5));
                return;
            case 1:
                // The result is cast to SearchResponse, so this kind must only be attached to a
                // request that yields one.
                notifyListeners(SearchScreenContext.class, new SearchActionHandler((SearchResponse)obj, 5));
                return;
            case 2:
                // Kinds 2 to 5 map in order to modes 0 to 3, so kind 4 gives mode 2, and every
                // mode reaches showResults the same way.
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 0));
                return;
            case 3:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 1));
                return;
            case 4:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 2));
                return;
            case 5:
                notifyListeners(SearchScreenContext.class, new SearchMetaDataCallback((SearchMetaData)obj, 3));
                return;
            case 6:
                // Kind 6 prints the suggestion list, then passes it to the autocomplete screen
                // wrapped in SearchActionHandler mode 0.
                StringBuilder stringbuilder = new StringBuilder();
                stringbuilder.append("searchResponse = ");
                stringbuilder.append((ArrayList)obj);
                System.out.println(stringbuilder.toString());
                notifyListeners(SearchAutoCompleteFragment.class, new SearchActionHandler((ArrayList)obj, 0));
                return;
            case 7:
                DeleteAccountResponse response = (DeleteAccountResponse)obj;
                // A response counts as a failure only when it is both not deleted and without a
                // deep link. For example, deleted false with a deep link still takes the
                // MultiCallbackHandler kind 19 path.
                if (!response.getDeleted() && response.getDeeplink() == null)
                    notifyListeners(DeleteAccountView.class, new com.google.gson.internal.c_2(21));
                else
                    notifyListeners(DeleteAccountView.class, new MultiCallbackHandler(response, 19));
                return;
        }
    }
}
