/*
 * Shows a bottom sheet that collects an email and a phone number, optionally pre-filled, and
 * reflects the request state from the view model. newInstance sets the two pre-fill fields before
 * the sheet is shown, and onViewCreated copies them into the inputs. Text changes and clicks go to
 * separate watcher and listener objects, each given this fragment and an integer. ContactMeState
 * values from the view model's flow pass through render, which toggles the Continue button, the
 * form, the thank-you card and the error text.
 */
package com.bralador.bralador.ui.aggregated_architecture.questionnaire

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import app.questionnaire.ContactMeClickListener
import app.questionnaire.ContactMeTextWatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentContactMeBottomSheetBinding
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeViewModel.ContactMeState
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactMeBottomSheetFragment : BottomSheetDialogFragment() {

    val viewModel: ContactMeViewModel by viewModel<ContactMeViewModelImpl>()
    lateinit var binding: FragmentContactMeBottomSheetBinding

    /**
     * Read once in onViewCreated; null leaves that input empty.
     */
    var email: String? = null
    var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCornersFloating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built directly with the theme set in onCreate instead of through the superclass.
        val bottomSheet = BottomSheetDialog(requireContext(), theme)
        // On show, the sheet opens fully expanded.
        bottomSheet.setOnShowListener { shownDialog ->
            (shownDialog as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Outside taps no longer close the sheet; the close button is still wired in
        // onViewCreated.
        bottomSheet.setCanceledOnTouchOutside(false)
        return bottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_contact_me_bottom_sheet, container, false)
        binding = FragmentContactMeBottomSheetBinding.bind(view)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pre-fill input fields with provided values
        email?.let {
            binding.etEmailInput.setText(it)
            // A pre-filled value enables Continue; without one, the button keeps the state it has
            // from the layout.
            binding.btContinue.isEnabled = true
        }
        phone?.let {
            binding.etPhoneInput.setText(it)
            binding.btContinue.isEnabled = true
        }

        // EditText TextWatchers
        binding.etPhoneInput.addTextChangedListener(ContactMeTextWatcher(this, 0))
        binding.etEmailInput.addTextChangedListener(ContactMeTextWatcher(this, 1))

        // Close button listener
        binding.ivClose.setOnClickListener(ContactMeClickListener(this, 0))

        // Continue button listener
        binding.btContinue.setOnClickListener(ContactMeClickListener(this, 1))

        // Extend touch area of close button
        try {
            val parentView = binding.ivClose.parent as View
            // Posting waits for layout, since the hit rect of an unmeasured view is empty.
            parentView.post {
            val hitRect = Rect()
            binding.ivClose.getHitRect(hitRect)
            hitRect.apply {
                // Each edge moves out 150 pixels; for example, a hit rect of (100,100)-(148,148)
                // becomes (-50,-50)-(298,298) in parent coordinates.
                top -= 150
                left -= 150
                bottom += 150
                right += 150
            }
            val touchDelegate = TouchDelegate(hitRect, binding.ivClose)
            // A parent holds only one TouchDelegate, so this replaces any earlier one on the same
            // parent.
            parentView.touchDelegate = touchDelegate
            }
        } catch (e: Exception) {
            // Ignored
        }

        // The collection runs in the view lifecycle's scope, so it stops when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = { viewModel.contactMeFlow.collect(::render) })
    }

    /** Loading drives the Continue button; Success swaps the form for the thank-you card; Error shows the error text. */
    private fun render(state: ContactMeState) {
        when (state) {
            is ContactMeState.Loading -> setLoading(state.isLoading)
            ContactMeState.Success -> {
                setLoading(false)
                binding.clUiContainer.visibility = View.GONE
                binding.cvSuccessMsg.visibility = View.VISIBLE
            }
            ContactMeState.Error -> {
                setLoading(false)
                binding.tvError.visibility = View.VISIBLE
            }
            // Init leaves the screen as it is.
            ContactMeState.Init -> Unit
        }
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btContinue.isEnabled = false
            // The button shows no label while the request runs.
            binding.btContinue.text = ""
            return
        }
        binding.btContinue.isEnabled = true
        // Clearing the loading state re-enables the button and restores its label from resources.
        binding.btContinue.setText(R.string.send)
    }

    companion object {
        const val TAG = "ContactMeBottomSheetFragment"

        /** The sheet with its fields pre-filled from a contact-me link. */
        fun newInstance(email: String?, phone: String?) = ContactMeBottomSheetFragment().apply {
            this.email = email
            this.phone = phone
        }
    }
}
