package app.callbacks4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bralador.bralador.activities.GoalsActivity

// Highlights the app bar once the list is scrolled away from its top.
class GoalsScrollListener(
    val activity: GoalsActivity,
    val recyclerView: RecyclerView,
) : View.OnScrollChangeListener {
    /**
     * canScrollVertically(-1) is false only at the very top of the list, so the app bar stays
     * selected while any content lies above.
     */
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        (activity.binding.agAppBarLayout).isSelected = recyclerView.canScrollVertically(-1)
    }
}
