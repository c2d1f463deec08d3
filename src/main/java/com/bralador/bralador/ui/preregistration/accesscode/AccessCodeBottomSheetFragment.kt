/*
 * Shows a floating bottom sheet where the user types an access code, sends it to an
 * activity-scoped view model and reacts to the approval results it emits. The host can set
 * accessCode, supportEmail and listener before the view is created, since onViewCreated reads them
 * once to fill the texts and the error view's email. Each emission switches the button's progress
 * state and the field's error look through setLoading and setErrorState. A result that carries
 * data goes to listener, and then the sheet dismisses itself.
 */
package com.bralador.bralador.ui.preregistration.accesscode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.github.razir.progressbutton.ProgressButtons
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentAccessCodeBottomSheetBinding
import com.bralador.bralador.managers.server.bralador.AccessCode
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.RegistrationFlow
import com.bralador.bralador.utils.htmlCompat
import com.bralador.bralador.utils.setShapeStrokeColor
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccessCodeBottomSheetFragment : BottomSheetDialogFragment() {

    /** Gets the registration config and flow of an accepted code before the sheet closes. */
    var listener: ((DefaultRegistrationConfig, RegistrationFlow?) -> Unit)? = null

    /**
     * When set, this supplies the title, hint, dismiss text, body and button label; when null, the
     * layout's own texts stay.
     */
    var accessCode: AccessCode? = null
    /** The registration data's support address, which the error view's email button writes to. */
    var supportEmail: String? = null
    /**
     * This follows the field on every text change and stays null until the first edit.
     */
    var enteredCode: String? = null

    /**
     * Scoped to the activity, so the sheet shares this view model with the activity and anything
     * else scoped to it.
     */
    private val viewModel: AccessCodeViewModel by viewModel<AccessCodeViewModelImpl>(ownerProducer = { requireActivity() })

    lateinit var binding: FragmentAccessCodeBottomSheetBinding

    /**
     * This is set once an error is shown and cleared at each loading emission, so later
     * non-loading emissions with an error don't rewrite the message.
     */
    var hasError = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), this.theme).apply {
            setOnShowListener { }
            // A tap outside the sheet does not close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAccessCodeBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the field with no icon and the neutral stroke colour.
        setErrorState(false)

        accessCode?.let { code ->
            binding.tvTitle1.text = code.title.htmlCompat()
            binding.etAccessCode.hint = code.hint
            binding.tvNoCode.text = code.dismissTitle
            binding.tvSubTitle.text = code.body
            binding.btContinue.text = code.actionTitle
        }

        binding.tvNoCode.setOnClickListener {
            lifecycleScope.launch {
                isCancelable = true
                dismiss()
            }
        }

        binding.etAccessCode.addTextChangedListener {
            enteredCode = it.toString()
        }

        supportEmail?.let { binding.facErrorView.setEmail(it) }

        binding.facErrorView.setOnCloseListener {
            setErrorState(false)
        }

        binding.btContinue.setOnClickListener {
            lifecycleScope.launch {
                // A user who never typed sends an empty string.
                viewModel.approveAccessCodeRequest(enteredCode.orEmpty())
            }
        }

        // The collection runs in the view lifecycle's scope and ends when that lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.approveAccessCode.collect {
                if (it.loading) {
                    setLoading(this@AccessCodeBottomSheetFragment, true)
                    hasError = false
                    setErrorState(false)
                } else {
                    setLoading(this@AccessCodeBottomSheetFragment, false)
                    if (it.error != null && !hasError) {
                        setErrorState(true)
                        // A null error message falls back to the generic string.
                        binding.tvAccessCodeError.text = it.error.message ?: getString(R.string.something_went_wrong)
                        binding.tvAccessCodeError.visibility = View.VISIBLE
                        hasError = true
                    }
                    // The flow passed on may be null, while the config always comes from the data.
                    it.data?.let { data ->
                        listener?.invoke(data.registrationConfig, data.registrationFlow)
                        dismiss()
                    }
                }
            }
        }

    }

    /**
     * When true, this puts the exclamation icon at the field's end and an error-coloured stroke;
     * when false, it removes all compound drawables and restores the neutral stroke.
     */
    fun setErrorState(hasError: Boolean) {
        if (hasError) {
            binding.etAccessCode.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_exclemantion_point,
                0,
            )
            binding.etAccessCode.background.setShapeStrokeColor(
                ContextCompat.getColor(requireContext(), R.color.error_500),
            )
        } else {
            binding.etAccessCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.etAccessCode.background.setShapeStrokeColor(
                ContextCompat.getColor(requireContext(), R.color.on_background_3),
            )
        }
    }

    companion object {
        /**
         * The first parameter is the fragment itself, and its binding property gives the views.
         * Loading disables the button, hides the error text and shows progress; the other branch
         * re-enables the button and restores its continue label.
         */
        fun setLoading(
            binding: AccessCodeBottomSheetFragment,
            isLoading: Boolean,
        ) {
            if (isLoading) {
                binding.binding.btContinue.isEnabled = false
                binding.binding.tvAccessCodeError.visibility = View.GONE
                ProgressButtons.showProgress(binding.binding.btContinue) { }
            } else {
                binding.binding.btContinue.isEnabled = true
                ProgressButtons.hideProgress(binding.binding.btContinue, binding.getString(R.string.continueButtonText))
            }
        }
    }
}
