/*
 * Holds a suggestion row's icon and span-capable title; the adapter assigns both after
 * construction.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;
import android.widget.ImageView;

import app.theme2.BaseViewHolder;

import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class SearchAutoCompleteViewHolder extends BaseViewHolder
{

    public ImageView iconView;
    public SpanTextView titleView;

    public SearchAutoCompleteViewHolder(View view)
    {
        super(view);
    }
}
