/*
 * Shows a bottom sheet with rounded corners whose only action is a button that closes it. The
 * fragment inflates its own view binding and wires the button once the view exists.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.AskAdviceWarningDialogLayoutBinding
import com.bralador.bralador.utils.setSafeOnClickListener

class AskAdviceWarningDialogFragment : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = AskAdviceWarningDialogFragment::class.java.simpleName

        fun newInstance(): AskAdviceWarningDialogFragment = AskAdviceWarningDialogFragment()
    }

    private lateinit var binding: AskAdviceWarningDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that the rounded-corner
        // theme applies to the sheet.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is assigned only here, so initViews must not run before
        // onCreateView. The layout comes from the fragment's own layoutInflater and is not
        // attached to container.
        binding = AskAdviceWarningDialogLayoutBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun initViews() = with(binding) {
        // dismissAllowingStateLoss lets the tap close the sheet even after the fragment's state
        // has been saved, where plain dismiss would throw.
        aawdGotItBtn.setSafeOnClickListener { dismissAllowingStateLoss() }
    }
}
