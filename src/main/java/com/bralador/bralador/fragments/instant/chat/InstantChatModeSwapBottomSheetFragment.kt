/*
 * Shows a rounded bottom sheet whose title, text and button label come from one of two string
 * sets, chosen by an integer mode. newInstance stores the mode in the arguments, onAttach takes
 * the host as the click listener, onCreate reads the mode back, and onViewCreated fills the views.
 * A button tap notifies the host and then closes the sheet.
 */
package com.bralador.bralador.fragments.instant.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentInstantChatModeSwapBottomSheetBinding
import com.bralador.bralador.utils.setSafeOnClickListener

/**
 * This is the arguments key for the mode; it is private, so callers set the mode only through
 * newInstance.
 */
private const val INSTANT_CHAT_POPUP_MODE = "icpm"
const val INSTANT_CHAT_POPUP_MODE_SEEK_HELP: Int = 0
const val INSTANT_CHAT_POPUP_MODE_GIVE_HELP: Int = 1

class InstantChatModeSwapBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The value stays -1 only when there is no arguments bundle. Bundle.getInt returns 0 for a
     * missing key, which would select seek-help mode.
     */
    private var screenMode: Int = -1

    interface InteractionInterface {
        fun onActionClick()
    }

    private lateinit var binding: FragmentInstantChatModeSwapBottomSheetBinding
    private lateinit var interactionInterface: InteractionInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)

        arguments?.let {
            screenMode = it.getInt(INSTANT_CHAT_POPUP_MODE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context here is the hosting activity, so attaching fails with ClassCastException
        // unless the activity implements the interface.
        if (context is InteractionInterface) {
            interactionInterface = context
        } else {
            throw ClassCastException("Nor parent fragment or activity are instances of InstantChatModeSwapBottomSheetFragment.InteractionInterface")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInstantChatModeSwapBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() {
        // A mode other than 0 or 1 matches neither branch and leaves the layout's own texts, but
        // the button is still wired below.
        when (screenMode) {
            INSTANT_CHAT_POPUP_MODE_SEEK_HELP -> {
                binding.ficmsbsTitle.text = getString(R.string.instant_chat_helpers_seeks_help_title)
                binding.ficmsbsText.text = getString(R.string.instant_chat_helpers_seeks_help_text)
                binding.ficmsbsButton.text = getString(R.string.instant_chat_helpers_seeks_help_button)
            }
            INSTANT_CHAT_POPUP_MODE_GIVE_HELP -> {
                binding.ficmsbsTitle.text = getString(R.string.instant_chat_go_back_to_helper_title)
                binding.ficmsbsText.text = getString(R.string.instant_chat_go_back_to_helper_text)
                binding.ficmsbsButton.text = getString(R.string.instant_chat_go_back_to_helper_button)
            }
        }

        binding.ficmsbsButton.setSafeOnClickListener {
            interactionInterface.onActionClick()
            // This dismisses even after state has been saved, without throwing.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = InstantChatModeSwapBottomSheetFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(screenMode: Int) =
            InstantChatModeSwapBottomSheetFragment().apply {
                // The mode is kept in the arguments so that it survives fragment recreation.
                arguments = Bundle().apply {
                    putInt(INSTANT_CHAT_POPUP_MODE, screenMode)
                }
            }
    }
}
