/*
 * Shows an on-boarding error with a contact title, an optional error-case message, buttons to
 * email or phone support, and a close button. The binding is inflated and wired once at
 * construction. The click handlers read email, phone and onCloseListener only when tapped, so the
 * setters can be called at any time afterwards.
 */
package com.bralador.bralador.ui.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.core.view.isVisible

import com.bralador.bralador.R

import com.bralador.bralador.databinding.OnBoardingErrorViewBinding

/**
 * A simple Error view in the on boarding flow
 *
 * The phone contact button stays hidden until a phone number is set with [setPhone]
 */
class OnBoardingErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Inflates the layout into this view and wires the buttons
    private val binding: OnBoardingErrorViewBinding = run {
        // With attachToRoot true, the inflated views are added straight into this
        // ConstraintLayout.
        val created = OnBoardingErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
        val emailLayout = created.btErrorEmailLogin
        val phoneLayout = created.btErrorPhoneLogin
        val ivErrorClose = created.ivErrorClose

        emailLayout.setOnClickListener {
            // If no app handles mailto:, ActivityNotFoundException is caught and the tap simply
            // does nothing.
            try {
                startActivity(context, Intent(ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    // EXTRA_EMAIL takes an array of addresses, hence the single-item array.
                    putExtra(EXTRA_EMAIL, arrayOf(email))
                    putExtra(EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + context.getString(R.string.support))
                }, null
                )
            } catch (e: ActivityNotFoundException) {
            }
        }

        phoneLayout.setOnClickListener {
            // With no phone set, the tap is ignored. ACTION_DIAL opens the dialer with the number
            // filled in but does not place the call.
            phone?.let {
                startActivity(context, Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:$it")
                }, null
                )
            }
        }

        ivErrorClose.setOnClickListener {
            onCloseListener?.invoke()
        }

        // Hidden at construction; setPhone is the only place that shows this button again.
        phoneLayout.isVisible = false
        created
    }

    private var email: String = "support@helpdesk.example"
    private var phone: String? = null
    private var onCloseListener: (() -> Unit)? = null

    fun setPhone(value: String) {
        (binding.btErrorPhoneLogin as View).isVisible = true
        phone = value
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    /**
     * Showing the message also shows the left border, because both go through
     * setErrorCaseVisibility.
     */
    fun setErrorCaseMsg(value: String) {
        setErrorCaseVisibility(View.VISIBLE)
        binding.tvErrorTitle2.text = value
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * message and its border together.
     */
    fun setErrorCaseVisibility(value: Int) {
        binding.tvErrorTitle2.visibility = value
        binding.errorLeftBorder.visibility = value
    }

    fun setContactTitle(value: String) {
        binding.tvErrorTitle.text = value
    }
}
