package com.bralador.bralador.ui.welcomeflow.reset

import app.coroutines.MultiStepSuspendLambda
import app.coroutines.StoreOwnerHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope

import com.bumptech.glide.e_2
import com.bralador.bralador.R
import com.bralador.bralador.ui.views.FormField

import app.util2.AppUtils
import app.tagusers.DispatchFunction1
import app.ui.holder.ResetLoginOptionBinding
import app.auth.flow.SwitchingCallback
import app.countryselect.ActionClickListener

import errors.Errors
import layouts.SignUpContainerBinding
import views.ViewFinder

import kotlinx.coroutines.launch

class ResetLoginOptionFragment : Fragment() {
	lateinit var binding: ResetLoginOptionBinding
	/**
	 * Built on first access, and only once even if several threads reach it together.
	 */
	val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, StoreOwnerHolder(this, 12))

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_reset_login_option, container, false)
		// Binds the child views by hand; reports the first one that is missing.
		var viewId = R.id.email
		val email = ViewFinder.findChildViewById(view, R.id.email) as FormField?
		if (email != null) {
			viewId = R.id.rst_btn_continue
			val continueButton = ViewFinder.findChildViewById(view, R.id.rst_btn_continue) as Button?
			if (continueButton != null) {
				viewId = R.id.rst_container_signUp
				val signUpContainer = ViewFinder.findChildViewById(view, R.id.rst_container_signUp)
				if (signUpContainer != null) {
					// The sign-up container is kept as a nested binding so its own children are
					// reachable through it.
					val signUpBinding = SignUpContainerBinding.bind(signUpContainer)
					viewId = R.id.rst_tv_sub_title
					// Title and subtitle are only checked for presence; the binding does not keep
					// them.
					if (ViewFinder.findChildViewById(view, R.id.rst_tv_sub_title) as TextView? != null) {
						viewId = R.id.rst_tv_title
						if (ViewFinder.findChildViewById(view, R.id.rst_tv_title) as TextView? != null) {
							// The layout root must be a RelativeLayout, or this cast throws
							// ClassCastException.
							val layout = view as RelativeLayout
							binding = ResetLoginOptionBinding(layout, email, continueButton, signUpBinding)
							return layout
						}
					}
				}
			}
		}
		Errors.raise("Missing required view with ID: " + view.resources.getResourceName(viewId))
		return null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		AppUtils.setOnClickAction(binding.rstBtnContinue, SwitchingCallback(this, 4))

		(binding.rstContainerSignUp.tvSignUpBottomDescription as TextView).setOnClickListener(
			ActionClickListener(this, 7)
		)

		// Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed, not
		// the fragment.
		viewLifecycleOwner.lifecycle.coroutineScope.launch(block = MultiStepSuspendLambda(this, null, 21))
	}

	companion object {
		@JvmStatic
		fun updateLoadingState(f: ResetLoginOptionFragment, isLoading: Boolean) {
			f.binding.rstBtnContinue.apply {
				if (isLoading) {
					isEnabled = false
					e_2.e0(this, DispatchFunction1(6))
					return
				}
				isEnabled = true
				e_2.R(this, f.getString(R.string.continueButtonText))
			}
		}
	}
}
