/*
 * Serves two screens with one click handler, chosen by the action code given at construction. Code
 * 0 treats the fragment as a MainSearchFragment, empties its search view and reopens
 * auto-complete. Every other code treats it as a SearchFragment and sends a suggest-chat request
 * titled with its query. The fragment's type must match the code, or the cast fails.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import containerimpl.AppContainerImpl;

import com.bralador.bralador.base.BaseFragment;
import com.bralador.bralador.managers.server.chat.models.bodymodels.SuggestChatBody;

public final class SearchClickListener implements View.OnClickListener {

    public final BaseFragment fragment;

    public SearchClickListener (BaseFragment fragment, int i) {

        this.action = i;
        this.fragment = fragment;
    }

    public final int action;

    @Override
    public final void onClick (View view) {

        switch (action) {

            case 0: {
                // Clear the query and return to auto-complete
                MainSearchFragment mainSearchFragment = (MainSearchFragment) fragment;
                SearchView searchView = mainSearchFragment.searchView;
                // searchView may still be null, and the auto-complete child is opened either way.
                if (searchView != null) {
                    searchView.r("");
                }
                mainSearchFragment.openChildFragment(SearchAutoCompleteFragment.class, new com.google.gson.internal.c_2(1));
                break;
            }

            default: {
                // Suggest a chat for the current query
                SearchFragment searchFragment = (SearchFragment) fragment;
                SuggestChatBody body = new SuggestChatBody();
                // query is the value SearchFragment.search stores before it sends its request.
                body.title = searchFragment.query;
                ((AppContainerImpl) searchFragment.analyticsTracker).api.suggestChat(body).enqueue(new SearchResponseHandler(0));
                break;
            }

        }
    }
}
