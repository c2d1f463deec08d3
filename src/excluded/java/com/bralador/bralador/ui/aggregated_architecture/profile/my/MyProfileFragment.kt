package com.bralador.bralador.ui.aggregated_architecture.profile.my

import adapters.MyProfileCommunityAdapter
import analytics.AnalyticsManagerImpl
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.b_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import badges.BadgeBinding
import callbacks.FragmentCallback
import colors.ColorResolver
import com.bralador.bralador.R
import com.bralador.bralador.activities.SearchActivity
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.profile.EditProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.settings.SettingsActivity
import common.CommunitiesContainerBinding
import common.FeatureConfig
import communities.CommunityClickHandler
import databinding.FragmentMyProfileBinding
import databinding.LoyaltyMessageActionBinding
import databinding.ProfileAboutMeLayoutBinding
import databinding.ReclaimHelperLayoutBinding
import app.profile.edit.ProfileEditListener
import app.analytics.events.AllReviewsButtonEvent
import app.analytics.events.EditMyProfileEvent
import app.analytics.events.MyProfileScreen
import app.analytics.events.SettingsButtonEvent
import failures.Failures
import helper.BecomeHelperButtonState
import kotlinx.coroutines.launch
import lazies.LazyFactory
import mainscreen.MainViewModel
import app.profile.nav.AllFeedbacksScreen
import myprofile.FragmentInitializer
import app.profile.nav.MyProfileObserver
import myprofile.MyProfileViewModel
import myprofile.ProfileClickAction
import myprofile.ProfileErrorHandler
import myprofile.ProfileLoadCoroutine
import app.profile.nav.ProfileViewModel
import reactions.ReactionContainerBinding
import reload.ReloadCoroutine
import app.ui.content.ScrollChangeListener
import support.TechSupportLayoutBinding
import app.util2.AppUtils
import views.ViewLookup

/**
 * Profile screen for the signed-in user. Builds its view binding by hand in onCreateView and
 * drives everything else from MyProfileViewModel observers.
 */
