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
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.analytics3.Utils2
import app.passwordreset.ResetClickListener
import app.passwordreset.ResetStateHolder
import app.ui.holder.SessionStatusBinding
import registration.BackPressedCallback

import com.bralador.bralador.R

import errors.Errors
import injection.EventParams
import views.ViewFinder

class ResetConfirmFragment : Fragment() {
	lateinit var binding: SessionStatusBinding
	val viewModel: ResetStateHolder = EventParams.resolve(
		ResetStateHolder::class.java,
		android.support.v4.media.session.b_2.w(this),
		null,
		null
	) as ResetStateHolder
	val supportEmail = "support@helpdesk.example"

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// Passing this fragment as owner removes the callback when the fragment is destroyed, so
		// it never outlives the screen.
		requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 4))
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_reset_confirm, container, false)
		// Binds the child views by hand; reports the first one that is missing.
		var viewId = R.id.cnf_tv_sub_title
		val subTitle = ViewFinder.findChildViewById(view, R.id.cnf_tv_sub_title) as TextView?
		if (subTitle != null) {
			viewId = R.id.rst_btn_sign_up
			val signUpButton = ViewFinder.findChildViewById(view, R.id.rst_btn_sign_up) as Button?
			if (signUpButton != null) {
				viewId = R.id.rst_tv_support
				val support = ViewFinder.findChildViewById(view, R.id.rst_tv_support) as TextView?
				if (support != null) {
					// The layout root must be a LinearLayout, or this cast throws
					// ClassCastException.
					val layout = view as LinearLayout
					binding = SessionStatusBinding(layout, subTitle, signUpButton, support)
					return layout
				}
			}
		}
		// viewId still holds the last ID looked up, so the message names the first missing view.
		Errors.raise("Missing required view with ID: " + view.resources.getResourceName(viewId))
		return null
	}

	override fun onViewCreated(view: View, bundle: Bundle?) {
		// With no arguments the lookup gives null; with arguments but no key it gives the default
		// "".
		val email = Utils2.concatStrings("\n", arguments?.getString("_key_reset_email_", ""))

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

		binding.rstBtnSignUp.setOnClickListener(ResetClickListener(this, 0))
		binding.rstTvSupport.setOnClickListener(ResetClickListener(this, 1))
	}

	companion object {
		/**
		 * Colours (and optionally bolds) from the first match of highlight to the end of text, not
		 * just the match. With text "Send to ABC now" and highlight "ABC", the span is 8..15 and
		 * covers "ABC now". text must contain highlight: indexOf gives -1 otherwise, and setSpan
		 * rejects a negative start.
		 */
		@JvmStatic
		fun buildHighlightedText(@ColorInt color: Int, text: String, highlight: String, bold: Boolean): SpannableString {
			val spannable = SpannableString(text)
			// Inclusive end means text appended later also takes the colour; the bold span below
			// does not grow.
			spannable.setSpan(ForegroundColorSpan(color), spannable.indexOf(highlight), spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
			if (bold) {
				spannable.setSpan(StyleSpan(Typeface.BOLD), spannable.indexOf(highlight), spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
			}
			return spannable
		}
	}
}
