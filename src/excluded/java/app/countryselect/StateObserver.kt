/*
 * Applies each observed value to a SelectStateFragment, chosen by kind. Kind 0 submits a list to
 * the states adapter, 1 sets the toolbar title, 2 handles a finish event, 3 toggles the loader,
 * and any other kind shows a generic error toast. Each instance must observe values of the type
 * its kind casts to, or onChanged throws a ClassCastException.
 */
package app.countryselect

import android.view.View
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import errors.ErrorReporter
import toasts.ToastHelper
import viewmodels.LoadingScreenState
import viewmodels.ScreenState

class StateObserver(
    val fragment: SelectStateFragment,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    val it = o as List<*>
                    statesAdapter.listDiffer.submit(it)
                }

                1 -> {
                    val it = o as String
                    binding!!.toolbarLayout.toolbar.title = it
                }

                2 -> {
                    // Any SelectStateEvent other than Finish is reported as unexpected instead of
                    // being ignored.
                    if (o as SelectStateEvent == SelectStateEvent.Finish) {
                        requireActivity().finish()
                    } else {
                        ErrorReporter.reportUnexpected()
                    }
                }

                3 -> {
                    // Only LoadingScreenState shows the loader; any other ScreenState hides it.
                    val show = o as ScreenState == LoadingScreenState
                    when (show) {
                        true -> binding!!.loader.visibility = View.VISIBLE
                        false -> binding!!.loader.visibility = View.GONE
                    }
                }

                else -> {
                    ToastHelper.show(R.string.something_went_wrong, requireContext())
                }
            }
        }
    }
}
