/*
 * Callback that receives the adapter position of a tapped reactions item.
 */
package com.bralador.bralador.fragments.reactiones;

public interface ReactionsClickListener {
    void onReactionsClicked(int adapterPosition);
}
