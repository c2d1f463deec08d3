/*
 * Shows another user's profile. onCreateView inflates the layout, checks that every required child
 * view exists, and only then stores the root binding. onViewCreated wires the scroll listener, the
 * communities list and the message button, then subscribes six observers to the view model's
 * LiveData. The view model comes from a ViewModelLazy and the communities adapter from Koin, and
 * each is created on first read. onViewCreated and setMessageLoading read the shared binding with
 * !!, so they work only between a successful onCreateView and releaseResources, which nulls it;
 * onComplete writes eventFlow, which the observer with id 0 receives.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.other

import com.bralador.bralador.databinding.ProfileAboutOtherLayoutBinding as AboutOtherBinding
import com.bralador.bralador.ui.adapters.ProfileCommunityAdapter
import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.bralador.bralador.databinding.FragmentOtherProfileBinding
import com.bralador.bralador.databinding.ProfileUserSectionLayoutBinding
import com.bralador.bralador.databinding.ProfileReactionLayoutBinding
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseFragment
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.databinding.ProfileCommunitiesLayoutBinding as CommunitiesBinding
import errors.Failures as ErrorUtils
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.profile.edit.ProfileEditListener
import app.profile.ProfileActionFunction as OtherProfileCallback
import app.profile.OtherProfileClickListener
import app.profile.OtherProfileProvider as OtherProfileDependencyProducer
import app.profile.OtherProfileViewModelImpl
import app.profile.OtherProfileObserver
import app.profile.OtherProfileViewModel
import app.profile.OtherProfileOwnerLambda as OtherProfileViewModelProducer
import app.profile.OpenFeedbacksEvent as UserIdEvent
import app.ui.content.ScrollChangeListener as ScrollListener
import com.bralador.bralador.databinding.OtherProfileUserSectionLayoutBinding as SectionBinding
import app.analytics.events.AllReviewsOtherProfileButtonEvent as AnalyticsEvent
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings

class OtherProfileFragment : BaseFragment(), ProfileEditListener {
    /**
     * Holds the root binding. It is null until onCreateView passes every view check, and null
     * again after releaseResources, so every !! access assumes a live view.
     */
    @JvmField
    var binding: FragmentOtherProfileBinding? = null

    var rootView: View? = null

    /** The community row last clicked; the community-click callback stores it. */
    @JvmField
    var selectedView: View? = null

    /**
     * Koin resolves the adapter lazily, on the first adapter.value read in onViewCreated, and
     * passes callback as its parameter. callback is declared further down, but it is already
     * initialized by that read, so declaration order does not matter here.
     */
    private val adapter = inject<ProfileCommunityAdapter>(null, LazyThreadSafetyMode.SYNCHRONIZED) { parametersOf(callback) }

    /**
     * Following ViewModelLazy's constructor order, producer ids 0, 2 and 1 supply the
     * ViewModelStore, the factory and the creation extras. The model is built on first access to
     * viewModel.
     */
    private val viewModelLazy = ViewModelLazy(
        OtherProfileViewModelImpl::class,
        OtherProfileViewModelProducer(this, 0),
        OtherProfileViewModelProducer(this, 2),
        OtherProfileViewModelProducer(this, 1)
    )

    /**
     * Both providers are built by OtherProfileDependencyProducer (ids 0 and 1) only when first
     * read, under a lock so that concurrent first reads create a single value.
     */
    private val providerFirst = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OtherProfileDependencyProducer(this, 0))

    private val providerSecond = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OtherProfileDependencyProducer(this, 1))

    val callback = OtherProfileCallback(this, 0)

    /** The communities list's adapter; OtherProfileObserver id 3 hands it the rows. */
    val communityAdapter: ProfileCommunityAdapter
        get() = adapter.value

    /** Set by OtherProfileActivity: unblocks the shown user when the message button is tapped on a blocked user. */
    var invoker: (() -> Unit)? = null

    /**
     * Each read goes through viewModelLazy, so the first read creates the model and later reads
     * return the same instance.
     */
    val viewModel: OtherProfileViewModel
        get() = viewModelLazy.value

    override fun onFailure(e: Throwable) {
        viewModel
    }

    /**
     * Logs the all-reviews analytics event, then asks for the shown user's feedbacks by posting an
     * event the fragment itself observes.
     */
    override fun onComplete() {
        val model = viewModel
        (model.analytics as AnalyticsManager).track(AnalyticsEvent.INSTANCE)
        // Reads the current LiveData value without observing. If no user has loaded yet, or the
        // user has no id, only the analytics event is sent.
        val user = model.shownUser.value as User?
        if (user != null) {
            val userId = user.id
            if (userId != null) {
                // Setting eventFlow delivers a UserIdEvent to OtherProfileObserver id 0,
                // registered in onViewCreated, while the view lifecycle is at least started.
                model.eventFlow.value = UserIdEvent(userId)
            }
        }
    }

    override fun releaseResources() {
        // Drops the view tree reference. After this, setMessageLoading and any binding!! access
        // would throw.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_other_profile, container, false)

        // Reports the first required view that the layout lacks
        fun missing(parent: View, id: Int): View? {
            // getResourceName gives the full name, for example
            // "com.bralador.bralador:id/fopFeedbacksContainer", so the message names the exact
            // missing id. If raise returns, onCreateView returns null and no view is created.
            ErrorUtils.raise("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
            return null
        }

        // Each lookup returns early on the first missing id, so later ids are not checked and
        // binding stays null.
        val feedbacksContainer = ViewBindings.findChildViewById(root, R.id.fopFeedbacksContainer) as FrameLayout?
            ?: return missing(root, R.id.fopFeedbacksContainer)
        // The layout's root must be a NestedScrollView; any other root type fails this cast.
        val scrollView = root as NestedScrollView
        // Only the presence of this view matters here; the result is discarded.
        ViewBindings.findChildViewById(root, R.id.fopUserGoalsContainer) as FrameLayout?
            ?: return missing(root, R.id.fopUserGoalsContainer)

        val messageContainer = ViewBindings.findChildViewById<View>(root, R.id.other_profile_container)
            ?: return missing(root, R.id.other_profile_container)
        val messageActionTv = ViewBindings.findChildViewById(messageContainer, R.id.fopMessageActionTv) as TextView?
            ?: return missing(messageContainer, R.id.fopMessageActionTv)
        val messageProgressBar = ViewBindings.findChildViewById(messageContainer, R.id.fopMessageProgressBar) as ProgressBar?
            ?: return missing(messageContainer, R.id.fopMessageProgressBar)
        val messageUserLayout = ViewBindings.findChildViewById(messageContainer, R.id.fopMessageUserLayout) as RelativeLayout?
            ?: return missing(messageContainer, R.id.fopMessageUserLayout)
        val userSectionView = ViewBindings.findChildViewById<View>(messageContainer, R.id.profile_user_section_container)
            ?: return missing(messageContainer, R.id.profile_user_section_container)
        // Binding the included layouts checks that their own structure is valid. The nested
        // binding objects themselves are not kept.
        ProfileUserSectionLayoutBinding.bind(userSectionView)
        // The message container must be a LinearLayout for this cast to succeed.
        val messageRoot = messageContainer as LinearLayout
        SectionBinding.bind(messageRoot)

        val aboutContainer = ViewBindings.findChildViewById<View>(root, R.id.profile_about_other_container)
            ?: return missing(root, R.id.profile_about_other_container)
        val adviceDescTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutAdviceDescTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutAdviceDescTv)
        val adviceTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutAdviceTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutAdviceTitleTv)
        val bioDescTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutBioDescTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutBioDescTv)
        val bioTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutBioTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutBioTitleTv)
        val helpingDescTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutHelpingDescTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutHelpingDescTv)
        val helpingTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutHelpingTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutHelpingTitleTv)
        val memoryDescTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutMemoryDescTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutMemoryDescTv)
        val memoryTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutMemoryTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutMemoryTitleTv)
        val aboutOtherLayout = ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutOtherLayout) as LinearLayout?
            ?: return missing(aboutContainer, R.id.paolAboutOtherLayout)
        // This lookup and the next two only check presence; their views are not kept.
        ViewBindings.findChildViewById(aboutContainer, R.id.paolAboutTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolAboutTitleTv)
        ViewBindings.findChildViewById(aboutContainer, R.id.paolBirthDateTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolBirthDateTitleTv)
        val collegeSubtitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolCollegeSubtitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolCollegeSubtitleTv)
        val collegeTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolCollegeTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolCollegeTitleTv)
        val lessonTitleDescTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolLessonTitleDescTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolLessonTitleDescTv)
        val lessonTitleTv = ViewBindings.findChildViewById(aboutContainer, R.id.paolLessonTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolLessonTitleTv)
        ViewBindings.findChildViewById(aboutContainer, R.id.paolLocationTitleTv) as TextView?
            ?: return missing(aboutContainer, R.id.paolLocationTitleTv)
        // The about container must be a FrameLayout.
        val aboutRoot = aboutContainer as FrameLayout
        AboutOtherBinding.bind(aboutRoot)

        val communitiesView = ViewBindings.findChildViewById<View>(root, R.id.profile_communities_container)
            ?: return missing(root, R.id.profile_communities_container)
        CommunitiesBinding.bind(communitiesView)
        val reactionView = ViewBindings.findChildViewById<View>(root, R.id.profile_reaction_container)
            ?: return missing(root, R.id.profile_reaction_container)
        ProfileReactionLayoutBinding.bind(reactionView)

        // binding is assigned only after every required view has been found, so a partial layout
        // never leaves a non-null binding.
        binding = FragmentOtherProfileBinding.bind(scrollView)
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll changes on the root scroll view go to ScrollListener id 3.
        binding!!.fopScrollViewContainer.setOnScrollChangeListener(ScrollListener(this, 3))

        // Sets the adapter up for the communities list
        val recycler = binding!!.profileCommunitiesContainer.pclRecyclerView
        // This first read of adapter.value triggers the Koin resolution with callback.
        recycler.adapter = adapter.value
        // Tells the RecyclerView that adapter content changes do not resize it, so it can skip
        // some relayouts.
        recycler.setHasFixedSize(true)

        // Taps on the message row go to OtherProfileClickListener id 1. setMessageLoading turns
        // this row's clickability off while loading.
        binding!!.otherProfileContainer.fopMessageUserLayout.setOnClickListener(OtherProfileClickListener(this, 1))

        val model = viewModel
        // All six observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are added again on the next onViewCreated.
        model.shownUser.observe(viewLifecycleOwner, OtherProfileObserver(this, 4))
        model.reactions.observe(viewLifecycleOwner, OtherProfileObserver(this, 5))
        model.communities.observe(viewLifecycleOwner, OtherProfileObserver(this, 3))
        model.eventFlow.observe(viewLifecycleOwner, OtherProfileObserver(this, 0))
        model.sharedStepsCounter.observe(viewLifecycleOwner, OtherProfileObserver(this, 2))
        model.messageActionState.observe(viewLifecycleOwner, OtherProfileObserver(this, 1))
    }

    /**
     * Switches the message button between its label and a spinner. For example, loading=true makes
     * the row not clickable and not focusable, sets the label GONE and shows the progress bar;
     * false does the reverse. The text and the spinner are never visible together.
     */
    fun setMessageLoading(loading: Boolean) {
        val actionLayout: View = binding!!.otherProfileContainer.fopMessageUserLayout
        val enabled = !loading
        actionLayout.isClickable = enabled
        binding!!.otherProfileContainer.fopMessageUserLayout.isFocusable = enabled
        binding!!.otherProfileContainer.fopMessageActionTv.visibility = if (loading) View.GONE else View.VISIBLE
        binding!!.otherProfileContainer.fopMessageProgressBar.visibility = if (!loading) View.GONE else View.VISIBLE
    }
}
