/*
 * Registers screen view models with Koin so that screens can obtain them from the container by
 * class. Every entry in the module block is a factory whose lambda calls a no-argument
 * constructor, so Koin builds a new object on each lookup and keeps no reference to it. No entry
 * resolves anything with get() or reads caller parameters, so no definition here depends on
 * another. Declaration order therefore has no effect on lookup. Each entry is keyed by the
 * concrete class its lambda returns, so callers must ask for that exact class.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.activities.delete.DeleteAccountViewModelImpl
import com.bralador.bralador.activities.loyalty.MideZoProgressViewModelImpl
import com.bralador.bralador.activities.permission.NotificationPermissionViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.birthdate.set.SetBirthDateBottomSheetViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupAchievedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditConfirmationViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.TraineeHelperViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MyMentoredSessionHomeViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession.LiveSessionViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllMentoredSessionViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingMainViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.ContactMeViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.tabs.communities.CommunitiesTabViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaViewModelImpl
import com.bralador.bralador.ui.communities.select.SelectCommunityViewModelImpl
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeViewModelImpl
import com.bralador.bralador.ui.welcomeflow.LoginViewModelImpl
import com.bralador.bralador.ui.welcomeflow.reset.ResetConfirmViewModelImpl
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionViewModelImpl
import com.bralador.bralador.ui.zipcode.ZipCodeViewModelImpl
import com.bralador.bralador.viewModels.AboutMeViewModelImpl
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import com.bralador.bralador.viewModels.BuddyHelperViewModel
import com.bralador.bralador.viewModels.ChatThreadViewModelImpl
import com.bralador.bralador.viewModels.ConversationsViewModelImpl
import com.bralador.bralador.viewModels.CalvaTorViewModelImpl
import com.bralador.bralador.viewModels.FeatureRequestViewModelImpl
import com.bralador.bralador.viewModels.FeedbacksActivityViewModelImpl
import com.bralador.bralador.viewModels.GoalsViewModelImpl
import com.bralador.bralador.viewModels.GroupChatViewModelImpl
import com.bralador.bralador.viewModels.HomeViewModelImpl
import com.bralador.bralador.viewModels.JoinCommunityViewModelImpl
import com.bralador.bralador.viewModels.LoyaltyProgressViewModelImpl
import com.bralador.bralador.viewModels.MainNavViewModelImpl
import com.bralador.bralador.viewModels.MyCommunitiesViewModelImpl
import com.bralador.bralador.viewModels.PersonalChatViewModelImpl
import com.bralador.bralador.viewModels.ProfileFeedbackViewModelImpl
import com.bralador.bralador.viewModels.SessionStatusViewModelImpl
import com.bralador.bralador.viewModels.SplashViewModelImpl
import org.koin.dsl.module

/**
 * module { } runs this block when the value is created and only collects definitions. The factory
 * lambdas run later, each time a matching type is resolved, so a constructor that throws fails at
 * the lookup site rather than when the module is loaded.
 */
