/*
 * A configurable confirm dialog with a positive button, an optional negative button, an optional
 * title and message, and a close icon. Constructor arguments are held until onCreate inflates the
 * binding and calls init(), which fills or hides each view. Subclasses react to the two buttons
 * through open hooks, which run before the caller's actions.
 */
package com.bralador.bralador.ui.views.dialogs.generic

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import com.bralador.bralador.databinding.SimpleDialogBinding
import com.bralador.bralador.utils.htmlCompatWithBreakLines

open class SimpleDialog(
    context: Context,
    private val positiveButtonText: String,
    private val isCancelable: Boolean = true,
    private val negativeButtonText: String? = null,
    private val title: String? = null,
    private val subTitle: String? = null,
    private val negativeButtonAction: (() -> Unit)? = null,
    private val positiveButtonAction: () -> Unit,
    private val presencePositiveDrawableDefIcon: Boolean = true,
    private val isBodyHtml: Boolean = false
) : Dialog(context) {

    private lateinit var binding: SimpleDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SimpleDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // isCancelable controls only touch-outside cancellation here; back-press cancellation
        // keeps the Dialog default.
        setCanceledOnTouchOutside(isCancelable)
        init()
    }

    fun init() {
        binding.dialogButtonPositive.text = positiveButtonText

        if (!presencePositiveDrawableDefIcon) {
            binding.dialogButtonPositive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // On each tap, the subclass hook runs first, then the caller's action, then dismiss.
        binding.dialogButtonPositive.setOnClickListener {
            onButtonYesClicked()
            positiveButtonAction.invoke()
            dismiss()
        }
        // A null negativeButtonText hides the button, so negativeButtonAction is never called. If
        // there is text but no action, a tap only runs the hook and dismisses.
        negativeButtonText?.let { nbt ->
            binding.dialogButtonNegative.text = nbt
            binding.dialogButtonNegative.setOnClickListener {
                onButtonNoClicked()
                negativeButtonAction?.invoke()
                dismiss()
            }
        } ?: run {
            binding.dialogButtonNegative.visibility = View.GONE
        }
        title?.let {
            binding.tvTitle.text = it
        } ?: run {
            binding.tvTitle.visibility = View.GONE
        }
        subTitle?.let {
            binding.tvMessage.text = if (isBodyHtml) it.htmlCompatWithBreakLines() else it
        } ?: run {
            binding.tvMessage.visibility = View.GONE
        }
        // The close icon dismisses the dialog without calling either hook or either action.
        binding.dialogIvClose.setOnClickListener {
            dismiss()
        }
    }

    protected open fun onButtonYesClicked() {}

    protected open fun onButtonNoClicked() {}
}
