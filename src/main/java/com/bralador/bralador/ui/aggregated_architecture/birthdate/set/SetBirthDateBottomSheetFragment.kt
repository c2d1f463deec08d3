/*
 * Shows a bottom sheet with a date picker for setting the user's birth date and passes the chosen
 * date to its view model. onCreate applies the rounded sheet style, onCreateView inflates the
 * layout and binds it only after five required views are found, and onViewCreated wires the set
 * button and observes the view model. The view model's own view state drives the progress bar, any
 * navigation event dismisses the sheet, and error messages appear as toasts. The binding is
 * assigned only in onCreateView, so onViewCreated relies on that step having succeeded.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.ui.views.BraladorProgressBar
import com.bralador.bralador.databinding.SetBirthdayDialogLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import errors.Failures
import viewutil.setOnClickAction
import androidx.viewbinding.ViewBindings

class SetBirthDateBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Lazy Koin delegate typed as the interface; the first read, in onViewCreated, creates the
     * implementation.
     */
    val viewModel: SetBirthDateBottomSheetViewModel by viewModel<SetBirthDateBottomSheetViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because the dialog style must be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView binds it.
     */
    lateinit var binding: SetBirthdayDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.set_birthday_dialog_layout, container, false)
        // viewId always holds the ID currently being checked, so the failure message names the first
        // missing view. The order is data layout, date picker, progress bar, set button, title.
        var viewId = R.id.sbdDataLayout
        // Unlike the delete sheet, no root layout is checked here; the lookups start at the data
        // layout.
        val linearLayout = ViewBindings.findChildViewById(v, viewId) as LinearLayout?
        if (linearLayout != null) {
            viewId = R.id.sbdDatePicker
            val datePicker = ViewBindings.findChildViewById(v, viewId) as DatePicker?
            if (datePicker != null) {
                viewId = R.id.sbdProgressBar
                val braladorProgressBar = ViewBindings.findChildViewById(v, viewId) as BraladorProgressBar?
                if (braladorProgressBar != null) {
                    viewId = R.id.sbdSetDateBtn
                    val textView = ViewBindings.findChildViewById(v, viewId) as TextView?
                    if (textView != null) {
                        viewId = R.id.sbdTitle
                        if ((ViewBindings.findChildViewById(v, viewId) as TextView?) != null) {
                            // The cast requires the inflated root to be a FrameLayout and throws
                            // ClassCastException otherwise.
                            val root = v as FrameLayout
                            binding = SetBirthdayDialogLayoutBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; if, say, the set button is missing, viewId is
        // sbdSetDateBtn and the message names it.
        Failures.raise("Missing required view with ID: ${v.resources.getResourceName(viewId)}")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sbdSetDateBtn.setOnClickAction {
            // The picker is read when the button is clicked, so the date sent is whatever is shown
            // then; choosing 5 March 2001 gives month 2 from the picker and sends 5, 3, 2001.
            val picker = binding.sbdDatePicker
            // DatePicker months are zero-based; the view model takes months 1-12.
            viewModel.onSaveDateClicked(picker.dayOfMonth, picker.month + 1, picker.year)
        }

        viewModel.apply {
            // This sheet observes its own ViewState type rather than the shared LayoutState; only
            // Loading shows the bar, and INVISIBLE keeps its space so the sheet keeps its height.
            viewState.observe(viewLifecycleOwner) { state ->
                val isLoading = state is SetBirthDateBottomSheetViewModel.ViewState.Loading
                (binding.sbdProgressBar as View).visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            }
            // The value is ignored; any navigation event closes the sheet.
            navigation.observe(viewLifecycleOwner) { dismiss() }
            // Errors are shown as short toasts and leave the sheet open.
            errorToast.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
