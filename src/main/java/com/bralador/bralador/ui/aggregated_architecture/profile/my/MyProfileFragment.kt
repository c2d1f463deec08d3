/*
 * Renders the signed-in user's profile header, about-me rows, community list and child sections,
 * and turns taps into view-model calls or direct screen launches. The about-me rows, header image,
 * loyalty area and reviews container call MyProfileViewModel, which answers through three LiveData
 * streams: getMyUser feeds showUser, getNavigation feeds navigate, and getCommunities feeds the
 * lazily built adapter. The first user that reaches showUser also causes the wellness, goals and
 * reviews child fragments to be added, each keyed by a tag. The binding field is shared state that
 * exists only between onCreateView and onDestroyView, and the observers are bound to the view
 * lifecycle so they stop at that same point.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.my

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.BigProfileImageActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.SearchActivity
import com.bralador.bralador.activities.SettingsActivity
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.FragmentMyProfileBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MyProfileScreen
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.adapters.MyProfileCommunityAdapter
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountrySelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.EditProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.viewModels.AboutMeViewModelImpl.AboutMeType
import com.bralador.bralador.viewModels.MY_FONDEST_MEMORY_QUESTION_ID
import com.bralador.bralador.viewModels.THE_BEST_PIECE_OF_ADVICE_QUESTION_ID
import com.bralador.bralador.viewModels.THE_HARDEST_LESSON_QUESTION_ID
import app.profile.edit.ProfileEditListener
import callbacks.BottomSheetListener
import com.bralador.bralador.ui.aggregated_architecture.profile.my.dialog.EditDeleteChooserBottomSheetDialogFragment
import org.koin.android.ext.android.inject
import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Profile screen for the signed-in user. Builds its view binding in onCreateView and drives
 * everything else from MyProfileViewModel observers.
 */
