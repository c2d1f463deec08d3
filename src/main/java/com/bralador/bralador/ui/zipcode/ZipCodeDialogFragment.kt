/*
 * Shows a non-cancelable bottom sheet that asks for a zip code, with title and subtitle taken from
 * the ZipCodeDisplayOptions passed to newInstance. Each text change goes to the view model. The
 * view model drives the save button's enabled state, the error toasts and the Exit action that
 * dismisses the sheet. The sheet opens expanded with the keyboard requested and the field focused,
 * and save hands the current text to the view model.
 */
package com.bralador.bralador.ui.zipcode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.widget.doAfterTextChanged

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ZipCodeDialogLayoutBinding
import com.bralador.bralador.utils.setSafeOnClickListener

import app.zipcode.ui.ZipCodeDisplayOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

class ZipCodeDialogFragment : BottomSheetDialogFragment() {
	lateinit var binding: ZipCodeDialogLayoutBinding
	val viewModel: ZipCodeViewModel by viewModel<ZipCodeViewModelImpl>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The style has to be set before onCreateDialog builds the dialog, which is why it is set
		// in onCreate.
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		// On show, the sheet opens fully expanded.
		dialog.setOnShowListener { shownDialog ->
			(shownDialog as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
				// design_bottom_sheet is the sheet container inside BottomSheetDialog. Forcing
				// STATE_EXPANDED skips the collapsed peek state.
				BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
			}
		}
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ZipCodeDialogLayoutBinding.inflate(inflater, container, false)

		// ADJUST_RESIZE shrinks the window for the keyboard, and ALWAYS_VISIBLE shows the keyboard
		// when the window gains focus. The dialog already exists here because onCreateDialog runs
		// before onCreateView.
		dialog?.window?.setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
		)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The options are required; a fragment not built through newInstance throws here.
		val displayOptions =
			arguments?.getParcelable<ZipCodeDisplayOptions>("zip_code_display_options")!!

		viewModel.errorToast.observe(viewLifecycleOwner) { message ->
			message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
		}
		viewModel.btnStateLiveData.observe(viewLifecycleOwner) { state ->
			binding.zcdNumericSaveBtn.isEnabled = state == ZipCodeViewModel.BtnState.Normal
		}
		viewModel.navigation.observe(viewLifecycleOwner) {
			// dismissAllowingStateLoss still works after the state has been saved, where dismiss
			// would throw.
			if (it == ZipCodeViewModel.NavigationAction.Exit) dismissAllowingStateLoss()
		}

		binding.zcdfTitle.text = displayOptions.title
		binding.zcdfSubTitle.text = displayOptions.subtitle

		// A null Editable is sent as an empty string.
		binding.zcdfNumericEditText.doAfterTextChanged { viewModel.afterNumericTextChanged(it?.toString().orEmpty()) }
		binding.zcdfNumericEditText.requestFocus()

		binding.zcdNumericSaveBtn.setSafeOnClickListener {
			viewModel.onZipCodeSaved(binding.zcdfNumericEditText.text?.toString().orEmpty())
		}
	}

	companion object {
		fun newInstance(options: ZipCodeDisplayOptions) = ZipCodeDialogFragment().apply {
			// With isCancelable false, back presses and outside taps do not close the sheet, which
			// leaves the view model's Exit action to dismiss it.
			isCancelable = false
			arguments = Bundle().apply { putParcelable("zip_code_display_options", options) }
		}
	}
}
