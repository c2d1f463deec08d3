/*
 * Turns each value from one of the profile screen's streams into view updates or navigation,
 * choosing the branch by the integer kind fixed when the observer is built. Kind 0 drives the
 * search action, 1 renders the user, 2 and 3 the loyalty and role badges, 4 handles screen events,
 * 5 communities, 6 reactions, and every other kind tech support. Each branch casts the untyped
 * value to the one type it expects, so a stream wired to the wrong kind throws a
 * ClassCastException on its first emission. All work goes through the fragment passed in: its view
 * binding, lazy helpers, view models and fragment managers. Calls such as requireContext and
 * requireActivity throw if the fragment is not attached.
 */
package app.profile.nav

import app.chat7.BioKind
import app.chat7.HelperIntroductionKind
import app.chat7.Kind2646
import app.chat7.Kind6983
import app.chat7.Kind9542
import analytics.LoyaltyProgressOpenedEvent
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import badges.RoleBadge
import callbacks.BottomSheetListener
import com.bralador.bralador.R
import com.bralador.bralador.activities.AboutMeUpdateActivity
import com.bralador.bralador.activities.BigProfileImageActivity
import com.bralador.bralador.activities.FeedbacksActivity
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.TechSupport
import com.bralador.bralador.network.response.UserReactionsResponse
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.CollegeSelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.CountrySelectionActivity
import com.bralador.bralador.ui.aggregated_architecture.loyalty.certified_helper.MideZoProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.my.dialog.EditDeleteChooserBottomSheetDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment
import loyalty.UserRole
import org.joda.time.DateTime
import org.joda.time.Period
import support.SupportActions
import views.ViewUtils

