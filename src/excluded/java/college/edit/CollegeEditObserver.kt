/*
 * Routes each value from the college edit dialog's streams by the caseId fixed at construction.
 * Case 0 toggles the progress bar against the content layout, case 1 toasts and dismisses, case 2
 * shows the college name, and any other id handles a CollegeEditEffect. Each branch casts the
 * untyped value, so the caseId must match the stream's value type.
 */
package college.edit

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.chat7.IdleState
import app.chat7.UiState2
import util.IntentHelper
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.ui.views.BraladorProgressBar
import reporting.ErrorReporter

// One observer type for several of the dialog's streams; caseId selects which one it handles.
class CollegeEditObserver(
    val fragment: CollegeEditConfirmationDialogFragment,
    val caseId: Int,
) : Observer<Any?> {
    /**
     * A mismatched type throws ClassCastException, and because cases 0 and 2 cast to non-null
     * types, a null value there throws as well.
     */
    override fun onChanged(o: Any?) {
        when (caseId) {
            0 -> {
                val uiState = o as UiState2
                when (uiState) {
                    // Only IdleState shows the progress bar and hides the layout; every other
                    // state does the reverse.
                    IdleState -> {
                        (fragment.binding.e as BraladorProgressBar).visibility = View.VISIBLE
                        (fragment.binding.b as LinearLayout).visibility = View.GONE
                    }
                    else -> {
                        (fragment.binding.e as BraladorProgressBar).visibility = View.GONE
                        (fragment.binding.b as LinearLayout).visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                // The message is never shown; any error, including null, gets the same generic
                // toast.
                val error = o as String?
                IntentHelper.showToast(R.string.something_went_wrong, fragment.requireContext())
                fragment.dismissAllowingStateLoss()
            }
            2 -> {
                val college = o as UserCollegeInfo
                (fragment.binding.f as TextView).text = college.name
            }
            else -> {
                val effect = o as CollegeEditEffect?
                when {
                    // DismissCollegeEdit is matched by equality and OpenCollegeSelection by type;
                    // null or any other effect is reported.
                    effect == DismissCollegeEdit -> {
                        fragment.dismissAllowingStateLoss()
                    }
                    effect is OpenCollegeSelection -> {
                        val intent =
                            Intent(fragment.requireActivity(), CollegeSelectionActivity::class.java)
                        fragment.startActivity(intent)
                        // Dismissal comes after startActivity, so the dialog closes once the
                        // selection screen has been launched.
                        fragment.dismissAllowingStateLoss()
                    }
                    else -> ErrorReporter.reportError()
                }
            }
        }
    }
}
