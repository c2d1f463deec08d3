/*
 * Handles tab selection, with kind choosing the target's type. Kind 0 treats the target as a
 * SearchFragment: it runs the fragment's current query in the section named by the tab label,
 * stores that label as the displayed query and logs the section's analytics name. Any other kind
 * treats the target as a ViewPager and moves to the tab's position.
 */
package com.bralador.bralador.fragments.search;

import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsManager;
import analytics.EventSink;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuSection;
import kotlin.Lazy;
import tabs.Tab;
import tabs.TabSelectedListener;

public final class PageChangeHandler implements TabSelectedListener
  {

    public final int kind;
    public final Object target;

    public PageChangeHandler(Object obj, int i)
    {
        kind = i;
        target = obj;
    }

    @Override
    public final void onTabSelected(Tab tab)
    {
        switch(kind)
        {
        default:
            ((ViewPager)target).setCurrentItem(tab.position);
            break;

        case 0:
            NavigationMenuSection section = NavigationMenuSection.fromName(tab.text.toString());
            SearchFragment fragment = (SearchFragment)target;
            section.search(fragment.searchService, fragment.query);
            fragment.displayQuery = tab.text.toString();
            EventSink eventSink = (EventSink)((kotlin.Lazy)fragment.chatRoomsRepository).getValue();
            ((AnalyticsManager)eventSink).logSearchResultSelected(section.getAnalyticsName());
            break;
        }
    }
}
