/*
 * Shows a dialog for unlocking one-on-one messaging. Its call-to-action button and its close icon
 * each call one of the two actions passed to the constructor. onCreateView inflates the layout and
 * checks, one by one, that five child views exist. If one is absent, it throws with that view's
 * resource name. The binding keeps only the root, the button and the icon. onResume makes the
 * window background transparent and sets its width to the screen width minus 16dp on each side.
 */
package com.bralador.bralador.ui.aggregated_architecture.personal_chat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callbacks4.ChatRoomAction
import com.bralador.bralador.R
import com.bralador.bralador.databinding.DialogOneOnOneUnlockBinding
import androidx.viewbinding.ViewBindings

class UnlockOneOnOneMessagingDialogFragment(
    val unlockData: ChatRoomAction,
    val sourceData: ChatRoomAction
) : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    lateinit var binding: DialogOneOnOneUnlockBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_one_on_one_unlock, container, false)
        // missingId always holds the id currently being checked. So if btn_cta is found but
        // iv_close is not, the exception names iv_close.
        var missingId = R.id.btn_cta
        val btnCta = ViewBindings.findChildViewById(view, R.id.btn_cta) as Button?
        if (btnCta != null) {
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
            if (ivClose != null) {
                missingId = R.id.tv_dialog_body
                // The body, caption and header are only checked for presence. None of them is
                // stored in the binding.
                if (ViewBindings.findChildViewById(view, R.id.tv_dialog_body) as TextView? != null) {
                    missingId = R.id.tv_dialog_caption
                    if (ViewBindings.findChildViewById(view, R.id.tv_dialog_caption) as TextView? != null) {
                        missingId = R.id.tv_dialog_header
                        if (ViewBindings.findChildViewById(view, R.id.tv_dialog_header) as TextView? != null) {
                            // The layout's root must be a LinearLayout, or this cast throws.
                            val root = view as LinearLayout
                            binding = DialogOneOnOneUnlockBinding(root, btnCta, ivClose)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // The height wraps the content. The MATCH_PARENT width is then replaced by the explicit
        // width set below.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only what the layout draws itself visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.let {
            val windowParam = it.attributes
            val padding = (16 * resources.displayMetrics.density).toInt()
            // 16dp of padding is removed from both sides. For example, at 48 pixels on a
            // 1080-pixel-wide screen, the width is 1080 - 96 = 984.
            windowParam.width = resources.displayMetrics.widthPixels - padding * 2
            it.attributes = windowParam
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap calls invoke on its matching action. Nothing here dismisses the dialog.
        binding.btnCta.setOnClickListener { unlockData.invoke() }
        binding.ivClose.setOnClickListener { sourceData.invoke() }
    }
}
