package com.bralador.bralador.ui.aggregated_architecture.upload_media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks6.ActionDispatcher
import com.bralador.bralador.R
import com.bralador.bralador.databinding.MediaUploadPendingApprovalScreenBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet telling the user that a sent message or media waits for approval. Callers may pass
 * the alert's texts under "arg_title", "arg_body" and "arg_cta"; without them the layout's own
 * texts stay. The button closes the sheet (ActionDispatcher tag 9).
 */
class PendingApprovalBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MediaUploadPendingApprovalScreenBinding.inflate(inflater, container, false)
        arguments?.getString("arg_title")?.let { binding.root.findViewById<TextView>(R.id.aumTitle).text = it }
        arguments?.getString("arg_body")?.let { binding.root.findViewById<TextView>(R.id.aumBody).text = it }
        arguments?.getString("arg_cta")?.let { binding.aumGotItBtn.text = it }
        val onGotIt = ActionDispatcher(this, 9)
        binding.aumGotItBtn.setOnClickListener { onGotIt.invoke(it) }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(): PendingApprovalBottomSheetFragment = PendingApprovalBottomSheetFragment()
    }
}
