package com.bralador.bralador.ui.zipcode

import app.text.ZipCodeDialogBinding

import app.coroutines.StoreOwnerHolder

import app.community.ui.ViewModelResolver

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.bralador.bralador.R

import dialogs.DialogShowListener

import app.auth.flow.SwitchingCallback

import app.zipcode.ui.ZipCodeDisplayOptions
import app.zipcode.ui.SurveyViewModelImpl
import app.zipcode.ui.ZipCodeObserver

import app.text2.InputTextWatcher

import text.ZipCodeFocusHelper

import app.util2.AppUtils

import errors.Errors
import views.ViewFinder

class ZipCodeDialogFragment : BottomSheetDialogFragment() {
	lateinit var binding: ZipCodeDialogBinding
	/**
	 * No locking: first access must happen on one thread, here the main thread.
	 */
	val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(16, this, StoreOwnerHolder(this, 13)))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Must run before onCreateDialog, which builds the dialog with the theme set here.
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		dialog.setOnShowListener(DialogShowListener(1))
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.zip_code_dialog_layout, container, false)
		// Binds the child views by hand; reports the first one that is missing.
		var viewId = R.id.zcdNumericSaveBtn
		val saveButton = ViewFinder.findChildViewById(view, R.id.zcdNumericSaveBtn) as AppCompatButton?
		if (saveButton != null) {
			viewId = R.id.zcdfNumericEditText
			val editText = ViewFinder.findChildViewById(view, R.id.zcdfNumericEditText) as TextInputEditText?
			if (editText != null) {
				viewId = R.id.zcdfSubTitle
				val subTitle = ViewFinder.findChildViewById(view, R.id.zcdfSubTitle) as TextView?
				if (subTitle != null) {
					viewId = R.id.zcdfTitle
					val title = ViewFinder.findChildViewById(view, R.id.zcdfTitle) as TextView?
					if (title != null) {
						binding = ZipCodeDialogBinding(view as FrameLayout, saveButton, editText, subTitle, title, 20)

						// The dialog already exists here because onCreateDialog runs before
						// onCreateView. The keyboard is kept shown and the window resizes, so the
						// save button stays above it.
						dialog?.window?.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						)
						// The root must be a FrameLayout, as the binding above already requires.
						return binding.root as FrameLayout
					}
				}
			}
		}
		Errors.raise("Missing required view with ID: " + view.resources.getResourceName(viewId))
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The caller must pass display options under this key; without them the non-null assertion
		// throws NullPointerException.
		val displayOptions =
			arguments?.getParcelable<ZipCodeDisplayOptions>("zip_code_display_options")!!

		// The resolved view model must be a SurveyViewModelImpl, or this cast throws
		// ClassCastException.
		val value = viewModel as SurveyViewModelImpl
		value.errorEvents.observe(viewLifecycleOwner, ZipCodeObserver(this, 0))
		value.answerState.observe(this, ZipCodeObserver(this, 2))
		value.stateLiveData.observe(this, ZipCodeObserver(this, 1))

		(binding.zcdfTitle as TextView).text = displayOptions.title
		(binding.zcdfSubTitle as TextView).text = displayOptions.subtitle

		(binding.zcdfNumericEditText as TextInputEditText).addTextChangedListener(InputTextWatcher(this, 1))
		(binding.zcdfNumericEditText as TextInputEditText).requestFocus()

		AppUtils.setOnClickAction(binding.zcdNumericSaveBtn as AppCompatButton, SwitchingCallback(this, 12))
		// Attached after the click action is set on the save button.
		ZipCodeFocusHelper.attach(this, binding.zcdNumericSaveBtn as AppCompatButton)
	}
}