class MyProfileFragment :
    BaseFragment(R.layout.fragment_my_profile), ProfileEditListener {

    /**
     * Holds the same view that onCreateView returns.
     */
    var rootView: View? = null
    /**
     * Read only inside onCreateOptionsMenu, so a change shows up only after the options menu is
     * invalidated and rebuilt.
     */
    var searchActionVisible = false
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on
     * running inside that window.
     */
    var binding: FragmentMyProfileBinding? = null

    /**
     * Koin creates the MyProfileViewModelImpl, but this fragment sees only the MyProfileViewModel
     * interface.
     */
    val viewModel: MyProfileViewModel by viewModel<MyProfileViewModelImpl>()
    val myUserRepo: MyUserRepo by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val imageManager: ImageManager by inject()
    /**
     * Kept as a Lazy object rather than a delegate, so callers go through .value; the adapter is
     * built on first use in onViewCreated and then reused when the view is recreated, because it
     * lives on the fragment. The click lambda passes only the journey id on and drops the second
     * argument.
     */
    val communitiesAdapter = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MyProfileCommunityAdapter(imageManager) { journeyId, _ -> viewModel.onCommunityClick(journeyId) }
    }

    /** The reviews section's "see all" (ProfileFeedbackFragment hands it to its parent). */
    override fun onComplete() {
        onAllReviewsClicked()
    }

    override fun onFailure(throwable: Throwable) {
        viewModel
    }

    fun onAllReviewsClicked() {
        analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedSeeAllReviewsFromMyProfile)
        viewModel.onSeeAllFeedbacksClick()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Invalidating right after enabling the options menu forces onCreateOptionsMenu to run
        // again, this time with this fragment's items.
        setHasOptionsMenu(true)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact pair of request code and result code reloads the user; any other result
        // is left to the superclass.
        if (requestCode == 111 && resultCode == 112) {
            myUserRepo.refreshMyUser()
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Clearing first drops items that the activity or other fragments added, so only the
        // profile menu remains visible.
        menu.clear()
        inflater.inflate(
            R.menu.menu_profile_main_nav,
            menu
        )
        // The safe call skips the visibility change if the inflated menu has no search item.
        menu.findItem(R.id.action_search_profile)?.isVisible = searchActionVisible
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the fragment framework, which adds the returned root
        // to the container.
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        rootView = binding!!.root
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit_profile -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedEditFromMyProfile)
                // Launched through the host activity with request code 1004, so the result is
                // delivered to that activity.
                activity?.startActivityForResult(
                    Intent(
                        requireActivity(),
                        EditProfileActivity::class.java
                    ), 1004
                )
                true
            }
            R.id.action_setting_profile -> {
                analyticsManager.sendAnalyticsEvent(MyProfileScreen.TappedSettingFromMyProfile)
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

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from any screen this fragment launched logs the show
        // event again.
        analyticsManager.sendAnalyticsEvent(MyProfileScreen.MyProfileShowScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registering with viewLifecycleOwner stops delivery at onDestroyView, in step with
        // binding being cleared.
        viewModel.getMyUser().observe(viewLifecycleOwner) { showUser(it) }
        // Null navigation values are dropped here, so navigate only ever receives a target.
        viewModel.getNavigation().observe(viewLifecycleOwner) { it?.let { target -> navigate(target) } }
        viewModel.getCommunities().observe(viewLifecycleOwner) {
            communitiesAdapter.value.notifyChanges(it)
        }
        val recyclerViewCommunities: RecyclerView = binding!!.profileCommunitiesContainer.pclRecyclerView
        recyclerViewCommunities.adapter = communitiesAdapter.value
        // Marks the RecyclerView's own size as independent of adapter changes, which lets item
        // updates skip a full layout pass.
        recyclerViewCommunities.setHasFixedSize(true)
        val aboutMe = binding!!.fmpAboutMeLayout1
        aboutMe.pamlLocationLayout.setOnClickListener { viewModel.onLocationClick() }
        aboutMe.pamlBirthDateLayout.setOnClickListener { viewModel.onBirthDateClick() }
        // Checked once per view creation; when hidden, the college row gets no click listener at
        // all.
        if (viewModel.shouldShowCollege()) {
            aboutMe.pamlCollegeLayout.setOnClickListener { viewModel.onCollegeClick() }
            aboutMe.pamlCollegeLayout.visibility = View.VISIBLE
        } else {
            aboutMe.pamlCollegeLayout.visibility = View.GONE
        }
        aboutMe.pamlAboutHelpingLayout.setOnClickListener { viewModel.onAboutMeClick(AboutMeType.AboutMeHelpingAnswerType) }
        aboutMe.pamlAboutBioLayout.setOnClickListener { viewModel.onAboutMeClick(AboutMeType.AboutMeBioType) }
        aboutMe.pamlAboutMemoryLayout.setOnClickListener { viewModel.onAboutMeClick(AboutMeType.AboutMeMemoryAnswerType) }
        aboutMe.pamlAboutAdviceLayout.setOnClickListener { viewModel.onAboutMeClick(AboutMeType.AboutAdviceAnswerType) }
        aboutMe.pamlAboutLessonLayout.setOnClickListener { viewModel.onAboutMeClick(AboutMeType.AboutLessonAnswerType) }
        binding!!.fmpLoyaltyMessageAndActionLayout.root.setOnClickListener { viewModel.onLoyaltyActionButtonClick() }
        binding!!.profileUserSectionContainer.fpProfileImage.setOnClickListener { viewModel.onProfileImageClick() }
        binding!!.fmpFeedbacksContainer.setOnClickListener { onAllReviewsClicked() }
        // Called last, after all observers are registered.
        myUserRepo.refreshMyUser()
    }

    /** The user's header and about-me rows, as the server last sent them. */
    private fun showUser(user: User?) {
        // A late LiveData value that arrives after the view is gone returns here instead of
        // touching a destroyed binding.
        val binding = binding ?: return
        // A null user leaves the previous contents on screen and only shows an error toast.
        if (user == null) {
            Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            return
        }
        val header = binding.profileUserSectionContainer
        // Falls back to the full name only when the nickname is null; an empty nickname is still
        // shown as is.
        header.fpUserNickName.text = user.nickName ?: user.fullName
        // An unparsable or missing join time yields an empty string inside the member-since text
        // rather than failing.
        header.fpJoinedTimeTv.text = getString(R.string.member_since, joinedDate(user.joinedAt))
        imageManager.displayImage(user.image, header.fpProfileImage)
        // Runs on every user update, but the tag checks inside mean only the first user id reaches
        // the child sections.
        addSections(user.id)
        val aboutMe = binding.fmpAboutMeLayout1
        // Builds a question-id to answer map; if two answers share a question id, the later one in
        // the list wins.
        val answers = user.aboutMeAnswers.orEmpty().associate { it.questionId to it.answer }
        showAnswer(aboutMe.pamlAboutBioDescTv, user.bio)
        showAnswer(aboutMe.pamlAboutHelpingDescTv, user.buddyProgram?.helperIntroduction)
        showAnswer(aboutMe.pamlAboutMemoryDescTv, answers[MY_FONDEST_MEMORY_QUESTION_ID])
        showAnswer(aboutMe.pamlAboutAdviceDescTv, answers[THE_BEST_PIECE_OF_ADVICE_QUESTION_ID])
        showAnswer(aboutMe.pamlLessonDescTv, answers[THE_HARDEST_LESSON_QUESTION_ID])
        // An empty row shows its prompt; a filled one shows the value.
        aboutMe.pamlLocationTitleTv.text = user.locationInfo?.let { it.formatLocation(requireContext(), viewModel.shouldHideCountry(it)) }
            ?: getString(R.string.profile_about_me_location)
        // Locale.US keeps the month abbreviation in English whatever the device language is.
        aboutMe.pamlBirthDateTitleTv.text = user.dateOfBirth?.let { SimpleDateFormat("dd MMM yyyy", Locale.US).format(it) }
            ?: getString(R.string.profile_about_me_birth_date)
        aboutMe.pamlCollegeTitleTv.text = user.userCollegeInfo?.name ?: getString(R.string.profile_about_me_college)
        // Joins whichever of from and to are present: both give "from - to", one gives just that
        // value, and neither gives an empty subtitle, as does a missing college.
        aboutMe.pamlCollegeSubtitleTv.text = user.userCollegeInfo?.let { info ->
            listOfNotNull(info.from, info.to).joinToString(" - ")
        } ?: ""
    }

    /**
     * My wellness profile, my goals and my reviews, each added once (guarded by its tag: the fragment
     * manager restores tagged children after recreation). The wellness profile and the goals take
     * "USER_ID", the reviews "user_id".
     */
    private fun addSections(userId: String) {
        // Each check finds a child that the fragment manager restored, or one added earlier, so
        // repeated showUser calls do not stack duplicate sections.
        if (childFragmentManager.findFragmentByTag("WellnessProfileFragment") == null) {
            val wellness = WellnessProfileFragment().apply { arguments = Bundle().apply { putString("USER_ID", userId) } }
            childFragmentManager.beginTransaction().add(R.id.fmpUserWellnessProfileContainer, wellness, "WellnessProfileFragment").commit()
        }
        if (childFragmentManager.findFragmentByTag("ProfileGoalsFragment") == null) {
            val goals = ProfileGoalsFragment().apply {
                arguments = Bundle().apply {
                    putString("USER_ID", userId)
                    // For my own profile the goals get no first name.
                    putString("FIRST_NAME", null)
                    putBoolean("IS_MY_PROFILE", true)
                }
            }
            childFragmentManager.beginTransaction().add(R.id.fmpUserGoalsContainer, goals, "ProfileGoalsFragment").commit()
        }
        if (childFragmentManager.findFragmentByTag("ProfileFeedbackFragment") == null) {
            val feedbacks = ProfileFeedbackFragment().apply { arguments = Bundle().apply { putString("user_id", userId) } }
            childFragmentManager.beginTransaction().add(R.id.fmpFeedbacksContainer, feedbacks, "ProfileFeedbackFragment").commit()
        }
    }

    /**
     * The text is set even when the row is hidden; a null, empty or whitespace-only answer hides
     * the view.
     */
    private fun showAnswer(view: TextView, answer: String?) {
        view.text = answer ?: ""
        view.visibility = if (answer.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun joinedDate(joinedAt: String?): String {
        // A null join time yields an empty string instead of reaching the parser.
        if (joinedAt == null) return ""
        return runCatching {
            // parse reads from the start of the string and ignores any trailing text, such as
            // fractional seconds or a zone suffix; a parse exception or a null result ends in the
            // empty default from runCatching.
            val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(joinedAt)
            SimpleDateFormat("MMM yyyy", Locale.US).format(parsed!!)
        }.getOrDefault("")
    }

    private fun navigate(target: MyProfileViewModel.NavigationTarget) {
        // requireContext throws if the fragment is detached, but observation through
        // viewLifecycleOwner keeps this call inside the view's lifetime.
        val context = requireContext()
        when (target) {
            is MyProfileViewModel.NavigationTarget.AboutMeUpdateScreen -> showAboutMe(target.type)
            is MyProfileViewModel.NavigationTarget.CountrySelection ->
                startActivity(Intent(context, CountrySelectionActivity::class.java))
            is MyProfileViewModel.NavigationTarget.SetCollege ->
                startActivity(Intent(context, CollegeSelectionActivity::class.java))
            // The dialogs read the location under "loc_info_key" and the college under "info_key".
            is MyProfileViewModel.NavigationTarget.LocationEditConfirmation ->
                LocationEditConfirmationDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("loc_info_key", target.currentLocation) }
                }.show(childFragmentManager, "LocationEditConfirmationDialogFragment")
            is MyProfileViewModel.NavigationTarget.CollegeEditConfirmation ->
                CollegeEditConfirmationDialogFragment().apply {
                    arguments = Bundle().apply { putParcelable("info_key", target.userCollegeInfo) }
                }.show(childFragmentManager, "CollegeEditConfirmationDialogFragment")
            is MyProfileViewModel.NavigationTarget.SetBirthDay ->
                SetBirthDateBottomSheetFragment().show(childFragmentManager, "SetBirthDateBottomSheetFragment")
            is MyProfileViewModel.NavigationTarget.DeleteBirthDay ->
                DeleteBirthDateBottomSheetFragment().show(childFragmentManager, "DeleteBirthDateBottomSheetFragment")
            is MyProfileViewModel.NavigationTarget.AllFeedbacksScreen ->
                startActivity(Intent(context, FeedbacksActivity::class.java).putExtra(FeedbacksActivity.USER_ID, target.userId))
            is MyProfileViewModel.NavigationTarget.OtherUserProfile ->
                startActivity(OtherProfileActivity.getIntent(context, target.userId))
            is MyProfileViewModel.NavigationTarget.FullImageScreen ->
                startActivity(Intent(context, BigProfileImageActivity::class.java).putExtra("imageUrl", target.imageUrl))
            is MyProfileViewModel.NavigationTarget.OpenFAQ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target.faqUrl)))
            is MyProfileViewModel.NavigationTarget.OpenDialer ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + target.phoneNumber.orEmpty())))
            is MyProfileViewModel.NavigationTarget.OpenEmail ->
                try {
                    // If no app can handle mailto, the exception is caught and nothing happens,
                    // with no message to the user.
                    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target.email)).putExtra(Intent.EXTRA_SUBJECT, target.subject))
                } catch (e: ActivityNotFoundException) {
                }
            // Loyalty, group chat, journey steps and deep links open screens of
            // other parts.
            else -> Unit
        }
    }

    /**
     * An empty about-me field opens its editor; a filled one first offers edit or delete in the
     * chooser sheet, whose listener carries the field.
     */
    private fun showAboutMe(type: AboutMeType) {
        // Reads the last user the view model delivered; with no user yet, every field counts as
        // empty and the editor opens directly.
        val user = viewModel.getMyUser().value
        val answers = user?.aboutMeAnswers.orEmpty().associate { it.questionId to it.answer }
        // Pairs the current text for the chosen field with the string resource used as the
        // chooser's title.
        val (message, title) = when (type) {
            AboutMeType.AboutMeBioType -> user?.bio to R.string.profile_about_me_bio
            AboutMeType.AboutMeMemoryAnswerType -> answers[MY_FONDEST_MEMORY_QUESTION_ID] to R.string.profile_about_me_fondest_memory
            AboutMeType.AboutAdviceAnswerType -> answers[THE_BEST_PIECE_OF_ADVICE_QUESTION_ID] to R.string.profile_about_me_best_advice
            AboutMeType.AboutLessonAnswerType -> answers[THE_HARDEST_LESSON_QUESTION_ID] to R.string.profile_about_me_hard_lesson
            AboutMeType.AboutMeHelpingAnswerType -> user?.buddyProgram?.helperIntroduction to R.string.profile_about_me_helping_intro
        }
        // Only null or empty counts as unset here, so a whitespace-only answer goes to the
        // chooser, even though showUser hides that row.
        if (message.isNullOrEmpty()) {
            startActivity(AboutMeUpdateActivity.getIntent(requireContext(), type))
            return
        }
        val chooser = EditDeleteChooserBottomSheetDialogFragment()
        chooser.callbacks = BottomSheetListener(this, type)
        chooser.arguments = Bundle().apply { putString("arg_title", getString(title)) }
        // Shown through the parent fragment manager, as the first commit's observer shows it.
        chooser.show(parentFragmentManager, EditDeleteChooserBottomSheetDialogFragment::class.simpleName)
    }

    fun showReclaimHelper(text: String?) {
        // Swaps the loyalty area for the reclaim-helper layout; the view must exist when this is
        // called, or binding!! throws.
        binding!!.fmpLoyaltyMessageAndActionLayout.root.visibility = View.GONE
        binding!!.fmpReclaimHelperLayout.root.visibility = View.VISIBLE
        binding!!.fmpReclaimHelperLayout.purhlOption1.text = text
    }
}
