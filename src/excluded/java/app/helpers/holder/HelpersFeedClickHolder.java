/*
 * View holder built on a ComponentHolder, whose secondary view, cast to ConstraintLayout, becomes
 * the item view. It keeps the click callback and attaches an ActionClickListener with tag 18 to
 * the whole row when it is constructed.
 */
package app.helpers.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.countryselect.ActionClickListener;
import ms.DispatchLambda;
import app.theme2.PlainViewHolder;
import app.ui.holder.ComponentHolder;
import community2.CommunityTabModel;

import kotlin.jvm.functions.Function1;

public final class HelpersFeedClickHolder extends PlainViewHolder {

    public final ComponentHolder binding;
    public final Function1 onItemClick;
    public CommunityTabModel viewModel;

    public HelpersFeedClickHolder(ComponentHolder holder, DispatchLambda onItemClick) {
        super((ConstraintLayout) holder.secondary);

        this.binding = holder;
        this.onItemClick = onItemClick;

        itemView.setOnClickListener(new ActionClickListener(this, 18));
    }
}
