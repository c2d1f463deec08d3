/*
 * Lets the user request a login reset email. The address passed in prefills the field, and
 * Continue sends the trimmed address to the view model. The fragment then renders the states of
 * the view model's resetFlow. Loading disables the button and shows its progress. Success swaps
 * this step for ResetConfirmFragment with the returned address, and an error restores the button
 * and shows a toast. The sign-up link finishes the host activity.
 */
package com.bralador.bralador.ui.welcomeflow.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope

import com.github.razir.progressbutton.ProgressButtons
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentResetLoginOptionBinding
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionViewModel.ResetState

import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetLoginOptionFragment : Fragment() {
	/**
	 * Assigned in onCreateView, before onViewCreated reads it and before any collected state
	 * reaches updateLoadingState.
	 */
	lateinit var binding: FragmentResetLoginOptionBinding
	val viewModel: ResetLoginOptionViewModel by viewModel<ResetLoginOptionViewModelImpl>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentResetLoginOptionBinding.inflate(inflater, container, false)
		// The address the caller passes (the email login's field) is filled in.
		arguments?.getString(ARG_EMAIL)?.let { binding.email.setText(it) }
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A blank address sends nothing.
		binding.rstBtnContinue.setOnClickListener {
			// trim drops surrounding whitespace, so "   " counts as blank and "  x  " is sent as
			// "x".
			val email = binding.email.text.trim()
			if (email.isNotBlank()) viewModel.resetEmail(email)
		}

		// No account: back to the sign-in options.
		binding.rstContainerSignUp.tvSignUp.setOnClickListener { requireActivity().finish() }

		// Collection runs in the view lifecycle's scope, so it is cancelled when the view is
		// destroyed and does not outlive the binding.
		viewLifecycleOwner.lifecycle.coroutineScope.launch {
			viewModel.resetFlow.collect { state ->
				when (state) {
					is ResetState.ResetLoading -> updateLoadingState(this@ResetLoginOptionFragment, state.isLoading)
					is ResetState.ResetSuccess -> {
						updateLoadingState(this@ResetLoginOptionFragment, false)
						// The confirmation takes this step's place in the host's container.
						parentFragmentManager.beginTransaction()
							.replace(id, ResetConfirmFragment.newInstance(state.email))
							.commit()
					}
					is ResetState.ResetError -> {
						updateLoadingState(this@ResetLoginOptionFragment, false)
						// A null error message falls back to the generic string.
						Toast.makeText(requireContext(), state.error ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
					}
				}
			}
		}
	}

	companion object {
		private const val ARG_EMAIL = "email"

		/**
		 * A null email is stored as null, and the let in onCreateView then leaves the field empty.
		 */
		fun newInstance(email: String?) = ResetLoginOptionFragment().apply {
			arguments = Bundle().apply { putString(ARG_EMAIL, email) }
		}

		@JvmStatic
		fun updateLoadingState(f: ResetLoginOptionFragment, isLoading: Boolean) {
			f.binding.rstBtnContinue.apply {
				if (isLoading) {
					isEnabled = false
					ProgressButtons.showProgress(this) { }
					return
				}
				isEnabled = true
				ProgressButtons.hideProgress(this, f.getString(R.string.continueButtonText))
			}
		}
	}
}
