/*
 * Builds its view model and adapter through Koin, passing parameters made by
 * ContentFeedArgumentsLambda. It then wires the toolbar and the list, and observes five streams of
 * the view model: title, feed items, layout state, navigation and error toast. onViewCreated takes
 * a non-null local copy of the binding, and the observer lambdas capture that copy; those
 * observers end with the view lifecycle.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.readcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.readcontent.ContentFeedArgumentsLambda
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentContentFeedBinding
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.lazyResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

/**
 * The content feed of a goal (the "goal_id" argument): a title, the feed's items, each reported
 * viewed as it shows; an item's action follows its deep link, or closes the feed when it has none.
 */
class ContentFeedFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentContentFeedBinding? = null

    /** Koin keeps the feed's view model under its interface, built from the goal id. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    val viewModel: ContentFeedViewModel by (lazyResolveViewModel(
        ContentFeedViewModel::class as KClass<ViewModel>,
        { viewModelStore }, null, { defaultViewModelCreationExtras }, null, getKoinScope(),
        ContentFeedArgumentsLambda(this, 0),
    ) as Lazy<ContentFeedViewModel>)

    /**
     * Injected lazily once per fragment instance, not per view, so the same adapter is reattached
     * when the view is recreated.
     */
    private val adapter: ContentFeedAdapter by inject(parameters = ContentFeedArgumentsLambda(this, 1))
    private val deepLinkUtils: DeepLinkUtils by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentContentFeedBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast if called without a view; the copy lets the observers below use the binding
        // without null checks.
        val binding = binding!!
        binding.frcToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        // The back arrow finishes the whole activity rather than popping a back stack.
        binding.frcToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.frcRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.frcRecyclerView.adapter = adapter
        viewModel.title.observe(viewLifecycleOwner) { binding.frcToolbarTitleTv.text = it }
        viewModel.feedUiItems.observe(viewLifecycleOwner) { adapter.notifyChanges(it) }
        // Loading shows only the progress bar, Error shows only the error text, and any other
        // state hides both.
        viewModel.layoutState.observe(viewLifecycleOwner) { state ->
            binding.frcProgressBar.visibility = if (state is BaseViewModel.LayoutState.Loading) View.VISIBLE else View.GONE
            binding.frcErrorText.visibility = if (state is BaseViewModel.LayoutState.Error) View.VISIBLE else View.GONE
        }
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is ContentFeedViewModel.NavigationTarget.Exit -> requireActivity().finish()
                is ContentFeedViewModel.NavigationTarget.NavigateToDeepLink -> {
                    val activity = requireActivity()
                    // Runs in the activity's lifecycle scope, so the navigation work lasts until
                    // the activity is destroyed, not just the fragment's view.
                    deepLinkUtils.navigate(target.deepLinkType, activity.lifecycleScope, activity)
                }
                // The LiveData may hold null, which does nothing.
                null -> {}
            }
        }
        // Any emitted value, null included, shows the toast; the value itself is not read.
        viewModel.errorToast.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
