/*
 * Supplies a value on each call, picked by kind, for the owner it was built with. Each kind
 * expects one owner type and casts to it, so a mismatched owner throws ClassCastException. There
 * are three kinds of result: the owner itself, the owner's host activity, or what
 * EventParams.resolve returns for a class, the b_2.w result for the owner and two nulls. Kind 20
 * goes through f_2.s with the activity's view model store instead. Nothing is cached, and every
 * invoke repeats the lookup.
 */
package app.goals.checkup

import analytics.EventSink
import android.support.v4.media.session.b_2
import app.inject.EventParams
import app.permission.notification.NotificationPermissionViewModel
import pusher.AnalyticsTracker
import app.questionnaire.ContactMeViewModel
import app.threading2.ChatSender
import ui.chat.BaseChatActivity
import app.uploadmedia.UploadMediaViewModel
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.activities.permission.NotificationPermissionActivity
import com.bralador.bralador.activities.permission.NotificationPermissionBottomSheet
import com.bralador.bralador.fragments.CommunitiesInCategoryFragment
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.fragments.chat.chatroom.SessionStatusFragment
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatJoinFragment
import com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page.CommunitiesMainPageFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalAchievedUpdateActivity
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditDeleteDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.splash.SplashScreenActivity
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebEvaluationSurveyFragment
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenFragment
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaActivity
import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeBottomSheetFragment
import user.access.UserPermissions

/**
 * owner is typed Any, so whether owner matches kind is checked only at run time, by the casts
 * below.
 */
class LazyProvider(
    val owner: Any,
    val kind: Int
) : () -> Any {

    /**
     * The result is typed Any, so the caller must cast it to what its kind produces, such as
     * NotificationPermissionViewModel for kinds 7 and 8.
     */
    override operator fun invoke(): Any {
        return when (kind) {
            // Kinds 0, 2 and 3 all resolve EventSink. They differ only in the owner:
            // GoalAchievedUpdateActivity, SplashScreenActivity and CalvaTorActivity.
            0 -> {
                EventParams.resolve(
                    EventSink::class.java,
                    b_2.w(owner as GoalAchievedUpdateActivity),
                    null,
                    null
                )
            }

            // Returns the same fragment object after checking its type. Kinds 4, 5, 6, 9, 13 to
            // 19, 22 and 24 follow this pattern with other types.
            1 -> {
                owner as GoalsCheckupDialogFragment
            }

            2 -> {
                EventParams.resolve(
                    EventSink::class.java,
                    b_2.w(owner as SplashScreenActivity),
                    null,
                    null
                )
            }

            3 -> {
                EventParams.resolve(
                    EventSink::class.java,
                    b_2.w(owner as CalvaTorActivity),
                    null,
                    null
                )
            }

            4 -> {
                owner as GoalEditDeleteDialogFragment
            }

            5 -> {
                owner as CommunitiesMainPageFragment
            }

            6 -> {
                owner as UserGoalsFragment
            }

            // The same NotificationPermissionViewModel class is resolved for an activity owner
            // here and for a bottom-sheet owner in kind 8, each passed through its own b_2.w call.
            7 -> {
                EventParams.resolve(
                    NotificationPermissionViewModel::class.java,
                    b_2.w(owner as NotificationPermissionActivity),
                    null,
                    null
                )
            }

            8 -> {
                EventParams.resolve(
                    NotificationPermissionViewModel::class.java,
                    b_2.w(owner as NotificationPermissionBottomSheet),
                    null,
                    null
                )
            }

            9 -> {
                owner as ProfileGoalsFragment
            }

            // Kinds 10, 11 and 21 resolve ChatSender, AnalyticsTracker and UserPermissions for
            // BaseChatActivity, WebEvaluationSurveyFragment and OtherProfileActivity.
            10 -> {
                EventParams.resolve(
                    ChatSender::class.java,
                    b_2.w(owner as BaseChatActivity),
                    null,
                    null
                )
            }

            11 -> {
                EventParams.resolve(
                    AnalyticsTracker::class.java,
                    b_2.w(owner as WebEvaluationSurveyFragment),
                    null,
                    null
                )
            }

            // Returns the activity that hosts the fragment, not the fragment itself.
            // requireActivity throws IllegalStateException when the fragment is not attached. Kind
            // 23 does the same for PersonalChatJoinFragment.
            12 -> {
                (owner as CommunitiesInCategoryFragment).requireActivity()
            }

            13 -> {
                owner as HomeFragment
            }

            14 -> {
                owner as AccessCodeBottomSheetFragment
            }

            15 -> {
                owner as ProfileFeedbackFragment
            }

            16 -> {
                owner as SessionStatusFragment
            }

            17 -> {
                owner as SelectJourneyDialogFragment
            }

            18 -> {
                owner as WebScreenFragment
            }

            19 -> {
                owner as LocationEditConfirmationDialogFragment
            }

            // Kind 20 differs from the other resolving kinds. It reads the activity's
            // viewModelStore and defaultViewModelCreationExtras and hands them to f_2.s, along
            // with the b_2.w result and a null.
            20 -> {
                val ownerVal = owner as UploadMediaActivity
                val viewModelStore = ownerVal.viewModelStore
                val defaultCreationExtras = ownerVal.defaultViewModelCreationExtras
                val scope = b_2.w(ownerVal)

                // A Kotlin KClass is passed here, whereas EventParams.resolve receives Java Class
                // objects.
                val modelClass = UploadMediaViewModel::class
                com.bumptech.glide.f_2.s(
                    modelClass,
                    viewModelStore,
                    defaultCreationExtras,
                    scope,
                    null
                )
            }

            21 -> {
                EventParams.resolve(
                    UserPermissions::class.java,
                    b_2.w(owner as OtherProfileActivity),
                    null,
                    null
                )
            }

            22 -> {
                owner as WellnessProfileFragment
            }

            23 -> {
                (owner as PersonalChatJoinFragment).requireActivity()
            }

            24 -> {
                owner as SelectCountryFragment
            }

            else -> {
                // Any kind outside 0 to 24, such as 25 or -1, lands here. It needs a
                // ContactMeBottomSheetFragment owner to resolve ContactMeViewModel.
                EventParams.resolve(
                    ContactMeViewModel::class.java,
                    b_2.w(owner as ContactMeBottomSheetFragment),
                    null,
                    null
                )
            }
        }
    }
}
