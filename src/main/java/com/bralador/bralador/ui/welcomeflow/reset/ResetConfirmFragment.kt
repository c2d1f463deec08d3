/*
 * Shows the confirmation after a login reset email has been requested. The address passed to
 * newInstance appears bold on its own line in the subtitle, and the help line shows the support
 * address in the primary color. Tapping the button and pressing back both set RESULT_OK and finish
 * the host activity. Tapping the help line logs an event and opens a mail app addressed to
 * support.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import androidx.activity.addCallback

import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentResetConfirmBinding
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeResetConfirm

import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetConfirmFragment : Fragment() {
	/**
	 * Assigned in onCreateView; reading it before then throws, so only code in the view lifecycle
	 * uses it.
	 */
	lateinit var binding: FragmentResetConfirmBinding
	/**
	 * Koin resolves the implementation lazily on first access, scoped to this fragment, and
	 * exposes it through the interface type.
	 */
	val viewModel: ResetConfirmViewModel by viewModel<ResetConfirmViewModelImpl>()
	/**
	 * One value serves as the text inserted into the help string, as the highlight searched for in
	 * it, and as the mailto recipient, so all three stay in step.
	 */
	val supportEmail = "support@helpdesk.example"

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// Passing this fragment as owner removes the callback when the fragment is destroyed, so
		// it never outlives the screen.
		// Back from the confirmation closes the reset screen as its sign-in button does.
		requireActivity().onBackPressedDispatcher.addCallback(this) { backToSignIn() }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
		binding = FragmentResetConfirmBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		// The leading newline puts the address on its own line. Because the same string is passed
		// as the highlight, the newline falls inside the bold span too.
		val email = "\n" + arguments?.getString(KEY_RESET_EMAIL, "")

		binding.cnfTvSubTitle.text =
			buildHighlightedText(
				ContextCompat.getColor(requireContext(), R.color.black),
				resources.getString(R.string.reset_login_confirm_sub_title, email),
				email, bold = true
			)

		binding.rstTvSupport.text =
			buildHighlightedText(
				ContextCompat.getColor(requireContext(), R.color.primary),
				resources.getString(R.string.reset_login_confirm_help, supportEmail),
				supportEmail, bold = false
			)

		binding.rstBtnSignUp.setOnClickListener {
			// The event is sent before backToSignIn, which finishes the activity.
			viewModel.sendAnalyticEvents(EventTypeResetConfirm.ResetConfirmCheckInbox)
			backToSignIn()
		}
		binding.rstTvSupport.setOnClickListener {
			viewModel.sendAnalyticEvents(EventTypeResetConfirm.ResetConfirmSupport)
			// If no app can take a mailto intent, the exception is caught and the tap only logs
			// the event.
			try {
				startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail")))
			} catch (e: ActivityNotFoundException) {
			}
		}
	}

	/** The caller gets RESULT_OK before the screen closes. */
	private fun backToSignIn() {
		requireActivity().setResult(Activity.RESULT_OK)
		requireActivity().finish()
	}

	companion object {
		/**
		 * Written by newInstance and read in onViewCreated.
		 */
		private const val KEY_RESET_EMAIL = "_key_reset_email_"

		fun newInstance(email: String) = ResetConfirmFragment().apply {
			arguments = Bundle().apply { putString(KEY_RESET_EMAIL, email) }
		}

		/**
		 * Styles the text from the first occurrence of highlight to the end of text, not just to
		 * the end of highlight, so any resource text after it is styled as well. For example, text
		 * "Hi\nabc" with highlight "\nabc" gives a span from 2 until 6. EXCLUSIVE_INCLUSIVE lets
		 * text added at the end take the color.
		 */
		@JvmStatic
		fun buildHighlightedText(@ColorInt color: Int, text: String, highlight: String, bold: Boolean): SpannableString {
			val spannable = SpannableString(text)
			spannable.setSpan(ForegroundColorSpan(color), spannable.indexOf(highlight), spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
			if (bold) {
				// The bold span uses the same range but does not extend over text added at the
				// end.
				spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf(highlight), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			return spannable
		}
	}
}