// Observes the LiveData streams of the "my profile" screen; kind selects which stream is handled.
class MyProfileObserver(val fragment: MyProfileFragment, val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread with each new value. The when over kind ends in else,
     * so any kind not listed, including negative numbers, falls into the tech support branch
     * rather than being ignored.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // The cast is to non-null Boolean, so a null emission on this stream throws
                // instead of hiding the action.
                val visible = it as Boolean
                fragment.searchActionVisible = visible
                // Setting the field alone does not touch the toolbar. Invalidating makes the
                // activity recreate its options menu, which gives the menu code a chance to read
                // the new searchActionVisible value.
                fragment.requireActivity().invalidateOptionsMenu()
            }

            1 -> {
                // The cast is nullable. A null user only raises a generic error toast, and every
                // header and about-me view keeps what it last showed.
                val user = it as User?

                if (user == null) {
                    val message =
                        fragment.resources.getString(R.string.something_went_wrong)
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                } else {
                    with(fragment.binding) {
                        header.profileName.text = user.displayName

                        // The formatter comes from a lazy property on the fragment, so it is built
                        // once and reused across later user emissions.
                        val dateFormatter = fragment.dateFormatterLazy.value
                        val joinedAt = user.joinedAt
                        // With no joinedAt the placeholder argument is an empty string, so
                        // member_since is still set, just with nothing filled in.
                        val memberSinceDate = if (joinedAt == null) {
                            ""
                        } else {
                            val joinDate = dateFormatter.parse(joinedAt)
                            // Within the current year the day is shown, otherwise the year
                            if (joinDate.l() == DateTime().l()) {
                                dateFormatter.format(joinDate, "dd MMM")
                            } else {
                                dateFormatter.format(joinDate, "MMM yyyy")
                            }
                        }

                        header.memberSince.text =
                            fragment.getString(R.string.member_since, memberSinceDate)

                        // The avatar gets the image, a value looked up in the current
                        // collaboration (null when there is none), the badge background, the
                        // colour and the name. A missing collaborationUserType is looked up as an
                        // empty key.
                        with(header.avatar) {
                            bind(
                                user.image,
                                fragment.profileViewModel.collaborationManager.currentCollaboration()
                                    ?.valueFor(user.collaborationUserType ?: ""),
                                user.badge?.avatarBackgroundColorRes,
                                true,
                                user.representingColor,
                                user.displayName,
                                3,
                                2
                            )

                            // Clicks go to the view model's openBigImage instead of starting the
                            // viewer here. The listener is only set when the user has an image.
                            if (user.image != null) {
                                setOnClickListener {
                                    fragment.viewModel.openBigImage()
                                }
                            }
                        }

                        // Comparing with == true makes a null buddyProgram or a null isHelper
                        // count as not a helper.
                        val isHelper = user.buddyProgram?.isHelper == true

                        val isTrainee = user.loyalty?.status == UserRole.TRAINEE
                        val helperIntroduction = user.buddyProgram?.helperIntroduction

                        // The helper part of the about-me section is shown for helpers, trainees,
                        // or anyone whose introduction is already written. This branch only ever
                        // sets it VISIBLE, so when none of the three holds it keeps its previous
                        // visibility.
                        if (helperIntroduction != null || isHelper || isTrainee) {

                            aboutMe.profileSection.visibility = View.VISIBLE

                            // Only the end (right) compound drawable is set, and the zeros clear
                            // the other three. The pencil icon marks existing text and the chevron
                            // marks an empty field. Bio and each answer row below follow the same
                            // convention.
                            if (helperIntroduction != null) {
                                aboutMe.helperEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_edit,
                                    0
                                )
                                aboutMe.helperText.visibility = View.VISIBLE
                                aboutMe.helperText.text = helperIntroduction
                            } else {
                                aboutMe.helperEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_chevron_right,
                                    0
                                )
                                aboutMe.helperText.visibility = View.GONE
                            }
                        }

                        val bio = user.bio
                        // isNullOrEmpty treats a null bio and an empty one alike. Clearing the
                        // text as well as hiding the view means no earlier bio stays inside the
                        // hidden view.
                        if (bio.isNullOrEmpty()) {
                            aboutMe.bioEdit.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_chevron_right,
                                0
                            )
                            aboutMe.bioView.visibility = View.GONE
                            aboutMe.bioView.text = null
                        } else {
                            aboutMe.bioView.visibility = View.VISIBLE
                            aboutMe.bioView.text = bio

                            aboutMe.bioEdit.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_edit,
                                0
                            )
                        }

                        val answers = user.aboutMeAnswers

                        // All three answer rows are first reset to the empty state (chevron,
                        // hidden, no text). A null answers list, or a question id missing from it,
                        // therefore leaves its row hidden. The loop below then only overrides rows
                        // whose ids it finds.
                        aboutMe.aboutMeSecondEdit.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_chevron_right,
                            0
                        )
                        aboutMe.aboutMeSecondView.visibility = View.GONE
                        aboutMe.aboutMeSecondView.text = null

                        aboutMe.aboutMeFirstEdit.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_chevron_right,
                            0
                        )
                        aboutMe.aboutMeFirstView.visibility = View.GONE
                        aboutMe.aboutMeFirstView.text = null

                        aboutMe.aboutMeFifthEdit.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_chevron_right,
                            0
                        )
                        aboutMe.aboutMeFifthView.visibility = View.GONE
                        aboutMe.aboutMeFifthView.text = null

                        // Ids other than the three handled here are ignored. If an id appears
                        // twice, the later entry wins because each pass overwrites the same row.
                        // Example: answers 6983 with text x and 9542 with empty text show the
                        // first row with x, keep the fifth hidden from its own branch, and keep
                        // the second hidden from the reset.
                        answers?.forEach {
                            when (it.questionId) {
                                "6983" -> {
                                    // The empty branch does not clear the text. The reset above
                                    // has already done so for this emission.
                                    if (it.answer.isNullOrEmpty()) {
                                        aboutMe.aboutMeFirstEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_chevron_right,
                                            0
                                        )
                                        aboutMe.aboutMeFirstView.visibility = View.GONE
                                    } else {
                                        aboutMe.aboutMeFirstEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_edit,
                                            0
                                        )

                                        aboutMe.aboutMeFirstView.visibility = View.VISIBLE
                                        aboutMe.aboutMeFirstView.text = it.answer
                                    }
                                }

                                "2646" -> {
                                    if (it.answer.isNullOrEmpty()) {
                                        aboutMe.aboutMeSecondEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_chevron_right,
                                            0
                                        )
                                        aboutMe.aboutMeSecondView.visibility = View.GONE
                                    } else {
                                        aboutMe.aboutMeSecondEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_edit,
                                            0
                                        )
                                        aboutMe.aboutMeSecondView.visibility = View.VISIBLE
                                        aboutMe.aboutMeSecondView.text = it.answer
                                    }
                                }

                                "9542" -> {
                                    if (it.answer.isNullOrEmpty()) {
                                        aboutMe.aboutMeFifthEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_chevron_right,
                                            0
                                        )
                                        aboutMe.aboutMeFifthView.visibility = View.GONE
                                    } else {
                                        aboutMe.aboutMeFifthEdit.setCompoundDrawablesWithIntrinsicBounds(
                                            0,
                                            0,
                                            R.drawable.ic_edit,
                                            0
                                        )

                                        aboutMe.aboutMeFifthView.visibility = View.VISIBLE
                                        aboutMe.aboutMeFifthView.text = it.answer
                                    }
                                }
                            }
                        }

                        // The same id is passed to all three child fragments, under USER_ID for
                        // wellness and goals and under user_id for feedback.
                        val userId = user.id
                        // A child is created only when no fragment with this tag exists yet. Later
                        // user emissions, and children the child manager restores after
                        // recreation, keep the existing instance and the arguments it was first
                        // given. A changed user id is therefore not passed on to them.
                        if (fragment.childFragmentManager.findFragmentByTag("WellnessProfileFragment") == null) {
                            val fr = WellnessProfileFragment()
                            val args = Bundle()
                            args.putString("USER_ID", userId)
                            fr.arguments = args
                            fragment.childFragmentManager.beginTransaction()
                                .e(R.id.fmpUserWellnessProfileContainer, fr, "WellnessProfileFragment")
                                .h()
                        }

                        // Initialize Goals Fragment
                        if (fragment.childFragmentManager.findFragmentByTag("ProfileGoalsFragment") == null) {
                            val fr = ProfileGoalsFragment()
                            val args = Bundle()
                            args.putString("USER_ID", userId)
                            // The goals child gets an explicit null FIRST_NAME and IS_MY_PROFILE
                            // set to true.
                            args.putString("FIRST_NAME", null)
                            args.putBoolean("IS_MY_PROFILE", true)
                            fr.arguments = args
                            fragment.childFragmentManager.beginTransaction()
                                .e(R.id.fmpUserGoalsContainer, fr, "ProfileGoalsFragment")
                                .h()
                        }

                        // Initialize Feedback Fragment
                        if (fragment.childFragmentManager.findFragmentByTag("ProfileFeedbackFragment") == null) {
                            val fr = ProfileFeedbackFragment()
                            val args = Bundle()
                            args.putString("user_id", userId)
                            fr.arguments = args
                            fragment.childFragmentManager.beginTransaction()
                                .e(R.id.fmpFeedbacksContainer, fr, "ProfileFeedbackFragment")
                                .h()
                        }

                        // With a recorded location, the text is built by formatLocation and shown
                        // with a gray edit icon. Its Boolean argument comes from comparing
                        // authService.userRole() with the location's country.country using equals.
                        // Without a location, the prompt string and a chevron are shown.
                        val lastRecordedLocationInfo = user.locationInfo
                        if (lastRecordedLocationInfo != null) {
                            with(aboutMe.location) {
                                text =
                                    lastRecordedLocationInfo.formatLocation(fragment.requireContext(),
                                        fragment.profileViewModel.authService.userRole()
                                            .equals(lastRecordedLocationInfo.country.country)
                                    )
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_edit_menu_gray,
                                    0
                                )
                            }
                        } else {
                            with(aboutMe.location) {
                                text =
                                    fragment.getString(R.string.profile_about_me_location)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_chevron_right,
                                    0
                                )
                            }
                        }

                        val dateOfBirth = user.dateOfBirth
                        if (dateOfBirth != null) {
                            with(aboutMe.birthDate) {
                                // Joda builds a standard Period from the birth date up to the
                                // adjusted current moment, and years holds only whole years.
                                // Example: a span of 23 years and 11 months displays 23, because
                                // the 11 months go into the months field and are not rounded up.
                                val age = Period(
                                    DateTime(dateOfBirth),
                                    DateTime().r()
                                )
                                text = fragment.getString(
                                    R.string.years_old_placeholder, age.years
                                )
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_edit_menu_gray,
                                    0
                                )
                            }
                        } else {
                            // Without a birth date the row shows its prompt string and a chevron,
                            // which matches the empty-field convention above.
                            with(aboutMe.birthDate) {
                                text =
                                    fragment.getString(R.string.profile_about_me_birth_date)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_chevron_right,
                                    0
                                )
                            }
                        }

                        val lastRecordedCollegeInfo = user.userCollegeInfo
                        if (lastRecordedCollegeInfo != null) {
                            with(aboutMe.collegeYears) {
                                // Both bounds give the range text, and only from gives the started
                                // text. Only to, or neither, gives an empty string, which hides
                                // the years row. Example: from set and to null shows
                                // years_started_placeholder; from null and to set hides the row
                                // even though to is known.
                                val from = lastRecordedCollegeInfo.from
                                val to = lastRecordedCollegeInfo.to
                                val years =
                                    if (from != null && to != null) {
                                        fragment.getString(R.string.years_range_placeholder, from, to)
                                    } else {
                                        if (from != null) {
                                            fragment.getString(R.string.years_started_placeholder, from)
                                        } else ""
                                    }
                                if (years.isEmpty()) {
                                    visibility = View.GONE
                                } else {
                                    text = years
                                    visibility = View.VISIBLE
                                }
                            }

                            // The college name is always filled into the placeholder when college
                            // info exists, whether or not the years row is shown.
                            with(aboutMe.college) {
                                text =
                                    fragment.getString(R.string.profile_about_me_college_placeholder, lastRecordedCollegeInfo.name)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_edit_menu_gray,
                                    0
                                )
                            }
                        } else {
                            // With no college info the years row is hidden outright, so years from
                            // an earlier emission do not linger under the prompt.
                            aboutMe.collegeYears.visibility = View.GONE
                            with(aboutMe.college) {
                                text =
                                    fragment.getString(R.string.profile_about_me_college)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_chevron_right,
                                    0
                                )
                            }
                        }
                    }
                }
            }

            2 -> {
                // A null loyalty status only hides the badge row. The is checks below are in a
                // statement when, so a QuestionType subtype not listed here changes nothing except
                // the reset of the reclaim action.
                val loyaltyStatus = (it as QuestionType?)
                // The reclaim action is hidden before every branch. Of the branches here, only
                // HelperKind sets it visible again.
                fragment.binding.reclaimBadge.helperAction.visibility = View.GONE

                if (loyaltyStatus == null) {
                    fragment.binding.loyaltyBadge.badgeRow.visibility = View.GONE
                } else {
                    when (loyaltyStatus) {
                        is EmptyKind -> {
                            // EmptyKind hides the row, the label and the text. The other branches
                            // do not restore the label or text visibility except where they set it
                            // themselves.
                            fragment.binding.loyaltyBadge.badgeRow.visibility = View.GONE
                            fragment.binding.loyaltyBadge.badgeLabel.label.visibility = View.GONE
                            fragment.binding.loyaltyBadge.badgeText.visibility = View.GONE
                        }

                        is GlobalKind -> {
                            // GlobalKind passes no progress to updateRoleBadge, while RoleKind
                            // passes its progress converted with toInt.
                            fragment.updateRoleBadge(loyaltyStatus.status, null)
                        }

                        is RoleKind -> {
                            fragment.updateRoleBadge(loyaltyStatus.status, loyaltyStatus.progress.toInt())
                        }

                        is HelperKind -> {
                            // HelperKind swaps the badge row for the reclaim action and hands the
                            // reclaim_your_helper_badge text to showHelperAction.
                            fragment.binding.loyaltyBadge.badgeRow.visibility = View.GONE
                            fragment.binding.reclaimBadge.helperAction.visibility = View.VISIBLE
                            val operationalMessage = fragment.resources.getString(R.string.reclaim_your_helper_badge)
                            fragment.showHelperAction(operationalMessage)
                        }

                        is CertifiedKind -> {
                            // CertifiedKind shows the row with a fixed prompt text and hides the
                            // label. It does not set badgeText's visibility.
                            fragment.binding.loyaltyBadge.badgeRow.visibility = View.VISIBLE
                            fragment.binding.loyaltyBadge.badgeText.text =
                                fragment.resources.getText(R.string.become_a_certified_helper)
                            fragment.binding.loyaltyBadge.badgeLabel.label.visibility = View.GONE
                        }

                        is TraineeKind -> {
                            // TraineeKind keeps the reset above, leaving the reclaim action
                            // hidden, and only passes the trainee text to showHelperAction. The
                            // badge row keeps whatever visibility it had.
                            val operationalMessage = fragment.resources.getString(R.string.reclaim_your_trainee_badge)
                            fragment.showHelperAction(operationalMessage)
                        }
                    }
                }
            }

            3 -> {
                // A null RoleBadge hides the header label. Otherwise ViewUtils fills the label and
                // it is shown.
                val role = it as RoleBadge?
                val roleBadge = fragment.binding.header.roleBadge.label
                if (role == null) {
                    roleBadge.visibility = View.GONE
                } else {
                    roleBadge.visibility = View.VISIBLE
                    ViewUtils.setRoleBadge(roleBadge, role)
                }
            }

            4 -> {
                // The cast is non-null, so a null event throws. Data-carrying events are matched
                // with is, and the SimpleEvent objects by equality. The support events (web,
                // phone, FAQ) go to SupportActions. DeepLinkEvent navigation gets the fragment's
                // lifecycle coroutine scope, so work launched there is cancelled when that
                // lifecycle is destroyed.
                val event = it as ScreenEvent

                when (event) {
                    is ProfileEvent -> {
                        fragment.profileNavigatorLazy.value
                        throw NullPointerException()
                    }

                    is FeedbacksEvent -> {
                        val intent = FeedbacksActivity.createIntent(fragment.requireContext(), event.userId, null, 4)
                        fragment.startActivity(intent)
                    }

                    is AboutMeEvent -> {
                        // The current text for the chosen field comes from the last user value
                        // held in profileViewModel.currentUserData, not from the views. If that
                        // value is null, message stays null and the editor opens directly.
                        var message: String? = null
                        val kind = event.kind

                        // Each kind reads its own source: the bio, the helper introduction, or
                        // getAboutMeAnswer with the same question id used when the answer rows
                        // were rendered above.
                        when (kind) {
                            BioKind -> {
                                val userModel = fragment.profileViewModel.currentUserData.value
                                message = userModel?.bio
                            }

                            Kind2646 -> {
                                val userModel = fragment.profileViewModel.currentUserData.value
                                message = userModel?.getAboutMeAnswer("2646")
                            }

                            Kind6983 -> {
                                val userModel = fragment.profileViewModel.currentUserData.value
                                message = userModel?.getAboutMeAnswer("6983")
                            }

                            Kind9542 -> {
                                val userModel = fragment.profileViewModel.currentUserData.value
                                message = userModel?.getAboutMeAnswer("9542")
                            }

                            HelperIntroductionKind -> {
                                val userModel = fragment.profileViewModel.currentUserData.value
                                message = userModel?.buddyProgram?.helperIntroduction
                            }
                        }

                        // Missing or empty text goes straight to AboutMeUpdateActivity for that
                        // kind, and existing text first offers an edit-or-delete choice. context
                        // is read nullably, so a detached fragment skips the launch instead of
                        // throwing.
                        if (message.isNullOrEmpty()) {
                            fragment.context?.let { context ->
                                val intent = AboutMeUpdateActivity.createIntent(context, kind)
                                fragment.startActivity(intent)
                            }
                        } else {
                            // This when is an expression with no else, so the compiler requires
                            // these five cases to cover every value of kind's type. Adding a kind
                            // elsewhere will not compile until it gets a title here.
                            val title = when (kind) {
                                BioKind -> fragment.getString(R.string.profile_about_me_bio)
                                Kind2646 -> fragment.getString(R.string.profile_about_me_fondest_memory)
                                Kind6983 -> fragment.getString(R.string.profile_about_me_best_advice)
                                Kind9542 -> fragment.getString(R.string.profile_about_me_hard_lesson)
                                HelperIntroductionKind -> fragment.getString(R.string.profile_about_me_helping_intro)
                            }

                            // The listener receives the fragment and the same kind, so the choice
                            // made in the sheet applies to the field that was tapped. It is
                            // attached by property assignment, not through the arguments bundle.
                            val bottomSheetListener = BottomSheetListener(fragment, kind)
                            val bottomSheetDialogFragment = EditDeleteChooserBottomSheetDialogFragment()
                            bottomSheetDialogFragment.callbacks = bottomSheetListener

                            val args = Bundle()
                            args.putString("arg_title", title)
                            bottomSheetDialogFragment.arguments = args

                            // This sheet is shown on the parent fragment manager, tagged with the
                            // class's simple name. The other dialogs in this branch use the child
                            // manager.
                            bottomSheetDialogFragment.show(
                                fragment.parentFragmentManager,
                                EditDeleteChooserBottomSheetDialogFragment::class.simpleName
                            )
                        }
                    }

                    is BigImageEvent -> {
                        // Only a non-null url opens the viewer. The header avatar is the shared
                        // element, and the transition name string passed here pairs it with the
                        // matching view in BigProfileImageActivity.
                        val imageResource = event.url
                        if (imageResource != null) {
                            val intent = Intent(fragment.activity, BigProfileImageActivity::class.java)
                            intent.putExtra("imageUrl", imageResource)
                            val activityOptions =
                                ActivityOptions
                                    .makeSceneTransitionAnimation(
                                        fragment.activity,
                                        fragment.binding.header.avatar,
                                        fragment.getString(R.string.profile_image_select_transition_name)
                                    )
                            // The launch goes through the activity so the scene transition bundle
                            // applies to its window. The safe call skips the start when the
                            // fragment has no activity.
                            fragment.activity?.startActivity(intent, activityOptions.toBundle())
                        }
                    }

                    is ExperienceEvent -> {
                        // With no activity, nothing is launched and the event is dropped.
                        val frAct = fragment.activity

                        if (frAct != null) {
                            val intent =
                                CalvaTorActivity.createIntent(frAct, event.experienceId, "profile_my_experience", event.stepId)

                            // The shared-element transition is used only when the fragment exposes
                            // experienceSharedView. Otherwise options is null and the launch below
                            // has no transition.
                            val options: ActivityOptions? = fragment.experienceSharedView?.let {
                                with(fragment) {
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        frAct,
                                        it,
                                        getString(R.string.experience_map_select_transition_name)
                                    )
                                }
                            }

                            // Request code 111 is the value the fragment's result handling has to
                            // compare against to recognise the return from this activity.
                            fragment.startActivityForResult(
                                intent, 111,
                                options?.toBundle()
                            )
                        }
                    }

                    is LoyaltyEvent -> {
                        // The analytics event is logged every time this event arrives, before the
                        // loyalty screen is started.
                        fragment.analytics.logEvent(LoyaltyProgressOpenedEvent())

                        val intent = LoyaltyProgressActivity.create(fragment.requireContext())
                        fragment.startActivity(intent)
                    }

                    is CertifiedEvent -> {
                        val intent = Intent(fragment.requireContext(), MideZoProgressActivity::class.java)
                        fragment.startActivity(intent)
                    }

                    // SimpleEvent cases are compared by equality with the objects, without is.
                    // This works because they are singletons carrying no data.
                    SimpleEvent.SelectCountry -> {
                        val intent = Intent(fragment.requireActivity(), CountrySelectionActivity::class.java)
                        fragment.startActivity(intent)
                    }

                    is LocationEvent -> {
                        // The location is passed as a Parcelable under loc_info_key, while the
                        // college dialog below uses info_key. Each dialog is tagged on the child
                        // manager.
                        val fragment1 = LocationEditConfirmationDialogFragment()
                        val args = Bundle()
                        args.putParcelable("loc_info_key", event.locationInfo)
                        fragment1.arguments = args
                        fragment1.show(
                            fragment.childFragmentManager,
                            "LocationEditConfirmationDialogFragment"
                        )
                    }

                    // The birth date sheets take no arguments, and whatever they need is left to
                    // them. Delete and set use separate sheet classes and tags.
                    SimpleEvent.DeleteBirthDate -> {
                        val editBirthDate = DeleteBirthDateBottomSheetFragment()
                        editBirthDate.show(
                            fragment.childFragmentManager,
                            "DeleteBirthDateBottomSheetFragment"
                        )
                    }

                    SimpleEvent.SetBirthDate -> {
                        val addBirthDate = SetBirthDateBottomSheetFragment()
                        addBirthDate.show(
                            fragment.childFragmentManager,
                            "SetBirthDateBottomSheetFragment"
                        )
                    }

                    is CollegeEvent -> {
                        val fragment1 = CollegeEditConfirmationDialogFragment()
                        val args = Bundle()
                        args.putParcelable("info_key", event.collegeInfo)
                        fragment1.arguments = args
                        fragment1.show(
                            fragment.childFragmentManager,
                            "CollegeEditConfirmationDialogFragment"
                        )
                    }

                    SimpleEvent.SelectCollege -> {
                        val intent = Intent(fragment.requireActivity(), CollegeSelectionActivity::class.java)
                        fragment.startActivity(intent)
                    }

                    is WebEvent -> SupportActions.openWeb(fragment.requireContext(), event.url, event.title, null)
                    is PhoneEvent -> SupportActions.openDialer(fragment.requireContext(), event.phoneNumber)
                    is FaqEvent -> SupportActions.openFaq(fragment.requireContext(), event.url)
                    is DeepLinkEvent -> fragment.deepLinkNavigator.navigate(
                        event.deepLink,
                        fragment.lifecycle.coroutineScope,
                        fragment.requireActivity()
                    )
                }
            }

            5 -> {
                // The cast to List<*> is unchecked, so any list is accepted and its items reach
                // the adapter untyped. An empty list hides the section but still replaces the
                // adapter items.
                val communities = it as List<*>
                fragment.binding.communitiesSection.communities.visibility =
                    if (communities.isEmpty()) View.GONE else View.VISIBLE
                fragment.communitiesAdapterLazy.value.items = communities
                // The whole list is swapped, and notifyDataSetChanged rebinds every row rather
                // than computing a diff.
                fragment.communitiesAdapterLazy.value.notifyDataSetChanged()
            }

            6 -> {
                // A chip is shown only when its count is above zero. Zero or negative counts leave
                // that chip as it was. Example: loved 3, identify 0 and helpful 1 show the loved
                // and helpful chips and then the row.
                val reactionsResponse = it as UserReactionsResponse
                var hasReactions = false

                if (reactionsResponse.loved > 0) {
                    with(fragment.binding.reactions.reactionLoved) {
                        visibility = View.VISIBLE
                        // String.format uses the resource text as the pattern with the default
                        // locale, and the count fills its placeholder.
                        text = String.format(fragment.getString(R.string.profile_reactions_loved), reactionsResponse.loved)
                    }
                    hasReactions = true
                }

                if (reactionsResponse.identify > 0) {
                    with(fragment.binding.reactions.reactionIdentify) {
                        visibility = View.VISIBLE
                        text = String.format(fragment.getString(R.string.profile_reactions_identify), reactionsResponse.identify)
                    }
                    hasReactions = true
                }

                if (reactionsResponse.helpful > 0) {
                    with(fragment.binding.reactions.reactionHelpful) {
                        visibility = View.VISIBLE
                        text = String.format(fragment.getString(R.string.profile_reactions_helpful), reactionsResponse.helpful)
                    }
                    hasReactions = true
                }

                // The row is only ever made visible in this branch. A response with no positive
                // counts leaves its visibility unchanged.
                if (hasReactions) {
                    fragment.binding.reactions.reactionsRow.visibility = View.VISIBLE
                }
            }

            else -> {
                // The cast is nullable. A null TechSupport hides the whole support row, and a
                // non-null one shows the row and its title.
                val techSupport = it as TechSupport?

                if (techSupport == null) {
                    fragment.binding.techSupport.supportRow.visibility = View.GONE
                } else {
                    fragment.binding.techSupport.supportRow.visibility = View.VISIBLE
                    fragment.binding.techSupport.supportTitle.text = techSupport.title
                    // visible and visible1 record whether the FAQ and phone options were shown,
                    // and they decide whether e-mail is offered below.
                    var visible = false
                    if (techSupport.faqUrl != null) {
                        visible = true
                        fragment.binding.techSupport.supportFaq.visibility = View.VISIBLE
                        // Each option gets an ActionClickListener built from the fragment and a
                        // distinct integer: 3 for FAQ, 4 for phone and 5 for e-mail.
                        ViewUtils.setOnClickAction(
                            fragment.binding.techSupport.supportFaq,
                            ActionClickListener(
                                fragment,
                                3
                            )
                        )
                    }

                    var visible1 = false

                    if (techSupport.phone != null) {
                        visible1 = true
                        fragment.binding.techSupport.supportPhone.visibility = View.VISIBLE
                        ViewUtils.setOnClickAction(
                            fragment.binding.techSupport.supportPhone,
                            ActionClickListener(
                                fragment,
                                4
                            )
                        )
                    }

                    // The e-mail option is only offered when FAQ or phone is missing
                    if (!visible || !visible1) {
                        // Example: FAQ and phone both present means no e-mail option, even when an
                        // address exists. With no FAQ, and phone and email present, phone and
                        // e-mail are both shown.
                        if (techSupport.email != null) {
                            fragment.binding.techSupport.supportEmail.visibility = View.VISIBLE
                            ViewUtils.setOnClickAction(
                                fragment.binding.techSupport.supportEmail,
                                ActionClickListener(
                                    fragment,
                                    5
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
