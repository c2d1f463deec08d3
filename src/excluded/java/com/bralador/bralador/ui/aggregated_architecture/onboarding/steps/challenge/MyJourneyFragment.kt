package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w_2
import androidx.viewbinding.ViewBindings

import app.coroutines.ContentBinding
import app.coroutines.MemberReference
import app.di.ModuleLambda
import app.dto.challenge.OnBoardingDto
import app.errors.Errors
import app.handlers.ListItemBinding
import app.onboarding.MainNavViewModel
import app.onboarding.journey.MyJourneyAnimationListener
import app.onboarding.journey.MyJourneyArgsProvider
import app.onboarding.journey.MyJourneyClickListener
import app.onboarding.journey.MyJourneyViewModel
import app.ui.journey.CalvaTorAdapter
import app.util.ActivityOtherProfileBinding
import app.util.DelegatingCallbacks
import evtanor.ViewModelInitializer
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dialogs.MyJourneyBottomSheetFragment
import kotlinx.coroutines.launch

class MyJourneyFragment : BaseFragment() {

    /**
     * Holds the views only between onCreateView and onDestroyView. Every binding!! below assumes
     * the view currently exists.
     */
    private var binding: ListItemBinding? = null

    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MyJourneyArgsProvider(this, 1))

    private val onboardingViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, MyJourneyArgsProvider(this, 0), 22)
    )

    private val imageRequests = h_2(1)
    private val emptyPlaceholder = "-"
    private var loadRequested = false

    fun navigateToDestination(destinationId: Int, args: Bundle?) {
        findNavController().navigate(destinationId, args, null)
    }

    private val scrollListener = w_2(this, 13)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.my_journey_fragment, container, false)
        var missingId = R.id.btn_load_more
        val loadMoreContainer = ViewBindings.findChildViewById<View>(view, R.id.btn_load_more)
        if (loadMoreContainer != null) {
            val loadMoreBinding = ActivityOtherProfileBinding.bind(loadMoreContainer)
            missingId = R.id.container_experience_counter_card
            val counterCard = ViewBindings.findChildViewById<View>(view, R.id.container_experience_counter_card)
            if (counterCard != null) {
                val contentBinding = ContentBinding.bind(counterCard)
                missingId = R.id.rv_challenges
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_challenges)
                if (recyclerView != null) {
                    missingId = R.id.screen_loader
                    val loaderView = ViewBindings.findChildViewById<View>(view, R.id.screen_loader)
                    if (loaderView != null) {
                        val loaderBinding = DelegatingCallbacks.bind(loaderView)
                        val layout = view as ConstraintLayout
                        binding = ListItemBinding(layout, loadMoreBinding, contentBinding, recyclerView, loaderBinding)
                        return layout
                    }
                }
            }
        }
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the scroll listener is registered at most once and never while
        // the fragment is paused.
        binding!!.challengesList.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding!!.challengesList.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!

        with(binding.counterCardBinding.nextButton) {
            text = this@MyJourneyFragment.resources.getString(R.string.goals_checkup_next_button)
            // Starts disabled. applyNextButtonState enables it once isNextButtonLoading emits
            // false.
            isEnabled = false
        }

        with(binding.challengesList) {
            // Reference to updateCounters(ChallengeItemDto)
            adapter = CalvaTorAdapter(
                MemberReference(
                    1, this@MyJourneyFragment, MyJourneyFragment::class.java, "updateCounters",
                    "updateCounters(Lcom/bralador/bralador/ui/aggregated_architecture/onboarding/dto/ChallengeItemDto;)V", 0, 16
                )
            )
            layoutManager = LinearLayoutManager(context)
        }

        binding.counterCardBinding.countersLayout.visibility = View.VISIBLE
        binding.counterCardBinding.headerText.visibility = View.GONE
        binding.counterCardBinding.secondaryText.visibility = View.GONE
        binding.counterCardBinding.frameContainer.visibility = View.GONE
        binding.counterCardBinding.nextButton.setOnClickListener(MyJourneyClickListener(this, 0))
        // Both counters start at the placeholder, which incrementCounter treats as zero.
        with(binding.counterCardBinding.firstCounterText) {
            text = emptyPlaceholder
        }
        binding.counterCardBinding.secondCounterText.text = emptyPlaceholder
        binding.loadMoreBinding.loadMoreLayout.setOnClickListener(MyJourneyClickListener(this, 1))
        // The collectors run in the view lifecycle's scope. They are cancelled when the view is
        // destroyed, before onDestroyView clears binding.
        val lifecycleScope = viewLifecycleOwner.lifecycle.coroutineScope

        lifecycleScope.launch {
            getViewModel().isNextButtonLoading.collect { applyNextButtonState(it) }
        }
        // isLoaderVisible and isScreenLoading both write loaderLayout's visibility, so whichever
        // emits last decides it.
        lifecycleScope.launch {
            getViewModel().isLoaderVisible.collect { setLoaderVisible(it) }
        }
        lifecycleScope.launch {
            getViewModel().isScreenLoading.collect { setLoadingState(it) }
        }

        val onboardingViewModel = onboardingViewModelLazy.value as MainNavViewModel
        // The current state must already be an OnBoardingDto. Any other value, including null,
        // makes this cast throw.
        val onBoardingDto = onboardingViewModel.state.flow.value as OnBoardingDto
        val texts = onBoardingDto.texts
        val title = texts?.userJourney?.title
        val body = texts?.userJourney?.body
        // A null title or body is passed through as is, and the sheet then falls back to its own
        // default strings.
        val bottomSheet = MyJourneyBottomSheetFragment().apply {
            arguments = bundleOf("arg_title" to title, "arg_body" to body)
        }
        // The sheet is shown on the activity's fragment manager, so it is not bound to this
        // fragment's view. It is shown again every time this view is created.
        bottomSheet.show(requireActivity().supportFragmentManager, "MyJourneyBottomSheetFragment")
    }

    fun getViewModel(): MyJourneyViewModel {
        return viewModelLazy.value as MyJourneyViewModel
    }

    /**
     * Plays the slide-out animation on the load more container.
     */
    fun playSlideOutAnimation() {
        val animation = AnimationUtils.loadAnimation(
            requireContext().applicationContext,
            R.anim.slide_out_down
        )
            .apply {
                setAnimationListener(MyJourneyAnimationListener(this@MyJourneyFragment, 0))
            }
        binding!!.loadMoreBinding.loadMoreLayout.startAnimation(animation)
    }

    /**
     * Adds increment to a counter whose placeholder stands for zero, and shows a zero result as
     * the placeholder. For example, "-" plus 1 gives "1", "3" plus 2 gives "5", and "2" minus 2
     * gives "-". Any other non-numeric text makes toInt throw.
     */
    fun incrementCounter(textView: TextView, increment: Int) {
        val current = textView.text
        if (!current.contentEquals(emptyPlaceholder)) {
            val currentValue = current.toString().toInt()
            textView.text =
                if (currentValue + increment != 0) ((currentValue + increment).toString()) else emptyPlaceholder
        } else {
            textView.text = increment.toString()
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        val loadingOverlay = binding!!
        if (isLoading) {
            // INVISIBLE keeps the card and the list in the layout, so nothing shifts when loading
            // ends.
            loadingOverlay.counterCardBinding.cardLayout.visibility = View.INVISIBLE
            loadingOverlay.challengesList.visibility = View.INVISIBLE
            loadingOverlay.loaderBinding.loaderLayout.visibility = View.VISIBLE
        } else {
            loadingOverlay.counterCardBinding.cardLayout.visibility = View.VISIBLE
            loadingOverlay.challengesList.visibility = View.VISIBLE
            loadingOverlay.loaderBinding.loaderLayout.visibility = View.GONE
        }
    }

    private fun setLoaderVisible(isVisible: Boolean) {
        binding!!.loaderBinding.loaderLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun applyNextButtonState(isActive: Boolean) {
        val button = binding!!.counterCardBinding.nextButton
        // isActive is the loading flag collected from isNextButtonLoading. The button stays
        // disabled while loading and is re-enabled afterwards with its label restored.
        if (isActive) {
            button.isEnabled = false
            e_2.e0(button, ModuleLambda(8))
        } else {
            button.isEnabled = true
            e_2.S(
                button,
                R.string.goals_checkup_next_button
            )
        }
    }
}
