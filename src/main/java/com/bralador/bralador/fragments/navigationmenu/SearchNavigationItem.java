/*
 * Lists the five search tabs, each with a label resource, a position and an analytics name, and
 * each sending the query to its own SearchManager method. Selection is a mutable flag on the
 * shared enum constants, so one selection holds for the whole process. setSelected(true) clears
 * every tab before marking one, and lineVisibility and getTint read that flag for display.
 * fromName turns a stored constant name back into a tab and falls back to TOP.
 */
package com.bralador.bralador.fragments.navigationmenu;

import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.search.SearchManager;

public enum SearchNavigationItem {
    TOP(R.string.top, 0, "top") {
        @Override
        public void search(SearchManager searchManager, String searchedString) {
            searchManager.search(searchedString);
        }
    },
    CONVERSATIONS(R.string.conversations, 1, "conversations") {
        @Override
        public void search(SearchManager searchManager, String searchedString) {
            searchManager.personalChatRoom(searchedString);
        }
    },
    GROUPS(R.string.groups, 2, "groups") {
        @Override
        public void search(SearchManager searchManager, String searchedString) {
            searchManager.groupChatRoom(searchedString);
        }
    },
    PEOPLE(R.string.people, 3, "people") {
        @Override
        public void search(SearchManager searchManager, String searchedString) {
            searchManager.user(searchedString);
        }
    },
    MESSAGES(R.string.messages, 4, "messages") {
        @Override
        public void search(SearchManager searchManager, String searchedString) {
            searchManager.chatMessage(searchedString);
        }
    };

    /**
     * The tabIndex values follow declaration order, from 0 for TOP to 4 for MESSAGES.
     */
    SearchNavigationItem(int tabName, int tabIndex, String analyticsName) {
        this.tabName = tabName;
        this.tabIndex = tabIndex;
        this.analyticsName = analyticsName;
    }

    public abstract void search(SearchManager searchManager, String searchedString);

    /**
     * Selecting one tab deselects all the others; passing false clears only this tab, which can
     * leave no tab selected.
     */
    public void setSelected(boolean selected) {
        if (selected) {
            for (SearchNavigationItem searchNavigationItem : SearchNavigationItem.values()) {
                searchNavigationItem.selected = false;
            }
        }
        this.selected = selected;
    }

    /**
     * Matches the constant name exactly and case-sensitively, so "GROUPS" gives GROUPS, while
     * "groups" or null gives TOP.
     */
    public static SearchNavigationItem fromName(String name) {
        for (SearchNavigationItem searchNavigationItem : SearchNavigationItem.values()) {
            if (searchNavigationItem.name().equals(name)) {
                return searchNavigationItem;
            }
        }
        return TOP;
    }

    int tabName;
    private final String analyticsName;
    int tabIndex;
    boolean selected;

    public int lineVisibility() {
        // INVISIBLE keeps the underline's space, unlike GONE, so tab labels do not shift when the
        // selection changes.
        return selected ? View.VISIBLE : View.INVISIBLE;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getTint() {
        return selected ? R.color.menu_state_active : R.color.menu_state_inactive;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }
}
