/*
 * Lists autocomplete suggestions for the current query, bolding the matched part of each term, and
 * turns a tapped row into a search. The row's title click (ItemClickListener kind 0) and the
 * holder's position callback both lead to selectItem. selectItem logs the search and posts the
 * chosen text first to the search view and then as a search request. The first-row type stands for
 * the typed query itself, so it selects query rather than its term and uses the primary color.
 * query, items and presenter must be set before the list binds or a row is selected.
 */
package com.bralador.bralador.fragments.search;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.theme2.BaseRecyclerAdapter;
import app.theme2.PositionCallback;
import analytics.AnalyticsManager;
import analytics.EventSink;
import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.SearchAutoCompleteObject;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;
import com.bralador.bralador.ui.views.customspantextview.SpanTextViewType;
import com.bralador.bralador.ui.views.customspantextview.SpannedText;

import java.util.ArrayList;

public final class SearchAutoCompleteAdapter extends BaseRecyclerAdapter
    implements PositionCallback
{

    /**
     * Cast to AnalyticsManager in selectItem, so it must be that type.
     */
    public EventSink presenter;
    public String query;
    public ArrayList items;

    public SearchAutoCompleteAdapter()
    {
    }

    public final void selectItem(int i)
    {
        boolean flag = false;
        SearchAutoCompleteObject searchautocompleteobject = (SearchAutoCompleteObject)items.get(i);
        // Row type is compared by string against the first-row name.
        if(searchautocompleteobject.type.equals(SearchResultType.AUTO_COMPLETE_FIRST_ROW.name))
        {
            flag = true;
        }
        String s;
        if(flag)
        {
            s = query;
        } else
        {
            s = searchautocompleteobject.term;
        }
        ((AnalyticsManager)presenter).logSearch(s);
        // The search view gets the text (dispatcher kind 1) before the search request (kind 2) is
        // posted.
        post(SearchViewListener.class, new SearchQueryDispatcher(s, 1));
        post(SearchQueryListener.class, new SearchQueryDispatcher(s, 2));
    }

    @Override
    public final void onPositionChanged(int i)
    {
        selectItem(i);
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        SearchAutoCompleteViewHolder holder = (SearchAutoCompleteViewHolder)viewHolder;
        SearchAutoCompleteObject searchautocompleteobject = (SearchAutoCompleteObject)items.get(i);
        String s = query;
        ImageView iconView = holder.iconView;
        SpanTextView titleView = holder.titleView;
        String term = searchautocompleteobject.term;
        ArrayList arraylist = new ArrayList();
        boolean flag;
        if(searchautocompleteobject.type.equals(SearchResultType.AUTO_COMPLETE_FIRST_ROW.name))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        int index;
        SpannedText entry;
        if(flag)
        {
            // First row: a case-sensitive search for the raw query. For example, term "pizza near
            // me" with query "pizza" gives index 0 and a span from 0 to 5.
            index = term.indexOf(s);
            entry = new SpannedText(index, s.length() + index, s, SpanTextViewType.Bold_Auto_Complete);
            titleView.setTextColor(holder.itemView.getResources().getColor(R.color.primary));
            iconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.primary), PorterDuff.Mode.SRC_IN);
        } else
        {
            // Other rows remove dots, trim, and match without regard to case. For example, query "
            // St. " becomes "St", and in "Main Street" it is found at 5, giving a span from 5 to 7
            // with the text "St".
            String trimmed = s.replace(".", "").trim();
            index = term.toLowerCase().indexOf(trimmed.toLowerCase());
            entry = new SpannedText(index, trimmed.length() + index, trimmed, SpanTextViewType.Bold);
            titleView.setTextColor(holder.itemView.getResources().getColor(R.color.comp1));
            iconView.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.comp6), PorterDuff.Mode.SRC_IN);
        }
        arraylist.add(entry);
        System.out.println("spannedText = " + entry.getTextToSpan());
        System.out.println("fullText = " + term);
        // When no match is found, index is -1 and the term is shown plain, so no span gets a
        // negative start.
        if(index > -1)
        {
            titleView.applySpans(term, arraylist);
        } else
        {
            titleView.setText(term);
        }
        // The listener is rebuilt on each bind so the position it selects matches the row now
        // bound.
        titleView.setOnClickListener(new ItemClickListener(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.list_item_search_auto_complete, viewgroup, false);
        SearchAutoCompleteViewHolder holder = new SearchAutoCompleteViewHolder(view);
        holder.titleView = (SpanTextView)view.findViewById(R.id.tvTitle);
        holder.iconView = (ImageView)view.findViewById(R.id.ivSearchIcon);
        // The holder reports positions back to this adapter, which routes them to selectItem.
        holder.setCallback(this);
        return holder;
    }
}
