/*
 * One observer class serves two streams, and the kind chosen at construction decides which. Kind 0
 * takes each value as a string and shows it as the action bar title. Any other kind takes the
 * value as a load state: an error shows the error view in place of the list, while loaded messages
 * show the list and pass their items to the adapter's differ.
 */
package app.callbacks4

import androidx.lifecycle.Observer
import adapters.FeedbacksListAdapter
import android.view.View
import app.chat7.ChatMessagesLoaded
import app.chat7.ErrorState2
import app.chat7.StateBase
import com.bralador.bralador.activities.FeedbacksActivity

class FeedbacksObserver(
    private val activity: FeedbacksActivity,
    private val kind: Int
): Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a String makes this cast throw.
                result as String
                val activity = activity
                val title = result
                activity.supportActionBar?.setTitle(title)
            }
            else -> {
                result as StateBase
                // States other than these two leave both views as they are.
                when(result) {
                    is ErrorState2 -> {
                        activity.binding.recyclerView.visibility = View.GONE
                        activity.binding.errorView.visibility = View.VISIBLE
                    }
                    is ChatMessagesLoaded -> {
                        // The list is made visible before its items are submitted.
                        activity.binding.recyclerView.visibility = View.VISIBLE
                        activity.binding.errorView.visibility = View.GONE
                        (activity.adapter.value as FeedbacksListAdapter).differ.submitList(
                            result.items
                        )
                    }
                }
            }
        }
    }
}
