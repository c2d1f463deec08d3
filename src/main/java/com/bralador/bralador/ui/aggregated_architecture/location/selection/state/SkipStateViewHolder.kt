/*
 * Holds the skip-state row; StatesAdapter binds no data to it.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection.state

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SkipStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
