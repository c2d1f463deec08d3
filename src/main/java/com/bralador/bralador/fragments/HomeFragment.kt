/*
 * Builds the home screen from up to ten dynamic section containers, with an error text, a scroll
 * view and a progress container. onCreateView checks that each required child exists and keeps
 * three of them; onDestroyView clears them. onViewCreated attaches HomeFragmentObserver instances
 * to the view model's layout state, component order and title. It also forwards scroll changes to
 * the host when the host is a StateChangeListener. Sections report back through onCompleteSuccess
 * and onFailure, which show or hide the container whose id is stored in the matching
 * ...ContainerId field.
 */
package com.bralador.bralador.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.callbacks4.StateChangeListener
import app.callbacks6.HomeFragmentObserver
import app.ui.content.ScrollChangeListener
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.viewModels.HomeViewModel
import com.bralador.bralador.viewModels.HomeViewModelImpl
import errors.Failures as Errors
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.viewbinding.ViewBindings

class HomeFragment : BaseFragment(), NotifySuccessLoadInterface {
    /**
     * Non-null only when the host context implements StateChangeListener; while it is null, scroll
     * changes are not forwarded.
     */
    var homeListener: StateChangeListener? = null
    /** The error text, the scroll view and the progress container, while the view exists. */
    var errorText: TextView? = null
    var scrollView: NestedScrollView? = null
    var pbContainer: LinearLayout? = null

    /**
     * Each section id stays -1 until it is assigned. View.findViewById returns null for -1
     * (View.NO_ID), so showSection and hideSection do nothing for a section that has no container
     * yet.
     */
    @JvmField var userGoalsContainerId = -1
    @JvmField var socialFeedContainerId = -1
    @JvmField var coachingSessionsContainerId = -1
    @JvmField var helperFeedContainerId = -1
    @JvmField var becomeAHelperContainerId = -1
    @JvmField var announcementContainerId = -1
    @JvmField var contentPostsContainerId = -1
    @JvmField var recommendationsBarContainerId = -1
    @JvmField var groupRoomsContainerId = -1
    @JvmField var bridaLixContainerId = -1
    @JvmField var askForAdviceContainerId = -1

    val TAG = "HomeFragment"

    /**
     * A view model scoped to this fragment, not to the activity, and resolved through Koin as
     * HomeViewModelImpl.
     */
    val homeViewModel: HomeViewModel by viewModel<HomeViewModelImpl>()

