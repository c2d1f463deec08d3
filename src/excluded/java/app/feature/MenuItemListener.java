/*
 * Menu item listener with two modes chosen by i. Mode 0 consumes a click on the item whose id
 * matches the current destination read from the holder. Every other click, in either mode, is
 * passed to a.a_2.o with the holder, and its result is returned.
 */
package app.feature;

import android.view.MenuItem;

import ie.o_2;

import v7.w_2;
import v7.z_2;

public final class MenuItemListener implements o_2 {

    public final int i;
    public final z_2 interceptor;

    public MenuItemListener(z_2 menuHolder, int i) {
        this.i = i;
        this.interceptor = menuHolder;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        int i;

        i = this.i;
        switch (i) {
            case 0:
                menuItem.getClass();
                // May be null; then no item counts as current and the click is delegated.
                w_2 destination = this.interceptor.b.f();
                i = 0;
                // Selecting the item that is already current is consumed without navigating.
                if (destination != null && menuItem.getItemId() == destination.b.a) {
                    i = 1;
                }
                if (i != 0) {
                    break;
                }
                return a.a_2.o(menuItem, this.interceptor);
            default:
                menuItem.getClass();
                return a.a_2.o(menuItem, this.interceptor);
        }
        return true;
    }
}
