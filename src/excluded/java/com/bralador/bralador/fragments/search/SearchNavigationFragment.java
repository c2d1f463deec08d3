/*
 * Shows the five navigation tabs in a grid with one row. The tab list and adapter are built in
 * onCreate, before any view exists, so onViewCreated can size the grid from the adapter's items.
 * TOP is marked selected before the adapter is attached. releaseResources has nothing to free
 * because the fragment holds no resources beyond its views.
 */
package com.bralador.bralador.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseFragment;
import com.bralador.bralador.fragments.navigationmenu.NavigationTab;

import java.util.ArrayList;

public class SearchNavigationFragment extends BaseFragment {

    public RecyclerView navigationList;

    public SearchTabAdapter navigationAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The list's order is the order the tabs appear in, from TOP first to MESSAGES last.
        ArrayList<NavigationTab> navigationTabs = new ArrayList<>();
        navigationTabs.add(NavigationTab.TOP);
        navigationTabs.add(NavigationTab.CONVERSATIONS);
        navigationTabs.add(NavigationTab.GROUPS);
        navigationTabs.add(NavigationTab.PEOPLE);
        navigationTabs.add(NavigationTab.MESSAGES);

        SearchTabAdapter searchTabAdapter = new SearchTabAdapter();

        searchTabAdapter.items = navigationTabs;

        navigationAdapter = searchTabAdapter;
    }

    @Override
    public final View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView (inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_search_navigation, container, false);
        return view;
    }

    @Override
    public final void onViewCreated (View view, Bundle savedInstanceState) {

        super.onViewCreated (view, savedInstanceState);

        // One grid column per tab
        this.navigationList = view.findViewById(R.id.list);
        // The span count comes from the item count, so five tabs give five spans and a single row.
        // A tab added above widens the grid on its own.
        this.navigationList.setLayoutManager(new GridLayoutManager(getContext(), this.navigationAdapter.items.size()));

        // The call is made on the shared enum constant, so whatever it changes is not scoped to
        // this fragment's adapter.
        NavigationTab.TOP.setSelected(true);
        this.navigationList.setAdapter(this.navigationAdapter);
    }

    @Override
    public final void releaseResources() {

    }
}
