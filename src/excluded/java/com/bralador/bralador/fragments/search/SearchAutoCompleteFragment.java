/*
 * Hosts the search screen inside a list layout. onViewCreated gives the RecyclerView a vertical
 * linear layout manager, then asks the presenter to place a SearchFragment into R.id.SearchFrame
 * of this fragment's child fragment manager. It passes along this fragment's own arguments.
 */
package com.bralador.bralador.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.StringFormatter;
import app.util2.AppUtils;
import app.threading2.ChatSender;
import routingimpl.FragmentNavigator;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseFragment;

import java.util.ArrayList;

public class SearchAutoCompleteFragment extends BaseFragment {

    /**
     * Both dependencies are resolved when the fragment object is constructed, before any lifecycle
     * callback runs.
     */
    public final SearchEventTarget suggestionRepository = (SearchEventTarget) AppUtils.resolveDependency(SearchEventTarget.class);
    public final ChatSender searchPresenter = (ChatSender) AppUtils.resolveDependency(ChatSender.class);

    public RecyclerView resultsList;

    public ArrayList results;
    public String query;

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_search_auto_complete, container, false);
        return view;
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated (view, savedInstanceState);

        this.resultsList = view.findViewById(R.id.list);
        this.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));

        FragmentManager rootManager = getChildFragmentManager();
        FragmentManager transactionManager = getChildFragmentManager();
        BackStackRecord transaction = StringFormatter.createTransaction(transactionManager, transactionManager);

        // getArguments returns null when no arguments were set, and the bundle is handed on to
        // SearchFragment unchanged.
        Bundle bundle = getArguments();

        ((FragmentNavigator) searchPresenter).replaceFragmentIfAbsent(rootManager, transaction, SearchFragment.class, R.id.SearchFrame, false, bundle);
    }

    @Override
    public final void releaseResources() {

    }
}
