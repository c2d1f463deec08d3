/*
 * Shows a titleless dialog on a transparent window, whose message carries two tappable link spans
 * and whose button accepts the agreement. Showing it logs PrivacyPolicyDisplayed; accepting
 * dismisses it, logs PrivacyPolicyAccepted and marks the privacy agreement verified in
 * GeneralPreferences.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Window
import android.widget.TextView
import analytics.AnalyticsManager
import com.bralador.bralador.R
import com.bralador.bralador.databinding.UpdatePrivacyDialogBinding
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import preferences.GeneralPreferences

/**
 * The privacy agreement dialog of the main screen: the terms and privacy links, and an accept
 * button that stores the agreement. Back and outside touches do not close it.
 */
class PrivacyAgreementDialog(
    context: Context,
    @JvmField val tracker: AnalyticsManager,
    private val preferences: GeneralPreferences,
    @JvmField val termsUrl: String,
    @JvmField val privacyUrl: String,
) : Dialog(context) {

    private lateinit var binding: UpdatePrivacyDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = UpdatePrivacyDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the default window frame so only the layout's own background shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        showMessage(binding.tvMessage)
        tracker.logEventType(AnalyticsEventType.PrivacyPolicyDisplayed)
        // Order inside the click: dismiss first, then the event, then the stored flag.
        binding.tvAcceptButton.setOnClickListener {
            dismiss()
            tracker.logEventType(AnalyticsEventType.PrivacyPolicyAccepted)
            preferences.setPrivacyVerified()
        }
    }

    private fun showMessage(view: TextView) {
        val message2 = context.getString(R.string.privacy_policy_dlg_message2)
        val message4 = context.getString(R.string.privacy_policy_dlg_message4)
        val builder = SpannableStringBuilder(context.getString(R.string.privacy_policy_dlg_message1))
        builder.append(message2)
        // The span starts at the length before message2 was appended: with a 10-character message1
        // and 6-character message2 it covers 10 to 16.
        builder.setSpan(LinkSpan(this, 0), builder.length - message2.length, builder.length, 0)
        builder.append(context.getString(R.string.privacy_policy_dlg_message3))
        builder.append(message4)
        builder.setSpan(LinkSpan(this, 1), builder.length - message4.length, builder.length, 0)
        // Without LinkMovementMethod, taps on the spans are never delivered to them.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
