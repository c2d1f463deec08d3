/*
 * Shows poll items in a RecyclerView and tracks which positions are waiting on a click's result.
 * Clicking a row records its position, shows that row's progress bar and passes a SurveyDto to the
 * optional listener. The caller must then call loadingFinished for that position to hide the bar
 * and accept clicks on that row again.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.recommendation.dto.SurveyDto
import com.bralador.bralador.utils.inflate

class RecommendationRecyclerAdapter(
    val onClickListener: ((SurveyDto) -> Unit)?
) : RecyclerView.Adapter<RecommendationRecyclerAdapter.SurveyAdapterItemHolder>()  {

    /**
     * Only the size is read, so this single entry yields exactly one row.
     */
    private var data : MutableList<Int> = mutableListOf(1)
    /**
     * Positions that were clicked and have not yet been passed to loadingFinished.
     */
    private var btLoadingState = mutableListOf<Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SurveyAdapterItemHolder {
        val binding  = parent.inflate(R.layout.item_recycler_poll)
        return SurveyAdapterItemHolder(binding)
    }

    override fun onBindViewHolder(holder: SurveyAdapterItemHolder, position: Int) {
        holder.bind(holder, position)
    }

    override fun getItemCount(): Int = data.size

    fun loadingFinished(position : Int){
        // Positions that are not loading are ignored, so no rebind happens for them.
        if (btLoadingState.contains(position)){
            btLoadingState.remove(position)
            notifyItemChanged(position)
        }
    }

    inner class SurveyAdapterItemHolder(view: View): RecyclerView.ViewHolder(view)  {

        private val pbBar: ProgressBar = view.findViewById(R.id.pb_survey)
        private val viewGroup: ViewGroup  = view.findViewById(R.id.cl_container)
        fun bind(holder: SurveyAdapterItemHolder, position: Int){
            // Views are recycled, so each bind re-applies the loading state for this position.
            if (btLoadingState.contains(position))
                setLoadingState(true,holder)
            else
                setLoadingState(false,holder)

            holder.viewGroup.setOnClickListener{
                // Blocks repeat clicks, so the listener fires once per loading cycle.
                if (btLoadingState.contains(position))
                    return@setOnClickListener
                btLoadingState.add(position)
                setLoadingState(true,holder)
                notifyItemChanged(position)

                // The DTO carries the row position and the clicked container view's id.
                onClickListener?.invoke(SurveyDto(position,it.id))
            }

        }

        private fun setLoadingState(isLoading : Boolean, holder: SurveyAdapterItemHolder){
            if (isLoading){
                holder.pbBar.visibility = View.VISIBLE
            }else{
                holder.pbBar.visibility = View.GONE

            }

        }

    }

}
