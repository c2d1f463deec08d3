/*
 * Hosts the communities tab: it embeds a my-communities child fragment and, when the view model's
 * config allows, a mentored-session child fragment. It also reports the scroll position to the
 * host activity. On attach it resolves each child's interaction interface from the parent fragment
 * first, then the activity, and forwards the children's "show all" clicks to whichever was found.
 * The view model's layout-state LiveData drives the progress bar and error text. In onViewCreated,
 * observers are registered before the child fragments are added.
 */
package com.bralador.bralador.ui.aggregated_architecture.tabs.communities

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.activities.ScrollChangeListener
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.HomeCommunitiesFragmentBinding
import com.bralador.bralador.fragments.MyCommunitiesHomeFragment
import com.bralador.bralador.managers.analytics.base.v2.events.CommunityTabScreen
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MyZenneNiaHomeFragment
import com.bralador.bralador.viewModels.BaseViewModel
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunitiesTabFragment :
    BaseFragment(R.layout.home_communities_fragment),
    MyZenneNiaHomeFragment.InteractionInterface,
    MyCommunitiesHomeFragment.InteractionInterface {

    private var _binding: HomeCommunitiesFragmentBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, since _binding is
     * null there.
     */
    private val binding get() = _binding!!
    private val logTag: String = "CommunitiesTabFragment"
    private val analyticsManager: AnalyticsManager by inject()
    private val logger: Logger by inject()
    private val viewModel: CommunitiesTabViewModel by viewModel<CommunitiesTabViewModelImpl>()
    private var scrollChangeListener: ScrollChangeListener? = null
    /**
     * Assigned only in onAttach, so the forwarding click handlers would throw
     * UninitializedPropertyAccessException if called before attach.
     */
    private lateinit var myCommunitiesHomeFragmentInteractionInterface: MyCommunitiesHomeFragment.InteractionInterface
    private lateinit var myZenneNiaFragmentInteractionInterface: MyZenneNiaHomeFragment.InteractionInterface

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment instance does not keep the destroyed view hierarchy
        // reachable while it lives on, for example on the back stack.
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = HomeCommunitiesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity when both implement the interface; if neither
        // does, attaching fails with ClassCastException.
        myZenneNiaFragmentInteractionInterface = when {
            parentFragment is MyZenneNiaHomeFragment.InteractionInterface -> parentFragment as MyZenneNiaHomeFragment.InteractionInterface
            context is MyZenneNiaHomeFragment.InteractionInterface -> context
            else -> throw ClassCastException("Nor parent fragment or activity are instances of MyZenneNiaHomeFragment.InteractionInterface")
        }
        myCommunitiesHomeFragmentInteractionInterface = when {
            parentFragment is MyCommunitiesHomeFragment.InteractionInterface -> parentFragment as MyCommunitiesHomeFragment.InteractionInterface
            context is MyCommunitiesHomeFragment.InteractionInterface -> context
            else -> throw ClassCastException("Nor parent fragment or activity are instances of MyCommunitiesHomeFragment.InteractionInterface")
        }
        // Optional: without a listening activity, initView installs no scroll listener at all.
        if (context is ScrollChangeListener) scrollChangeListener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initView()
        // Sent on every view creation, so returning to this tab from the back stack reports the
        // screen again.
        analyticsManager.sendAnalyticsEvent(CommunityTabScreen.CommunityTabScreenShown)
    }

    private fun initView() {
        inflateMyCommunitiesFragment()
        // Decided once per view creation; a later config change is not picked up until the view is
        // recreated.
        if (viewModel.shouldShowMentorsSection()) {
            inflateMyZenneNiaFragment()
        }
        scrollChangeListener?.let { listener ->
            binding.homeScrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY == 0) listener.onScrolled(false) else listener.onScrolled(true)
            }
        }
    }

    private fun initObservers() {
        // Bound to the view lifecycle, so the observer stops before onDestroyView nulls the
        // binding it writes to.
        viewModel.layoutState.observe(viewLifecycleOwner, onLayoutStateChanged())
    }

    private fun onLayoutStateChanged() = Observer<BaseViewModel.LayoutState> { state ->
        when (state) {
            is BaseViewModel.LayoutState.Init -> logger.d(logTag, "onLayoutStateChanged, state Init")
            is BaseViewModel.LayoutState.Success -> {
                logger.d(logTag, "onLayoutStateChanged, state Success")
                setLoadingVisibility(false)
                binding.hfErrorText.visibility = View.GONE
            }
            is BaseViewModel.LayoutState.Loading -> {
                logger.d(logTag, "onLayoutStateChanged, state Loading")
                setLoadingVisibility(true)
            }
            is BaseViewModel.LayoutState.Error -> {
                setLoadingVisibility(false)
                binding.hfErrorText.visibility = View.VISIBLE
                // Only THROWABLE and DATA errors are logged; any other error type still shows the
                // error text, just silently.
                when(state.errorType) {
                    is BaseViewModel.ErrorType.THROWABLE,
                    is BaseViewModel.ErrorType.DATA -> logger.d(logTag, "onLayoutStateChanged, state ${state.errorType} error")
                    else -> {}
                }
            }
        }
    }

    private fun inflateMyCommunitiesFragment() {
        val addedFragment = childFragmentManager.findFragmentByTag(MyCommunitiesHomeFragment.TAG)
        // After recreation the child fragment manager restores the child under this tag, so adding
        // again would duplicate it.
        if (addedFragment != null) return
        val fragment = MyCommunitiesHomeFragment.newInstance()
        childFragmentManager.beginTransaction()
                .replace(R.id.myCommunitiesContainer, fragment, MyCommunitiesHomeFragment.TAG)
                .commit()
    }

    private fun inflateMyZenneNiaFragment() {
        // The tag is a literal here, so the lookup and the replace call below must keep using the
        // same string.
        val addedFragment = childFragmentManager.findFragmentByTag("MyZenneNiaHomeFragment")
        if (addedFragment != null) return
        val fragment = MyZenneNiaHomeFragment.newInstance()
        childFragmentManager.beginTransaction()
                .replace(R.id.mySessionsContainer, fragment, "MyZenneNiaHomeFragment")
                .commit()
    }

    private fun setLoadingVisibility(visible: Boolean) {
        binding.pbContainer.fcProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onShowAllMyMentoredSessionClick() {
        // Passes the child's click up to the parent fragment or activity chosen in onAttach.
        myZenneNiaFragmentInteractionInterface.onShowAllMyMentoredSessionClick()
    }

    override fun onShowAllMyCommunitiesClick() {
        myCommunitiesHomeFragmentInteractionInterface.onShowAllMyCommunitiesClick()
    }

    companion object {
        fun newInstance() = CommunitiesTabFragment()
    }
}
