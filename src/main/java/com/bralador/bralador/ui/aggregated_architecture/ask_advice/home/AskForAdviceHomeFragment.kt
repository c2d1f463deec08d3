/*
 * Shows the home screen's "ask for advice" card. The fragment inflates a view binding, observes
 * the user, navigation and answer-counter LiveData of its view model, and passes taps on its three
 * views to the view model. The view model replies through the navigation stream, which the
 * fragment turns into an activity start or a deep-link navigation. The parent fragment must
 * implement NotifySuccessLoadInterface; onAttach checks this before any view exists, and initView
 * reports the card as loaded.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.AskForAdviceHomeLayoutBinding
import com.bralador.bralador.fragments.NotifySuccessLoadInterface
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceActivity
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsActivity
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.exhaustive
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AskForAdviceHomeFragment : BaseFragment(R.layout.ask_for_advice_home_layout) {

	companion object {
		@JvmStatic
		fun newInstance() = AskForAdviceHomeFragment()

		val TAG: String = AskForAdviceHomeFragment::class.java.simpleName
	}

	private var _binding: AskForAdviceHomeLayoutBinding? = null
	/**
	 * Throws if read outside the window between onCreateView and onDestroyView, so only
	 * view-lifecycle code may use it.
	 */
	private val binding
		get() = _binding!!
	private val viewModel: AskForAdviceHomeViewModel by viewModel<AskForAdviceHomeViewModelImpl>()
	private val deepLinkUtils: DeepLinkUtils by inject()
	private val imageManager: ImageManager by inject()
	/**
	 * Set in onAttach, which runs before onViewCreated, so initView can read it.
	 */
	private lateinit var interactionInterface: NotifySuccessLoadInterface

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = AskForAdviceHomeLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Observers are tied to viewLifecycleOwner, so they stop together with the binding they
		// write to.
		initObservers()
		initView()
	}

	private fun initObservers() {
		viewModel.myUser.observe(
			viewLifecycleOwner, onUserUpdated()
		)
		viewModel.navigation.observe(
			viewLifecycleOwner, onNavigationAction()
		)
		viewModel.answersCounter.observe(viewLifecycleOwner) { onAnswerCounterChanged(it) }
	}

	private fun onAnswerCounterChanged(answerCounter: Int) {
		// -1 leaves the answers part of the text empty
		val string = when (answerCounter) {
			-1 -> ""
			// A count of zero gets its own wording instead of a plural of zero.
			0 -> getString(R.string.ask_for_advice_my_questions_empty_answers)
			else -> resources.getQuantityString(
				R.plurals.replies_count_lower_case,
				answerCounter,
				answerCounter
			).let { getString(R.string.ask_for_advice_my_questions_has_answers).format(it) }
		}
		// For example, a count of 3 gives the plural text for 3, which goes into the has-answers
		// template and then into this outer template.
		binding.afahfMyQuestionTextBox.text = getString(R.string.ask_for_advice_my_questions_init).format(string)
	}

	private fun initView() {
		// This runs on every view creation, so the parent is notified again after the view is
		// recreated.
		interactionInterface.onCompleteSuccess(HomeComponentsTypes.ASK_FOR_ADVICE)
		binding.afahfAdviceTextBox.setSafeOnClickListener { viewModel.onTextBoxClicked() }
		binding.afahfUserImg.setSafeOnClickListener { viewModel.onUserImageClicked() }
		binding.afahfMyQuestionTextBox.setSafeOnClickListener { viewModel.onMyQuestionsClicked() }
	}

	private fun onUserUpdated() = Observer<User?> {
		// A null user or a null image leaves the view's current image as it is.
		it?.image?.let { image ->
			imageManager.displayCircleImage(
				image, binding.afahfUserImg, R.drawable.ic_user_avatar_circle_66
			)
		}
	}

	private fun onNavigationAction() = Observer<AskForAdviceHomeViewModel.NavigationTarget> {
		when (it) {
			is AskForAdviceHomeViewModel.NavigationTarget.AskForAdviceScreen -> {
				startActivity(AskForAdviceActivity.getIntent(requireContext()))
			}
			is AskForAdviceHomeViewModel.NavigationTarget.MyProfileScreen -> {
				// The deep link carried by the target is passed on together with the fragment's
				// lifecycleScope and its activity.
				deepLinkUtils.navigate(it.deepLink, lifecycleScope, requireActivity())
			}
			AskForAdviceHomeViewModel.NavigationTarget.AskAdviceScreen -> {
				// This target opens MyQuestionsActivity, not AskForAdviceActivity.
				startActivity(MyQuestionsActivity.getIntent(requireContext()))
			}
		}.exhaustive
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Only the parent fragment is checked; any other host makes attaching fail here.
		if ((parentFragment !is NotifySuccessLoadInterface)) {
			throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
		}
		interactionInterface = parentFragment as NotifySuccessLoadInterface
	}
}