val viewModelsModule = module {
    // The lambda passes no arguments, so GoalsViewModelImpl must be constructible without any. Two
    // callers that resolve it get two separate instances, so state set on one is not seen by the
    // other.
    factory { GoalsViewModelImpl() }
    factory { LocationEditConfirmationViewModelImpl() }
    factory { CollegeEditConfirmationViewModelImpl() }
    factory { SelectDalriDexViewModelImpl() }
    factory { FeatureRequestViewModelImpl() }
    factory { DeleteBirthDateBottomSheetViewModelImpl() }
    factory { SetBirthDateBottomSheetViewModelImpl() }
    factory { SelectCountryViewModelImpl() }
    factory { SelectCollegeViewModelImpl() }
    factory { SelectStateViewModelImpl() }
    factory { JoinZenneNiaViewModelImpl() }
    factory { MyMentoredSessionHomeViewModelImpl() }
    factory { MyAllMentoredSessionViewModelImpl() }
    // LoginViewModelImpl, SessionStatusViewModelImpl and SplashViewModelImpl are likewise built
    // empty here. Any input they use has to reach them after construction, because this module
    // passes none.
    factory { LoginViewModelImpl() }
    factory { SessionStatusViewModelImpl() }
    factory { SplashViewModelImpl() }
    // BuddyHelperViewModel is registered under that exact class, which lacks the Impl suffix its
    // neighbours carry, so a lookup by any other class name will not match this entry.
    factory { BuddyHelperViewModel() }
    // BaseChatViewModelImpl, PersonalChatViewModelImpl and GroupChatViewModelImpl are separate
    // keys. Resolving one never returns an instance of another, even if one extends another,
    // because Koin matches the class declared by each lambda rather than its supertypes.
    factory { BaseChatViewModelImpl() }
    factory { PersonalChatViewModelImpl() }
    factory { GroupChatViewModelImpl() }
    factory { ChatThreadViewModelImpl() }
    factory { CalvaTorViewModelImpl() }
    factory { MainNavViewModelImpl() }
    factory { ConversationsViewModelImpl() }
    factory { MyCommunitiesViewModelImpl() }
    factory { JoinCommunityViewModelImpl() }
    // These are factories, so no instance is tied to an Android ViewModelStore. If a screen needs
    // its object to survive a configuration change, keeping that object is the caller's job.
    factory { MyProfileViewModelImpl() }
    factory { BecomeHelperBoxViewModelImpl() }
    factory { OtherProfileViewModelImpl() }
    factory { AboutMeViewModelImpl() }
    factory { ProfileFeedbackViewModelImpl() }
    factory { ReviewsViewModelImpl() }
    factory { UserGoalsViewModelImpl() }
    factory { FeedbacksActivityViewModelImpl() }
    factory { LoyaltyProgressViewModelImpl() }
    factory { SuggestedConnectionsHorizontalViewModelImpl() }
    factory { SuggestedConnectionsFullScreenViewModelImpl() }
    factory { ContentFeedViewModelImpl() }
    factory { HomeViewModelImpl() }
    factory { LiveSessionViewModelImpl() }
    // The three goal checkup classes are registered independently, so a flow that uses all three
    // gets three unrelated objects. Anything they share must be passed between them by the caller.
    factory { GoalsCheckupViewModelImpl() }
    factory { GoalsCheckupNotAchievedViewModelImpl() }
    factory { GoalsCheckupAchievedViewModelImpl() }
    factory { GoalEditConfirmationViewModelImpl() }
    factory { CommunitiesTabViewModelImpl() }
    factory { ZipCodeViewModelImpl() }
    factory { AppQuestionnaireViewModelImpl() }
    factory { UploadMediaViewModelImpl() }
    factory { AddGoalViewModelImpl() }
    factory { SelectJourneyViewModelImpl() }
    factory { JourneyCheckupViewModelImpl() }
    factory { ProfileUserGoalsViewModelImpl() }
    factory { HelpersFeedViewModelImpl() }
    factory { AnnouncementViewModelImpl() }
    factory { AnnouncementDialogViewModelImpl() }
    factory { SelectCommunityViewModelImpl() }
    // The content posts, single post and comments entries are also independent. An instance
    // resolved here holds no reference to any other instance this module creates.
    factory { ContentPostsViewModelImpl() }
    factory { ContentPostViewModelImpl() }
    factory { ContentPostCommentsViewModelImpl() }
    factory { AccessCodeViewModelImpl() }
    factory { RecommendationsBarViewModelImpl() }
    factory { WebScreenViewModelImpl() }
    factory { AllCommunitiesViewModelImpl() }
    factory { MyJourneyViewModelImpl() }
    factory { MyGoalsOnBoardingViewModelImpl() }
    factory { OnBoardingMainViewModelImpl() }
    factory { ContactMeViewModelImpl() }
    factory { ProfileEditViewModelImpl() }
    factory { TraineeHelperViewModelImpl() }
    factory { BecameHelperViewModelImpl() }
    factory { ReactionToUserViewModelImpl() }
    factory { DeleteAccountViewModelImpl() }
    factory { NotificationPermissionViewModelImpl() }
    factory { MideZoProgressViewModelImpl() }
    factory { ResetLoginOptionViewModelImpl() }
    factory { ResetConfirmViewModelImpl() }
    // A new screen is added with one more factory line and its import. Where the line goes does
    // not matter, since no entry here depends on another.
    factory { JaldaZaViewModelImpl() }
}
