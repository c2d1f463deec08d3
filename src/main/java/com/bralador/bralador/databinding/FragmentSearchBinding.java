/*
 * Binds the search screen layout, exposing a tab strip, a nested list binding, two no-result
 * containers, a suggestion button, several TextViews, a SpanTextView and an ImageView under a
 * RelativeLayout root. bind looks up the ten children one by one in field order. The list
 * container is wrapped through LayoutListBinding.bind, and the rest are stored as found. The first
 * id that resolves to no view aborts binding with a NullPointerException carrying its resource
 * name, so a partly bound instance is never returned.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding for the view found under list_container, giving typed access through
     * LayoutListBinding rather than a raw View.
     */
    @NonNull
    public final LayoutListBinding listContainer;

    @NonNull
    public final LinearLayout noResultContainer;

    @NonNull
    public final Button suggestButton;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final RelativeLayout tabsNoResultContainer;

    @NonNull
    public final TextView tvNoResultTitle;

    @NonNull
    public final TextView tvSuggestionSubTitle;

    @NonNull
    public final TextView tvSuggestionTitle;

    /**
     * Typed as the project's SpanTextView, so the view under tvTabsNoResults must be that class or
     * a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SpanTextView tvTabsNoResults;

    @NonNull
    public final ImageView vi;

    private FragmentSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull LayoutListBinding listContainer, @NonNull LinearLayout noResultContainer,
            @NonNull Button suggestButton, @NonNull TabLayout tabs,
            @NonNull RelativeLayout tabsNoResultContainer, @NonNull TextView tvNoResultTitle,
            @NonNull TextView tvSuggestionSubTitle, @NonNull TextView tvSuggestionTitle,
            @NonNull SpanTextView tvTabsNoResults, @NonNull ImageView vi) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.noResultContainer = noResultContainer;
        this.suggestButton = suggestButton;
        this.tabs = tabs;
        this.tabsNoResultContainer = tabsNoResultContainer;
        this.tvNoResultTitle = tvNoResultTitle;
        this.tvSuggestionSubTitle = tvSuggestionSubTitle;
        this.tvSuggestionTitle = tvSuggestionTitle;
        this.tvTabsNoResults = tvTabsNoResults;
        this.vi = vi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView call below so that root is always the inflated
        // layout's own RelativeLayout, which is what bind casts.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id pointing at the missing
        // view, and all ten lookups share one error path below. Reordering the steps changes which
        // id is named when several are absent, not whether binding fails.
        missingId: {
            id = R.id.list_container;
            View listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            // The list container was checked for null first, so its absence is reported under
            // list_container. Only a found view is wrapped here.
            LayoutListBinding binding_listContainer = LayoutListBinding.bind(listContainer);

            id = R.id.noResultContainer;
            LinearLayout noResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (noResultContainer == null) {
                break missingId;
            }

            id = R.id.suggestButton;
            Button suggestButton = ViewBindings.findChildViewById(rootView, id);
            if (suggestButton == null) {
                break missingId;
            }

            id = R.id.tabs;
            // TabLayout comes from the Material Components library; the view with id tabs must be
            // of that type.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tabsNoResultContainer;
            RelativeLayout tabsNoResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabsNoResultContainer == null) {
                break missingId;
            }

            id = R.id.tvNoResultTitle;
            TextView tvNoResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultTitle == null) {
                break missingId;
            }

            id = R.id.tvSuggestionSubTitle;
            TextView tvSuggestionSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestionSubTitle == null) {
                break missingId;
            }

            id = R.id.tvSuggestionTitle;
            TextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSuggestionTitle == null) {
                break missingId;
            }

            id = R.id.tvTabsNoResults;
            SpanTextView tvTabsNoResults = ViewBindings.findChildViewById(rootView, id);
            if (tvTabsNoResults == null) {
                break missingId;
            }

            id = R.id.vi;
            ImageView vi = ViewBindings.findChildViewById(rootView, id);
            if (vi == null) {
                break missingId;
            }

            // All ten children have been found at this point. The constructor receives them in
            // field order, together with the root cast to RelativeLayout.
            return new FragmentSearchBinding((RelativeLayout) rootView, binding_listContainer,
                    noResultContainer, suggestButton, tabs, tabsNoResultContainer, tvNoResultTitle,
                    tvSuggestionSubTitle, tvSuggestionTitle, tvTabsNoResults, vi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
