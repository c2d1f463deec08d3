package com.bralador.bralador.ui.views

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.startActivity
import androidx.core.view.isVisible

import com.bralador.bralador.R

import app.text.OnBoardingErrorBinding
import app.startup.ExceptionUtils
import kc.ViewLookup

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

    // Inflates the layout, wires the buttons and fails with the id of the first required view that is missing
    private val binding: OnBoardingErrorBinding = run {
        // Inflated with this as parent only for layout params and not attached, so it is added
        // explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.on_boarding_error_view, this, false)
        addView(view)
        var missingId = R.id.bt_error_emailLogin
        val emailLayout = ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.bt_error_emailLogin)
        if (emailLayout != null) {
            missingId = R.id.bt_error_phone_login
            val phoneLayout = ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.bt_error_phone_login)
            if (phoneLayout != null) {
                missingId = R.id.error_border_line
                val borderLine = ViewLookup.findChildViewById<View>(view, R.id.error_border_line)
                if (borderLine != null) {
                    missingId = R.id.error_left_border
                    val leftBorder = ViewLookup.findChildViewById<View>(view, R.id.error_left_border)
                    if (leftBorder != null) {
                        missingId = R.id.ic_envelope
                        // ic_envelope, ic_phone, ll_error_buttons_container, tv_email_button and
                        // tv_phone_button are only checked for presence and are not passed to the
                        // binding.
                        if (ViewLookup.findChildViewById<ImageView>(view, R.id.ic_envelope) != null) {
                            missingId = R.id.ic_phone
                            if (ViewLookup.findChildViewById<ImageView>(view, R.id.ic_phone) != null) {
                                missingId = R.id.iv_error_close
                                val ivErrorClose = ViewLookup.findChildViewById<ImageView>(view, R.id.iv_error_close)
                                if (ivErrorClose != null) {
                                    missingId = R.id.ll_error_buttons_container
                                    if (ViewLookup.findChildViewById<LinearLayout>(view, R.id.ll_error_buttons_container) != null) {
                                        missingId = R.id.tv_email_button
                                        if (ViewLookup.findChildViewById<TextView>(view, R.id.tv_email_button) != null) {
                                            missingId = R.id.tv_error_title
                                            val errorTitle = ViewLookup.findChildViewById<TextView>(view, R.id.tv_error_title)
                                            if (errorTitle != null) {
                                                missingId = R.id.tv_error_title2
                                                val errorTitle2 = ViewLookup.findChildViewById<TextView>(view, R.id.tv_error_title2)
                                                if (errorTitle2 != null) {
                                                    missingId = R.id.tv_phone_button
                                                    if (ViewLookup.findChildViewById<TextView>(view, R.id.tv_phone_button) != null) {
                                                        view as ConstraintLayout
                                                        // Listeners are wired only after every required view
                                                        // is found, so a layout that fails the checks is
                                                        // never partly wired.
                                                        val created = OnBoardingErrorBinding(
                                                            emailLayout, phoneLayout, borderLine, leftBorder,
                                                            ivErrorClose, errorTitle, errorTitle2
                                                        )

                                                        // These lambdas read email, phone and
                                                        // onCloseListener, which are declared below; that
                                                        // works because they run on click, after all
                                                        // properties are initialized, and so later setters
                                                        // still apply.
                                                        emailLayout.setOnClickListener {
                                                            // ACTION_SENDTO with a bare mailto: URI limits the
                                                            // chooser to mail apps, and the address goes in
                                                            // EXTRA_EMAIL as an array.
                                                            startActivity(context, Intent(ACTION_SENDTO).apply {
                                                                data = Uri.parse("mailto:")
                                                                putExtra(EXTRA_EMAIL, arrayOf(email))
                                                                // The subject is the app name and the support string
                                                                // joined by one space.
                                                                putExtra(EXTRA_SUBJECT, context.getString(R.string.app_name) + " " + context.getString(R.string.support))
                                                            }, null
                                                            )
                                                        }

                                                        phoneLayout.setOnClickListener {
                                                            // Does nothing while phone is null, which only
                                                            // happens while the layout is still hidden.
                                                            phone?.let {
                                                                startActivity(context, Intent(Intent.ACTION_DIAL).apply {
                                                                    // The number goes into the tel: URI as given;
                                                                    // ACTION_DIAL opens the dialer without placing the
                                                                    // call.
                                                                    data = Uri.parse("tel:$it")
                                                                }, null
                                                                )
                                                            }
                                                        }

                                                        ivErrorClose.setOnClickListener {
                                                            // Does nothing when no listener is set.
                                                            onCloseListener?.invoke()
                                                        }

                                                        // Hidden until setPhone is called.
                                                        phoneLayout.isVisible = false
                                                        return@run created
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
            }
        }
        // missingId names the first required view the lookups above did not find.
        ExceptionUtils.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // The throw ends this path without a value, whatever raise does.
        throw NullPointerException()
    }

    /**
     * Used until setEmail is called.
     */
    private var email: String = "support@helpdesk.example"
    private var phone: String? = null
    private var onCloseListener: (() -> Unit)? = null

    /**
     * Showing the button and storing the number happen together, so a visible phone button always
     * has a number.
     */
    fun setPhone(value: String) {
        (binding.phoneLayout as ConstraintLayout).isVisible = true
        phone = value
    }

    fun setEmail(email: String) {
        this.email = email
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    /**
     * Also makes the error text and its border visible.
     */
    fun setErrorCaseMsg(value: String) {
        setErrorCaseVisibility(View.VISIBLE)
        (binding.errorCaseText as TextView).text = value
    }

    /**
     * value is a View visibility constant, and the text and border always share it.
     */
    fun setErrorCaseVisibility(value: Int) {
        (binding.errorCaseText as TextView).visibility = value
        (binding.errorCaseBorder as View).visibility = value
    }

    fun setContactTitle(value: String) {
        (binding.contactTitle as TextView).text = value
    }
}
