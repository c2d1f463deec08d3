package com.bralador.bralador.ui.preregistration.accesscode

import accessbinding.FragmentAccessCodeBottomSheetBinding
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.e_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.bralador.AccessCode
import com.bralador.bralador.ui.views.OnBoardingErrorView
import dialogs.FloatingBottomSheetDialog
import drawables.setStrokeColor
import failures.Failures
import formatting.TextFormatter
import kotlinx.coroutines.launch
import listeners.AccessCodeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewlookup.ViewLookup

/**
 * Bottom sheet that asks for an access code and submits it through the activity-scoped view model.
 */
class AccessCodeBottomSheetFragment : BottomSheetDialogFragment() {

    var listener: AccessCodeListener? = null

    var accessCode: AccessCode? = null
    /**
     * Holds the field text after each edit. It stays null until the first edit.
     */
    var enteredCode: String? = null

    private val viewModel: AccessCodeViewModel by viewModel(ownerProducer = { requireActivity() })

    lateinit var binding: FragmentAccessCodeBottomSheetBinding

    /**
     * Set once an error is shown, so repeated error states do not re-apply it. Cleared when
     * loading starts.
     */
    var hasError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog reads this.theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FloatingBottomSheetDialog(requireContext(), this.theme, 1).apply {
            setOnShowListener { }
            // Tapping outside does not close the sheet.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_access_code_bottom_sheet, container, false)
        // Barrier and guidelines are only checked for presence and are not bound.
        var missingId = R.id.barrier
        if (ViewLookup.findChildView(view, R.id.barrier) as Barrier? != null) {
            missingId = R.id.bt_continue
            val btContinue = ViewLookup.findChildView(view, R.id.bt_continue) as AppCompatButton?
            if (btContinue != null) {
                missingId = R.id.et_access_code
                val etAccessCode = ViewLookup.findChildView(view, R.id.et_access_code) as TextInputEditText?
                if (etAccessCode != null) {
                    missingId = R.id.fac_error_view
                    val facErrorView = ViewLookup.findChildView(view, R.id.fac_error_view) as OnBoardingErrorView?
                    if (facErrorView != null) {
                        missingId = R.id.guideline_end
                        if (ViewLookup.findChildView(view, R.id.guideline_end) as Guideline? != null) {
                            missingId = R.id.guideline_start
                            if (ViewLookup.findChildView(view, R.id.guideline_start) as Guideline? != null) {
                                missingId = R.id.tv_access_code_error
                                val tvAccessCodeError = ViewLookup.findChildView(view, R.id.tv_access_code_error) as TextView?
                                if (tvAccessCodeError != null) {
                                    missingId = R.id.tv_no_code
                                    val tvNoCode = ViewLookup.findChildView(view, R.id.tv_no_code) as TextView?
                                    if (tvNoCode != null) {
                                        missingId = R.id.tv_sub_title
                                        val tvSubTitle = ViewLookup.findChildView(view, R.id.tv_sub_title) as TextView?
                                        if (tvSubTitle != null) {
                                            missingId = R.id.tv_title1
                                            val tvTitle1 = ViewLookup.findChildView(view, R.id.tv_title1) as TextView?
                                            if (tvTitle1 != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws.
                                                val layout = view as ConstraintLayout
                                                binding = FragmentAccessCodeBottomSheetBinding(
                                                    layout,
                                                    btContinue,
                                                    etAccessCode,
                                                    facErrorView,
                                                    tvAccessCodeError,
                                                    tvNoCode,
                                                    tvSubTitle,
                                                    tvTitle1,
                                                )
                                                return layout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts with the field in its neutral, non-error look.
        setErrorState(false)

        // Applied once here. An accessCode assigned later does not update these views.
        accessCode?.let { code ->
            binding.tvTitle1.text = TextFormatter.format(code.title)
            binding.etAccessCode.hint = code.hint
            binding.tvNoCode.text = code.dismissTitle
            binding.tvSubTitle.text = code.body
            binding.btContinue.text = code.actionTitle
        }

        binding.tvNoCode.setOnClickListener {
            lifecycleScope.launch {
                // The sheet is made cancelable before it is dismissed.
                isCancelable = true
                dismiss()
            }
        }

        binding.etAccessCode.addTextChangedListener {
            enteredCode = it.toString()
        }

        binding.facErrorView.setOnCloseListener {
            setErrorState(false)
        }

        binding.btContinue.setOnClickListener {
            lifecycleScope.launch {
                viewModel.setSubmitEvent()
            }
        }

        // Collection runs only while the view exists and stops when it is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.uiState.collect {
                // Loading resets hasError, so an error after a retry is shown again.
                if (it.loading) {
                    setLoading(this@AccessCodeBottomSheetFragment, true)
                    hasError = false
                    setErrorState(false)
                } else {
                    setLoading(this@AccessCodeBottomSheetFragment, false)
                    // Closing the error view resets the look but leaves hasError true. The error
                    // reappears only after the next loading state.
                    if (it.error && !hasError) {
                        setErrorState(true)
                        hasError = true
                    }
                    if (it.success) {
                        dismiss()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.getAccessCodeResult.collect {
                it?.let {
                    // Null emissions are ignored, so the last non-null code is kept.
                    accessCode = it
                }
            }
        }
    }

    /**
     * The parameter shadows the hasError property. This only changes the field's end icon and
     * stroke color, and never updates the property.
     */
    fun setErrorState(hasError: Boolean) {
        if (hasError) {
            binding.etAccessCode.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_exclemantion_point,
                0,
            )
            binding.etAccessCode.background.setStrokeColor(
                ContextCompat.getColor(requireContext(), R.color.error_500),
            )
        } else {
            binding.etAccessCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.etAccessCode.background.setStrokeColor(
                ContextCompat.getColor(requireContext(), R.color.on_background_3),
            )
        }
    }

    companion object {
        /**
         * The first parameter is the fragment itself. Its views are reached through
         * binding.binding.
         */
        fun setLoading(
            binding: AccessCodeBottomSheetFragment,
            isLoading: Boolean,
        ) {
            if (isLoading) {
                binding.binding.btContinue.isEnabled = false
                // Loading hides the error text. Nothing in this method shows it again.
                binding.binding.tvAccessCodeError.visibility = View.GONE
                e_2.e0(binding.binding.btContinue) { }
            } else {
                binding.binding.btContinue.isEnabled = true
                e_2.S(binding.binding.btContinue, R.string.continueButtonText)
            }
        }
    }
}
