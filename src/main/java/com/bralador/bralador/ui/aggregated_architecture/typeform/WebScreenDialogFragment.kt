/*
 * Shows a bottom sheet with rounded corners that presents a title, a body and optional privacy
 * text from the WebPreScreenDisplayOptions in its arguments, together with a close button and a
 * next button. onCreate sets the style before the dialog is built. onCreateView inflates the
 * layout, checks each required child in turn and creates the binding. onViewCreated then fills the
 * views from the arguments and wires both buttons to DismissDialogListener, each with a different
 * second argument.
 */
package com.bralador.bralador.ui.aggregated_architecture.typeform

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.WebPreScreenDialogLayoutBinding
import com.bralador.bralador.utils.htmlCompat
import com.bralador.bralador.utils.setSafeOnClickListener

import dialogs.DialogShowListener
import app.navigation.DismissDialogListener
import app.navigation.WebPreScreenDisplayOptions

class WebScreenDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: WebPreScreenDialogLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(
        savedInstanceState: android.os.Bundle?
    ) {
        super.onCreate(savedInstanceState)

        var style = STYLE_NORMAL
        var theme = R.style.BottomSheetDialogRoundedCorners
        // This has to run in onCreate, because the dialog takes its style and theme when
        // onCreateDialog creates it.
        setStyle(style, theme)
    }

    override fun onCreateDialog(
        savedInstanceState: android.os.Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(10))
        return dialog
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        group: ViewGroup?,
        savedInstance: android.os.Bundle?
    ): View? {
        val view: View = inflate.inflate(R.layout.web_pre_screen_dialog_layout, group, false)
        var closeBtn: ImageView?
        var line: View?
        var nextBtn: AppCompatButton?
        var shape: CardView?
        var shield: LinearLayout?
        var title: TextView?
        var tvPrivacy: TextView?
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.wpsCloseBtn

        closeBtn = ViewBindings.findChildViewById(view, R.id.wpsCloseBtn) as ImageView?
        if (closeBtn != null) {
            id = R.id.wpsLine

            line = ViewBindings.findChildViewById(view, R.id.wpsLine)
            if (line != null) {
                id = R.id.wpsNextBtn

                nextBtn = ViewBindings.findChildViewById(view, R.id.wpsNextBtn) as AppCompatButton?
                if (nextBtn != null) {
                    // The root is cast to ConstraintLayout only after the first three children are
                    // found; the binding and the return value both use this root.
                    val rootView = view as ConstraintLayout
                    id = R.id.wpsShape

                    shape = ViewBindings.findChildViewById(view, R.id.wpsShape) as CardView?
                    if (shape != null) {
                        id = R.id.wpsShield

                        shield = ViewBindings.findChildViewById(view, R.id.wpsShield) as LinearLayout?
                        if (shield != null) {
                            id = R.id.wpsTitle

                            title = ViewBindings.findChildViewById(view, R.id.wpsTitle) as TextView?
                            if (title != null) {
                                id = R.id.wpsTvPrivacy

                                tvPrivacy = ViewBindings.findChildViewById(view, R.id.wpsTvPrivacy) as TextView?
                                if (tvPrivacy != null) {
                                    // onViewCreated reads these views back through the binding.
                                    binding = WebPreScreenDialogLayoutBinding.bind(rootView)
                                    return rootView
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id still holds that view's resource; for
        // example, a missing wpsShape gives a message naming wpsShape, and the binding is never
        // created.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstance: android.os.Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Null when there are no arguments or the stored value is not a
        // WebPreScreenDisplayOptions; the text views and visibilities then keep what the layout
        // gives them.
        val webPreScreenDisplayOptions = arguments?.let { args ->
            args.getParcelable<Parcelable>("WEB_PRE_SCREEN_DISPLAY_OPTIONS") as? WebPreScreenDisplayOptions
        }
        if (webPreScreenDisplayOptions != null) {
            binding.wpsCloseBtn.setVisibility(if (webPreScreenDisplayOptions.isDismissible) View.VISIBLE else View.GONE)
            binding.wpsTitle.setText(webPreScreenDisplayOptions.title)
            binding.wpsBody.setText(webPreScreenDisplayOptions.body.trim())
            val text = webPreScreenDisplayOptions.privacyText
            // With no privacy text, the line, the privacy text and the shape keep their layout
            // visibility; otherwise all three are shown and the text is rendered from HTML through
            // htmlCompat.
            if (text != null) {
                binding.wpsLine.setVisibility(View.VISIBLE)
                binding.wpsTvPrivacy.setText(text.htmlCompat())
                binding.wpsShape.setVisibility(View.VISIBLE)
            }
        }
        // This runs whether or not options were found, so both buttons get listeners even when the
        // arguments are empty.
        binding.wpsCloseBtn.setSafeOnClickListener(DismissDialogListener(this, 0))
        binding.wpsNextBtn.setSafeOnClickListener(DismissDialogListener(this, 1))
    }
}