class MyProfileFragment :
    BaseFragment(R.layout.fragment_my_profile), ProfileEditListener {

    /**
     * Every `binding!!` below is valid only between a successful onCreateView and onDestroyView.
     */
    var rootView: View? = null
    /**
     * Read only when the options menu is built, so a change shows only after the menu is
     * invalidated.
     */
    var searchActionVisible = false
    var binding: FragmentMyProfileBinding? = null

    /**
     * NONE mode skips synchronization, so this and mainViewModelLazy must only be touched from the
     * main thread.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        LazyFactory(this, FragmentInitializer(this, 4), 7)
    )
    val mainViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        LazyFactory(this, FragmentInitializer(this, 0), 5)
    )
    val appConfigLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInitializer(this, 1))
    val navigatorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInitializer(this, 2))
    val communitiesAdapter = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LazyFactory(this, CommunityClickHandler(this, 9), 6)
    )
    val fragmentCallback = FragmentCallback(this, 26)
    val loggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentInitializer(this, 3))

    /**
     * Typed as ProfileViewModel, but most callers cast it to MyProfileViewModel, so the factory
     * must produce that subtype or those casts throw ClassCastException.
     */
    val viewModel: ProfileViewModel
        get() = viewModelLazy.value as ProfileViewModel

    override fun onFailure(throwable: Throwable) {
        viewModel
    }

    /**
     * The analytics event is logged on every click. Navigation happens only when there is a
     * current user and that user has a non-null id; otherwise the click does nothing else.
     */
    override fun onAllReviewsClicked() {
        (getAnalyticsManager() as AnalyticsManagerImpl).logEventWithProperties(AllReviewsButtonEvent)
        val profileViewModel = viewModel as MyProfileViewModel
        val user = profileViewModel.userManager.currentUser.value as User?
        if (user != null) {
            val userId = user.id
            if (userId != null) {
                profileViewModel.navigationEvents.k(AllFeedbacksScreen(userId))
            }
        }
    }

    /**
     * Branches on the enum's ordinal, not on named constants, so reordering
     * BecomeHelperButtonState's entries silently changes which branch runs. Each branch touches
     * only some views, so anything it leaves alone keeps its state from the previous call.
     */
    fun setHelperState(roleState: BecomeHelperButtonState, testsLeft: Int?) {
        when (roleState.ordinal) {
            // Hides the action text and styles the badge as a helper label. The container's
            // visibility is left as it was.
            4 -> {
                ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpMessageActionText as TextView).visibility = View.GONE
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).visibility =
                    View.VISIBLE
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).background =
                    ColorResolver.getDrawable(
                        requireContext(),
                        R.drawable.helper_label_bg
                    )
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).setTextColor(
                    ColorResolver.getColor(
                        requireContext(),
                        R.color.role_badge_text_color_helper
                    )
                )
            }
            // Shows the container and badge and sets the "become a" prompt. The badge text depends
            // on testsLeft.
            0 -> {
                ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .rootView as ConstraintLayout).visibility = View.VISIBLE
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).visibility =
                    View.VISIBLE
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).background =
                    ColorResolver.getDrawable(
                        requireContext(),
                        R.drawable.helper_label_bg
                    )
                ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpMessageActionText as TextView).text =
                    getString(R.string.mpf_become_a_placeholder, "HELPER")
                // With testsLeft = 2, the placeholder is formatted with the string "2". With null,
                // the fixed invited text is used.
                val becomeHelperBadgeText =
                    if (testsLeft != null) {
                        // The argument is passed as a String, so the resource's placeholder must
                        // accept a string; a numeric specifier would throw
                        // IllegalFormatConversionException.
                        String.format(
                            getString(R.string.profile_helper_in_process_badge_placeholder),
                            testsLeft.toString()
                        )
                    } else {
                        getString(R.string.profile_helper_invited_badge_text)
                    }
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).setTextColor(
                    ColorResolver.getColor(
                        requireContext(),
                        R.color.role_badge_text_color_helper
                    )
                )
                (((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpLoyaltyProgressBadge as BadgeBinding).textView as TextView).text =
                    becomeHelperBadgeText
            }
            else -> {
                ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .rootView as ConstraintLayout).visibility = View.VISIBLE
                ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
                    .fpMessageActionText as TextView).text =
                    getString(R.string.become_a_certified_helper)
            }
        }
    }

    /**
     * Opts this fragment into the options menu and has the activity rebuild its menu, so
     * onCreateOptionsMenu runs and adds this screen's items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request/result pair triggers a reload; every other result is ignored here.
        if (requestCode == 111 && resultCode == 112) {
            val profileViewModel = viewModel as MyProfileViewModel
            // Runs in the view model's scope, so the reload outlives this view. Failures go to the
            // ProfileErrorHandler passed as context.
            profileViewModel.viewModelScope.launch(
                ProfileErrorHandler(profileViewModel, 0),
                block = ReloadCoroutine(profileViewModel, null)
            )
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Removes everything already in the menu, including items added elsewhere. Repeated
        // invalidations therefore never stack duplicate entries.
        menu.clear()
        inflater.inflate(
            R.menu.menu_profile_main_nav,
            menu
        )
        // The safe call skips the visibility update if the inflated menu has no search item.
        menu.findItem(R.id.action_search_profile)?.isVisible = searchActionVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Looks up every required child by hand. At the first missing one it reports a failure and
     * returns null, which leaves binding null. Because the fragment then has no view,
     * onViewCreated is not called.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_profile, container, false)
        val aboutMeView = ViewLookup.findChild(view, R.id.fmpAboutMeLayout)
            ?: return reportMissingView(view, R.id.fmpAboutMeLayout)
        val pamlAboutAdviceDescTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutAdviceDescTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutAdviceDescTv)
        val pamlAboutAdviceLayout = ViewLookup.findChild(aboutMeView, R.id.pamlAboutAdviceLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutAdviceLayout)
        val pamlAboutAdviceTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutAdviceTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutAdviceTitleTv)
        val pamlAboutBioDescTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutBioDescTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutBioDescTv)
        val pamlAboutBioLayout = ViewLookup.findChild(aboutMeView, R.id.pamlAboutBioLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutBioLayout)
        val pamlAboutBioTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutBioTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutBioTitleTv)
        val pamlAboutHelpingDescTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutHelpingDescTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutHelpingDescTv)
        val pamlAboutHelpingLayout = ViewLookup.findChild(aboutMeView, R.id.pamlAboutHelpingLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutHelpingLayout)
        val pamlAboutHelpingTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutHelpingTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutHelpingTitleTv)
        val pamlAboutLessonLayout = ViewLookup.findChild(aboutMeView, R.id.pamlAboutLessonLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutLessonLayout)
        val pamlAboutMemoryDescTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutMemoryDescTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutMemoryDescTv)
        val pamlAboutMemoryLayout = ViewLookup.findChild(aboutMeView, R.id.pamlAboutMemoryLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutMemoryLayout)
        val pamlAboutMemoryTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlAboutMemoryTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlAboutMemoryTitleTv)
        // Only checked for presence, not kept in the binding; the layout must still contain it.
        if (ViewLookup.findChild(aboutMeView, R.id.pamlAboutTitleTv) as TextView? == null) {
            return reportMissingView(aboutMeView, R.id.pamlAboutTitleTv)
        }
        val pamlBirthDateLayout = ViewLookup.findChild(aboutMeView, R.id.pamlBirthDateLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlBirthDateLayout)
        val pamlBirthDateTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlBirthDateTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlBirthDateTitleTv)
        val pamlCollegeLayout = ViewLookup.findChild(aboutMeView, R.id.pamlCollegeLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlCollegeLayout)
        val pamlCollegeSubtitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlCollegeSubtitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlCollegeSubtitleTv)
        val pamlCollegeTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlCollegeTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlCollegeTitleTv)
        val pamlLessonDescTv = ViewLookup.findChild(aboutMeView, R.id.pamlLessonDescTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlLessonDescTv)
        val pamlLessonTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlLessonTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlLessonTitleTv)
        val pamlLocationLayout = ViewLookup.findChild(aboutMeView, R.id.pamlLocationLayout) as LinearLayout?
            ?: return reportMissingView(aboutMeView, R.id.pamlLocationLayout)
        val pamlLocationTitleTv = ViewLookup.findChild(aboutMeView, R.id.pamlLocationTitleTv) as TextView?
            ?: return reportMissingView(aboutMeView, R.id.pamlLocationTitleTv)
        // The result is unused, but the cast still throws unless the about-me root is a
        // FrameLayout.
        aboutMeView as FrameLayout
        val aboutMeBinding = ProfileAboutMeLayoutBinding(
            pamlAboutAdviceDescTv, pamlAboutAdviceLayout, pamlAboutAdviceTitleTv,
            pamlAboutBioDescTv, pamlAboutBioLayout, pamlAboutBioTitleTv, pamlAboutHelpingDescTv,
            pamlAboutHelpingLayout, pamlAboutHelpingTitleTv, pamlAboutLessonLayout,
            pamlAboutMemoryDescTv, pamlAboutMemoryLayout, pamlAboutMemoryTitleTv,
            pamlBirthDateLayout, pamlBirthDateTitleTv, pamlCollegeLayout, pamlCollegeSubtitleTv,
            pamlCollegeTitleTv, pamlLessonDescTv, pamlLessonTitleTv, pamlLocationLayout,
            pamlLocationTitleTv
        )
        // Presence check only; the container is not kept in the binding.
        if (ViewLookup.findChild(view, R.id.fmpFeedbacksContainer) as FrameLayout? == null) {
            return reportMissingView(view, R.id.fmpFeedbacksContainer)
        }
        val loyaltyView = ViewLookup.findChild(view, R.id.fmpLoyaltyMessageAndActionLayout)
            ?: return reportMissingView(view, R.id.fmpLoyaltyMessageAndActionLayout)
        val badgeView = ViewLookup.findChild(loyaltyView, R.id.fpLoyaltyProgressBadge)
            ?: return reportMissingView(loyaltyView, R.id.fpLoyaltyProgressBadge)
        // The badge's root view must itself be a TextView.
        val badgeBinding = BadgeBinding(badgeView as TextView)
        val fpMessageActionText = ViewLookup.findChild(loyaltyView, R.id.fpMessageActionText) as TextView?
            ?: return reportMissingView(loyaltyView, R.id.fpMessageActionText)
        // Presence check only; the chevron is not kept in the binding.
        if (ViewLookup.findChild(loyaltyView, R.id.limgChevron) as ImageView? == null) {
            return reportMissingView(loyaltyView, R.id.limgChevron)
        }
        val loyaltyBinding = LoyaltyMessageActionBinding(
            loyaltyView as ConstraintLayout,
            badgeBinding,
            fpMessageActionText
        )
        val reclaimHelperView = ViewLookup.findChild(view, R.id.fmpReclaimHelperLayout)
            ?: return reportMissingView(view, R.id.fmpReclaimHelperLayout)
        val purhlOption1 = ViewLookup.findChild(reclaimHelperView, R.id.purhlOption1) as AppCompatButton?
            ?: return reportMissingView(reclaimHelperView, R.id.purhlOption1)
        val reclaimHelperBinding = ReclaimHelperLayoutBinding(
            0,
            reclaimHelperView as ConstraintLayout,
            purhlOption1
        )
        // The inflated root must be a NestedScrollView. It is passed twice below, as both root and
        // scroller.
        val fmpScroller = view as NestedScrollView
        // These two containers are required but not kept in the binding.
        if (ViewLookup.findChild(view, R.id.fmpUserGoalsContainer) as FrameLayout? == null) {
            return reportMissingView(view, R.id.fmpUserGoalsContainer)
        }
        if (ViewLookup.findChild(view, R.id.fmpUserWellnessProfileContainer) as FrameLayout? == null) {
            return reportMissingView(view, R.id.fmpUserWellnessProfileContainer)
        }
        val communitiesView = ViewLookup.findChild(view, R.id.profile_communities_container)
            ?: return reportMissingView(view, R.id.profile_communities_container)
        // bind performs its own child lookups for this container.
        val communitiesBinding = CommunitiesContainerBinding.bind(communitiesView)
        val reactionView = ViewLookup.findChild(view, R.id.profile_reaction_container)
            ?: return reportMissingView(view, R.id.profile_reaction_container)
        val reactionBinding = ReactionContainerBinding.bind(reactionView)
        val techSupportView = ViewLookup.findChild(view, R.id.profile_tech_support_container)
            ?: return reportMissingView(view, R.id.profile_tech_support_container)
        val ptslEmail = ViewLookup.findChild(techSupportView, R.id.ptslEmail) as TextView?
            ?: return reportMissingView(techSupportView, R.id.ptslEmail)
        val ptslFaq = ViewLookup.findChild(techSupportView, R.id.ptslFaq) as TextView?
            ?: return reportMissingView(techSupportView, R.id.ptslFaq)
        val ptslPhone = ViewLookup.findChild(techSupportView, R.id.ptslPhone) as TextView?
            ?: return reportMissingView(techSupportView, R.id.ptslPhone)
        val techSupportRoot = techSupportView as ConstraintLayout
        val ptslTitle = ViewLookup.findChild(techSupportView, R.id.ptslTitle) as TextView?
            ?: return reportMissingView(techSupportView, R.id.ptslTitle)
        val techSupportBinding = TechSupportLayoutBinding(
            ptslEmail,
            ptslFaq,
            ptslPhone,
            techSupportRoot,
            ptslTitle,
            17
        )
        val userSectionView = ViewLookup.findChild(view, R.id.profile_user_section_container)
            ?: return reportMissingView(view, R.id.profile_user_section_container)
        val userSectionBinding = b_2.c(userSectionView)
        binding = FragmentMyProfileBinding(
            fmpScroller,
            aboutMeBinding,
            loyaltyBinding,
            reclaimHelperBinding,
            fmpScroller,
            communitiesBinding,
            reactionBinding,
            techSupportBinding,
            userSectionBinding
        )
        // Same object as the inflated view, returned under its scroller type.
        return fmpScroller
    }

    // Reports a child view missing from the inflated layout
    private fun reportMissingView(parent: View, id: Int): View? {
        // The message uses the full resource name rather than the numeric id, so the log names the
        // missing view.
        Failures.fail("Missing required view with ID: " + parent.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree while the fragment itself may live on, for example on the back
        // stack.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit_profile -> {
                (getAnalyticsManager() as AnalyticsManagerImpl).logEventWithProperties(EditMyProfileEvent)
                // Started through the activity, not the fragment. The result therefore goes to the
                // activity's onActivityResult under code 1004 and is not delivered to this
                // fragment's handler.
                activity?.startActivityForResult(
                    Intent(
                        requireActivity(),
                        EditProfileActivity::class.java
                    ), 1004
                )
                true
            }
            R.id.action_setting_profile -> {
                (getAnalyticsManager() as AnalyticsManagerImpl).logEventWithProperties(SettingsButtonEvent)
                startActivity(Intent(requireActivity(), SettingsActivity::class.java))
                true
            }
            R.id.action_search_profile -> {
                startActivity(Intent(requireActivity(), SearchActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Logged on every start, including each return from the edit, settings or search screens.
     */
    override fun onStart() {
        super.onStart()
        (getAnalyticsManager() as AnalyticsManagerImpl).logEventWithProperties(MyProfileScreen)
    }

    /**
     * Every observer is bound to viewLifecycleOwner. Observers are removed when the view is
     * destroyed and registered afresh on recreation, so they never accumulate.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val profileViewModel = viewModel as MyProfileViewModel
        profileViewModel.viewEvents.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 1)
        )
        profileViewModel.userLiveData.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 2)
        )
        profileViewModel.currentUserData.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 3)
        )
        profileViewModel.loyaltyLiveData.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 6)
        )
        profileViewModel.loyaltyTrigger.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 5)
        )
        profileViewModel.navigationEvents.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 4)
        )
        profileViewModel.currentUserTrigger.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 7)
        )
        (mainViewModelLazy.value as MainViewModel).flags.observe(
            viewLifecycleOwner,
            MyProfileObserver(this, 0)
        )
        (binding!!.fmpScroller as NestedScrollView).setOnScrollChangeListener(ScrollChangeListener(this, 2))
        val recyclerViewCommunities =
            (binding!!.profileCommunitiesContainer as CommunitiesContainerBinding)
                .recyclerViewCommunities as RecyclerView
        // The adapter is lazily created once per fragment and reattached to each new RecyclerView.
        recyclerViewCommunities.adapter = communitiesAdapter.value as MyProfileCommunityAdapter
        // Declares that adapter changes never resize the list, which lets RecyclerView skip a full
        // relayout on item updates.
        recyclerViewCommunities.setHasFixedSize(true)
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlLocationLayout,
            ProfileClickAction(this, 7)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlBirthDateLayout,
            ProfileClickAction(this, 8)
        )
        val pamlCollegeLayout: View =
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlCollegeLayout
        val collegeVisibility: Int
        // The college row and its click action exist only when the feature is enabled; otherwise
        // the row is hidden and gets no listener.
        if (((viewModel as MyProfileViewModel).featureConfig as FeatureConfig).isCollegeEnabled()) {
            AppUtils.setOnClickAction(
                (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlCollegeLayout,
                ProfileClickAction(this, 9)
            )
            collegeVisibility = View.VISIBLE
        } else {
            collegeVisibility = View.GONE
        }
        pamlCollegeLayout.visibility = collegeVisibility
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlAboutHelpingLayout,
            ProfileClickAction(this, 10)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlAboutBioLayout,
            ProfileClickAction(this, 11)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlAboutMemoryLayout,
            ProfileClickAction(this, 12)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlAboutAdviceLayout,
            ProfileClickAction(this, 0)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpAboutMeLayout as ProfileAboutMeLayoutBinding).pamlAboutLessonLayout,
            ProfileClickAction(this, 1)
        )
        // The whole loyalty container is clickable, not just its text or chevron.
        AppUtils.setOnClickAction(
            (binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding).rootView as ConstraintLayout,
            ProfileClickAction(this, 2)
        )
        AppUtils.setOnClickAction(
            (binding!!.fmpReclaimHelperLayout as ReclaimHelperLayoutBinding).purhlOption1 as AppCompatButton,
            ProfileClickAction(this, 6)
        )
        // Starts a profile load each time the view is created, including after returning from the
        // back stack.
        val loadViewModel = viewModel as MyProfileViewModel
        loadViewModel.viewModelScope.launch(
            ProfileErrorHandler(loadViewModel, 1),
            block = ProfileLoadCoroutine(loadViewModel, null, 1)
        )
    }

    /**
     * Swaps the loyalty prompt for the reclaim-helper prompt. A null text leaves the button empty.
     */
    fun showReclaimHelper(text: String?) {
        ((binding!!.fmpLoyaltyMessageAndActionLayout as LoyaltyMessageActionBinding)
            .rootView as ConstraintLayout).visibility = View.GONE
        ((binding!!.fmpReclaimHelperLayout as ReclaimHelperLayoutBinding)
            .rootView as ConstraintLayout).visibility = View.VISIBLE
        ((binding!!.fmpReclaimHelperLayout as ReclaimHelperLayoutBinding)
            .purhlOption1 as AppCompatButton).text = text
    }
}
