/*
 * Shows a blocking privacy-policy notice whose message has two tappable links, one to tosUrl and
 * one to privacyUrl. Each link opens in a custom tab and is reported to analytics. onCreate
 * inflates the binding and turns off cancellation before init() sets up the text and the accept
 * button. Accepting dismisses the dialog, logs acceptance and stores the confirmation in shared
 * preferences.
 */
package com.bralador.bralador.ui.views.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.TextView

import com.bralador.bralador.R
import app.theme2.BaseDialog
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.UpdatePrivacyDialogBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.sharedprefers.SharedPrefsUtils

class UpdatePrivacyDialog(
    context: Context,
    private val analyticsManager: AnalyticsManager,
    private val sharedPrefsUtils: SharedPrefsUtils,
    private val tosUrl: String,
    private val privacyUrl: String
) : BaseDialog(context) {

    private lateinit var binding: UpdatePrivacyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = UpdatePrivacyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touch-outside and back-press cancellation are both turned off, so the accept button
        // listener is the only exit set up here.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        init()
    }

    fun init() {
        customTextView(binding.tvMessage)
        analyticsManager.analyticsEvent(AnalyticsEventType.PrivacyPolicyDisplayed)

        // On each tap the dialog is dismissed first, then the accepted event is sent, then the
        // confirmation flag is stored.
        binding.tvAcceptButton.setOnClickListener {
            dismiss()
            analyticsManager.analyticsEvent(AnalyticsEventType.PrivacyPolicyAccepted)
            sharedPrefsUtils.setUserConfirmPrivacy(true)
        }
    }

    private fun customTextView(view: TextView) {
        val message1 = context.getString(R.string.privacy_policy_dlg_message1)
        val message2 = context.getString(R.string.privacy_policy_dlg_message2)
        val message3 = context.getString(R.string.privacy_policy_dlg_message3)
        val message4 = context.getString(R.string.privacy_policy_dlg_message4)

        // Each span range comes from the builder length just after an append, so each link covers
        // exactly the text just added. For example, if message1 is 10 chars and message2 is 8, the
        // first span runs from 10 to 18. message3 stays plain, and the second span covers only the
        // last message4.length chars.
        val builder = SpannableStringBuilder(message1)
        builder.append(message2)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClicked(tosUrl)
                analyticsManager.privacyPolicyUrlPressed(tosUrl)
            }
        }, builder.length - message2.length, builder.length, 0)
        builder.append(message3)
        builder.append(message4)

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClicked(privacyUrl)
                analyticsManager.privacyPolicyUrlPressed(privacyUrl)
            }
        }, builder.length - message4.length, builder.length, 0)

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan
        // objects.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(builder, TextView.BufferType.SPANNABLE)
    }

    private fun onLinkClicked(url: String) = context.openCustomTabIntent(url)
}
