/*
 * Shows a bottom sheet that asks to delete the stored birth date and hands the request to its view
 * model. onCreate sets the rounded sheet style, onCreateView inflates the layout and binds it only
 * once five required views are found, and onViewCreated wires the delete button and observes three
 * view model streams. Layout state toggles the progress bar, any navigation event closes the
 * sheet, and error messages appear as short toasts. The binding is set only in onCreateView, so
 * onViewCreated depends on that lookup having succeeded.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bralador.bralador.databinding.DeleteBirthdayDialogLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.ui.views.BraladorProgressBar
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import errors.Failures
import viewutil.setOnClickAction
import androidx.viewbinding.ViewBindings

class DeleteBirthDateBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Koin builds the implementation class, but the field is typed as the interface; the delegate
     * is lazy, so the view model is first created in onViewCreated.
     */
    val viewModel: DeleteBirthDateBottomSheetViewModel by viewModel<DeleteBirthDateBottomSheetViewModelImpl>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in a view callback.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeleteBirthdayDialogLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(R.layout.delete_birthday_dialog_layout, container, false)
        // viewId always holds the ID currently being checked, so the failure message names the first
        // missing view. The order is root layout, data layout, delete button, progress bar, title.
        var viewId = R.id.bottomSheetConstraintRootLayout
        if ((ViewBindings.findChildViewById(v, viewId) as FrameLayout?) != null) {
            viewId = R.id.dbdDataLayout
            val linearLayout = ViewBindings.findChildViewById(v, viewId) as LinearLayout?
            if (linearLayout != null) {
                viewId = R.id.dbdDeleteLocationBtn
                val textView = ViewBindings.findChildViewById(v, viewId) as TextView?
                if (textView != null) {
                    viewId = R.id.dbdProgressBar
                    val braladorProgressBar = ViewBindings.findChildViewById(v, viewId) as BraladorProgressBar?
                    if (braladorProgressBar != null) {
                        viewId = R.id.dbdTitle
                        if ((ViewBindings.findChildViewById(v, viewId) as TextView?) != null) {
                            // The cast assumes the inflated root is a FrameLayout and throws
                            // ClassCastException if it is not.
                            val root = v as FrameLayout
                            binding = DeleteBirthdayDialogLayoutBinding.bind(root)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the progress bar is absent,
        // viewId is dbdProgressBar and the message names it.
        Failures.raise("Missing required view with ID: ${v.resources.getResourceName(viewId)}")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click carries no data, since deleting needs no input from the sheet.
        binding.dbdDeleteLocationBtn.setOnClickAction { viewModel.onDeleteDateClick() }

        viewModel.apply {
            // Only Loading shows the bar; every other state hides it with INVISIBLE, which keeps
            // its space so the sheet does not change height.
            layoutState.observe(viewLifecycleOwner) { state ->
                val isLoading = state is BaseViewModel.LayoutState.Loading
                (binding.dbdProgressBar as View).visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            }
            // The emitted value is ignored, so any navigation event closes the sheet.
            navigation.observe(viewLifecycleOwner) { dismiss() }
            // Each error message is shown as a short toast while the sheet stays open.
            errorToast.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
