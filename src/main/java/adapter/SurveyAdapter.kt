package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.network.response.SurveyItem

/**
 * The wellness profile's survey items. The fragment replaces [items] in place and marks the tapped
 * item selected while its survey loads; a selected row shows its progress bar. A tap hands the row's
 * position to [onItemClick].
 */
class SurveyAdapter(private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<SurveyAdapter.ViewHolder>() {

    @JvmField
    val items: MutableList<SurveyItem> = ArrayList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progress: View = view.findViewById(R.id.isProgressBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_survey, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.progress.visibility = if (items[position].selected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