    companion object {
        @JvmStatic
        fun containerIdForIndex(index: Int) = when (index) {
            0 -> R.id.dynamicContainer0
            1 -> R.id.dynamicContainer1
            2 -> R.id.dynamicContainer2
            3 -> R.id.dynamicContainer3
            4 -> R.id.dynamicContainer4
            5 -> R.id.dynamicContainer5
            6 -> R.id.dynamicContainer6
            7 -> R.id.dynamicContainer7
            8 -> R.id.dynamicContainer8
            9 -> R.id.dynamicContainer9
            else -> {
                error("can't get container with index: $index")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves homeListener null.
        if (context is StateChangeListener) {
            homeListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the fragment manager attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.home_fragment, container, false)
        // every required child must be present, otherwise the missing id is reported
        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer0)
            ?: run {
                // If Errors.raise returns, the fragment gets no view and none of the three fields
                // below is set.
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer0)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer1)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer1)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer2)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer2)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer3)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer3)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer4)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer4)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer5)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer5)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer6)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer6)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer7)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer7)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer8)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer8)}")
                return null
            }

        ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.dynamicContainer9)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.dynamicContainer9)}")
                return null
            }

        // The sections' parent container is checked for presence but not kept.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.hfDynamicContainer)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.hfDynamicContainer)}")
                return null
            }

        val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.hfErrorText)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.hfErrorText)}")
                return null
            }

        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.homeScrollView)
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.homeScrollView)}")
                return null
            }

        // Looked up as a plain View and then cast. A view with this id that is not a LinearLayout
        // throws ClassCastException instead of reaching the missing-view branch.
        val pbLayout = ViewBindings.findChildViewById<View>(view, R.id.pb_container) as LinearLayout?
            ?: run {
                Errors.raise("Missing required view with ID: ${view.resources.getResourceName(R.id.pb_container)}")
                return null
            }

        // The cast requires the layout's root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        // The fields are assigned only after every lookup has passed, so either all three are set
        // or none is.
        this.errorText = errorText
        scrollView = nestedScrollView
        pbContainer = pbLayout

        return root
    }

    override fun onDestroyView() {
        // Clearing the references keeps the fragment from holding a destroyed view tree, for
        // example while it sits on the back stack. A later setLoadingVisible call throws until
        // onCreateView runs again.
        super.onDestroyView()
        errorText = null
        scrollView = null
        pbContainer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again when it is recreated. Each HomeFragmentObserver gets this fragment and a distinct
        // number, one per LiveData.
        homeViewModel.layoutState.observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
        homeViewModel.homeComponentsOrder.observe(viewLifecycleOwner, HomeFragmentObserver(this, 0))
        homeViewModel.title.observe(viewLifecycleOwner, HomeFragmentObserver(this, 2))

        // scrollView!! relies on onCreateView having completed; a null view would throw here.
        homeListener?.let { listener ->
            scrollView!!.setOnScrollChangeListener(ScrollChangeListener(listener, 1))
        }
    }

    /**
     * Looks the container up in the current view by its stored id. When the view is gone or the id
     * is unset, the safe calls skip the change silently. COMMUNITY_EVENTS uses
     * bridaLixContainerId.
     */
    fun showSection(component: HomeComponentsTypes) {
        when (component) {
            HomeComponentsTypes.USER_GOALS -> view?.findViewById<ViewGroup>(userGoalsContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.SOCIAL_FEED -> view?.findViewById<ViewGroup>(socialFeedContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.COACHING_SESSIONS -> view?.findViewById<ViewGroup>(coachingSessionsContainerId)?.visibility =
                View.VISIBLE
            HomeComponentsTypes.HELPER_FEED -> view?.findViewById<ViewGroup>(helperFeedContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.BECOME_A_HELPER -> view?.findViewById<ViewGroup>(becomeAHelperContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.ANNOUNCEMENT -> view?.findViewById<ViewGroup>(announcementContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.CONTENT_POSTS -> view?.findViewById<ViewGroup>(contentPostsContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.RECOMMENDATIONS_BAR -> view?.findViewById<ViewGroup>(recommendationsBarContainerId)?.visibility =
                View.VISIBLE
            HomeComponentsTypes.GROUP_ROOMS -> view?.findViewById<ViewGroup>(groupRoomsContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.COMMUNITY_EVENTS -> view?.findViewById<ViewGroup>(bridaLixContainerId)?.visibility = View.VISIBLE
            HomeComponentsTypes.ASK_FOR_ADVICE -> view?.findViewById<ViewGroup>(askForAdviceContainerId)?.visibility = View.VISIBLE
            // The survey reminder (RecommendationFragment) has no container in the home.
            HomeComponentsTypes.SURVEY_REMINDER -> Unit
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden section takes no space in the scroll view.
     */
    fun hideSection(component: HomeComponentsTypes) {
        when (component) {
            HomeComponentsTypes.USER_GOALS -> view?.findViewById<ViewGroup>(userGoalsContainerId)?.visibility = View.GONE
            HomeComponentsTypes.SOCIAL_FEED -> view?.findViewById<ViewGroup>(socialFeedContainerId)?.visibility = View.GONE
            HomeComponentsTypes.COACHING_SESSIONS -> view?.findViewById<ViewGroup>(coachingSessionsContainerId)?.visibility = View.GONE
            HomeComponentsTypes.HELPER_FEED -> view?.findViewById<ViewGroup>(helperFeedContainerId)?.visibility = View.GONE
            HomeComponentsTypes.BECOME_A_HELPER -> view?.findViewById<ViewGroup>(becomeAHelperContainerId)?.visibility = View.GONE
            HomeComponentsTypes.ANNOUNCEMENT -> view?.findViewById<ViewGroup>(announcementContainerId)?.visibility = View.GONE
            HomeComponentsTypes.CONTENT_POSTS -> view?.findViewById<ViewGroup>(contentPostsContainerId)?.visibility = View.GONE
            HomeComponentsTypes.RECOMMENDATIONS_BAR -> view?.findViewById<ViewGroup>(recommendationsBarContainerId)?.visibility = View.GONE
            HomeComponentsTypes.GROUP_ROOMS -> view?.findViewById<ViewGroup>(groupRoomsContainerId)?.visibility = View.GONE
            HomeComponentsTypes.COMMUNITY_EVENTS -> view?.findViewById<ViewGroup>(bridaLixContainerId)?.visibility = View.GONE
            HomeComponentsTypes.ASK_FOR_ADVICE -> view?.findViewById<ViewGroup>(askForAdviceContainerId)?.visibility = View.GONE
            HomeComponentsTypes.SURVEY_REMINDER -> Unit
        }
    }

    /** A section that reports to its parent (the readable sections, e.g. AskForAdviceHomeFragment) is shown or hidden. */
    override fun onCompleteSuccess(type: HomeComponentsTypes) = showSection(type)

    /**
     * A section that failed to load is hidden instead of showing an empty or broken block.
     */
    override fun onFailure(type: HomeComponentsTypes) = hideSection(type)

    /**
     * Per-section loading does not affect this screen's own progress container.
     */
    override fun setLoadingInternalComponent(isLoading: Boolean) {}

    /**
     * A null fragment is ignored. commitNow applies the transaction before it returns, so the
     * child is in place when the call ends.
     */
    fun addChildFragment(fragment: Fragment?) {
        fragment?.let {
            childFragmentManager.beginTransaction().apply {
                // Guess: the obfuscated transaction call is attach (a no-op for an attached child).
                attach(fragment)
                commitNow()
            }
        }
    }

    /**
     * Must only be called while the view exists. Before onCreateView or after onDestroyView,
     * the container is null and !! throws.
     */
    fun setLoadingVisible(visible: Boolean) {
        // GONE frees the container's space when the progress indicator is hidden.
        pbContainer!!.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
