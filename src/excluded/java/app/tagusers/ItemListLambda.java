/*
 * Registers one block of list rows on a g0.g_2 scope, one row per element of items. Kind 0
 * supplies a per-item key built from DispatchFunction1 kind 1 and draws rows with
 * ItemContentLambda. Any other kind passes no key and draws rows with JaldaZaListContent.
 */
package app.tagusers;

import app.midezo.progress.ListItemGetter;
import jaldaza.JaldaZaListContent;

import b1.w0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListLambda implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 onItemClick;

    public ItemListLambda(List items, Function1 onItemClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object arg) {
        g0.g_2 scope = (g0.g_2) arg;
        switch (this.kind) {
            case 0: {
                // Kind 1 of DispatchFunction1 casts each element to FilterItem and returns its
                // kind field, so items must hold FilterItem here.
                DispatchFunction1 keyOf = new DispatchFunction1(1);
                List items = this.items;
                int size = items.size();
                w0_2 key = new w0_2(1, keyOf, items);
                ListItemGetter contentType = new ListItemGetter(1, items);
                ItemContentLambda content = new ItemContentLambda(items, this.onItemClick);
                // The size is read once when invoke runs, so the row count is fixed at that
                // moment.
                scope.c(size, key, contentType, new j1.e_2(content, true, 802480018));
                return Unit.a;
            }
            default: {
                List items = this.items;
                int size = items.size();
                ListItemGetter contentType = new ListItemGetter(4, items);
                JaldaZaListContent content = new JaldaZaListContent(items, this.onItemClick, items);
                // Passing null as the key leaves these rows without a key supplied from here.
                scope.c(size, null, contentType, new j1.e_2(content, true, 2039820996));
                return Unit.a;
            }
        }
    }
}
