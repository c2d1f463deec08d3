/*
 * Routes the fragment's LiveData emissions to UI updates, with caseId choosing how the untyped
 * value is cast and applied. Case 0 shows one of binding.d, c and b for the UI state, case 1 hands
 * a list to the adapter's differ, and case 2 sets binding.f's text. Any other id treats the value
 * as a FragmentEvent that either dismisses the fragment or opens an info dialog. Case 0 and the
 * default cast without a null check, so a null value there throws.
 */
package app.suggestions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.chat7.ErrorResult
import app.chat7.IdleState
import app.chat7.ReadyState
import app.chat7.UiState2
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SocialUserInfoDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment
import com.bralador.bralador.ui.views.BraladorProgressBar

class SuggestionsObserver(
    private val fragment: SuggestedConnectionsFullScreenFragment,
    private val caseId: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                // ReadyState and IdleState are matched by equality as single objects, while
                // ErrorResult is matched by type, so any error instance shows binding.b.
                when (t as UiState2) {
                    ReadyState -> {
                        (fragment.binding.d as RecyclerView).visibility = View.VISIBLE
                        (fragment.binding.c as BraladorProgressBar).visibility = View.GONE
                        (fragment.binding.b as TextView).visibility = View.GONE
                    }

                    IdleState -> {
                        (fragment.binding.d as RecyclerView).visibility = View.GONE
                        (fragment.binding.c as BraladorProgressBar).visibility = View.VISIBLE
                        (fragment.binding.b as TextView).visibility = View.GONE
                    }

                    is ErrorResult -> {
                        (fragment.binding.d as RecyclerView).visibility = View.GONE
                        (fragment.binding.c as BraladorProgressBar).visibility = View.GONE
                        (fragment.binding.b as TextView).visibility = View.VISIBLE
                    }
                }
            }

            1 -> with(fragment.adapter) {
                // The cast checks only that t is a List, and element types are not verified here.
                differ.b(t as List<SuggestionItem2>)
            }

            // Casting to String? lets a null value clear the text.
            2 -> (fragment.binding.f as TextView).text = t as String?

            else -> {
                val fragmentEvent = t as FragmentEvent
                when {
                    // dismissAllowingStateLoss lets the dismissal go ahead even after the
                    // fragment's state has been saved.
                    fragmentEvent == HideInfo.INSTANCE -> fragment.dismissAllowingStateLoss()

                    fragmentEvent is ShowInfo -> with(fragmentEvent) {
                        val socialUserInfoDialogFragment = SocialUserInfoDialogFragment()
                        // The info is stored as a Parcelable in the arguments Bundle, so it
                        // survives the dialog being recreated.
                        socialUserInfoDialogFragment.arguments = Bundle()
                            .apply { putParcelable("su_info_key", socialUserInfo) }
                        // Showing it through childFragmentManager ties the dialog to this
                        // fragment's lifecycle.
                        socialUserInfoDialogFragment.show(
                            fragment.childFragmentManager,
                            "CollegeEditConfirmationDialogFragment"
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
