/*
 * When the search action view collapses, this hides the soft keyboard, clears the fragment's
 * toggle flag and saved query, then finishes the hosting activity. Expanding is always allowed.
 */
package com.bralador.bralador.fragments.search;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.common.ToggleFlag;
import kotlin.Lazy;

public final class SearchCollapseListener
    implements android.view.MenuItem.OnActionExpandListener
{

    public final MainSearchFragment fragment;

    public SearchCollapseListener(MainSearchFragment mainsearchfragment)
    {
        fragment = mainsearchfragment;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuitem)
    {
        MainSearchFragment searchFragment = fragment;
        // The lazy is resolved before the view check, so it is created even when the fragment has
        // no view.
        ToggleFlag toggleflag = (ToggleFlag)((kotlin.Lazy)searchFragment.secondLazy).getValue();
        View view = searchFragment.getView();
        if(view != null)
        {
            ((InputMethodManager)view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            // The flag is cleared only when a view exists to hide the keyboard from.
            toggleflag.enabled = false;
        }
        fragment.savedQuery = null;
        Activity activity = fragment.getActivity();
        if(activity != null)
        {
            activity.finish();
        }
        // Returning true lets the collapse go ahead.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuitem)
    {
        return true;
    }
}
