/*
 * Holder for the sessions list's header row; it keeps the onHeaderClick callback that
 * SessionsAdapter passes in at creation.
 */
package app.communities.list;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class HeaderViewHolder extends BaseViewHolder {
    public final Function0 onHeaderClick;

    public HeaderViewHolder(View view, Function0 function0) {
        super(view);
        view.getClass();
        this.onHeaderClick = function0;
    }
}
