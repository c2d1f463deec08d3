/*
 * Wires screen view models, and one list adapter, into Koin. It mixes viewModel definitions, meant
 * to be fetched through Koin's Android ViewModel delegates and kept by a ViewModelStoreOwner, with
 * factory definitions that return a fresh object on every lookup. Constructor arguments come from
 * two places. get() resolves each remaining parameter by type from the container, while a
 * destructured lambda parameter list reads values the caller supplies with parametersOf, matched
 * by position. androidApplication() hands over the Application registered at Koin start-up and
 * fails if none was registered.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.viewModels.PayWallViewModelImpl
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MyMentoredSessionHomeViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllMentoredSessionViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.input.AskForAdviceInputViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectStepsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps.SelectsStepsFragment
import com.bralador.bralador.ui.welcomeflow.LoginViewModelImpl
import app.deeplink.BaseParcelable
import com.bralador.bralador.viewModels.BuddyHelperViewModel
import com.bralador.bralador.viewModels.GoalsViewModelImpl
import com.bralador.bralador.viewModels.SessionStatusViewModelImpl
import com.bralador.bralador.viewModels.SplashViewModelImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingSharedViewModel
import com.bralador.bralador.ui.aggregated_architecture.trial_dialog.TrialNoticeViewModel
import org.koin.dsl.module

val viewModelsModule = module {
    // The caller must pass parametersOf(goalsData, edit) in that order. data becomes the first
    // constructor argument and edit the last, with five resolved dependencies between them. A
    // value of the wrong type in either slot fails when the view model is resolved.
    viewModel { (data: GoalsData, edit: Boolean) ->
        GoalsViewModelImpl(
            data,
            get(),
            get(),
            get(),
            get(),
            get(),
            edit
        )
    }

    // Here list is a single CountryInfo and countries is a List of them. They fill the third and
    // fourth constructor slots, after two resolved dependencies and before the Application.
    viewModel { (list: CountryInfo, countries: List<CountryInfo>) ->
        SelectStateViewModelImpl(get(), get(), list, countries, androidApplication())
    }

    // All three constructor arguments are resolved by type, so each of those types needs a
    // definition in a loaded module.
    viewModel {
        JoinZenneNiaViewModelImpl(get(), get(), get())
    }

    // The community info screen's community (may be null) comes from parametersOf.
    viewModel { (community: app.communityfeed.CommunityFeedUIModel?) ->
        app.community.ui.CommunityInfoViewModel(community, get(), get(), get(), get(), get())
    }

    viewModel {
        com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsViewModelImpl(get(), get(), get(), get())
    }

    // The home's ask-for-advice section (AskForAdviceHomeFragment).
    viewModel {
        com.bralador.bralador.ui.aggregated_architecture.ask_advice.home.AskForAdviceHomeViewModelImpl(get(), get(), get(), get())
    }

    // This is a factory rather than a viewModel, so each request builds a new MyQuestionsAdapter
    // bound to the InteractionInterface passed through parametersOf. Nothing is kept between
    // lookups.
    factory { (interactionInterface: com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsAdapter.InteractionInterface) ->
        com.bralador.bralador.ui.aggregated_architecture.ask_advice.my_questions.MyQuestionsAdapter(interactionInterface)
    }

    // The conversations' instant-chat header, and the requests screen that it opens.
    viewModel {
        // Eight constructor arguments are resolved by type and the Application is passed last.
        // Slots that share a type are all served by the one definition for that type.
        com.bralador.bralador.viewModels.MainInstantChatViewModelImpl(get(), get(), get(), get(), get(), get(), get(), get(), androidApplication())
    }

    // As a factory, InstantChatHelperViewModelImpl is rebuilt on every lookup and never held in a
    // ViewModelStore. isFromBuddy, taken from parametersOf, is its first constructor argument.
    factory { (isFromBuddy: Boolean) ->
        com.bralador.bralador.viewModels.InstantChatHelperViewModelImpl(isFromBuddy, get(), get(), get(), get(), get())
    }

    // The ice breakers' full screen (IceBreakersFragment), for the chat room it is handed.
    viewModel { (chatRoom: com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom) ->
        com.bralador.bralador.viewModels.IceBreakersFragmentViewModelImpl(androidApplication(), get(), chatRoom, get(), get(), get(), get())
    }

    viewModel {
        MyMentoredSessionHomeViewModelImpl(get(), get(), get(), get(), get())
    }

    viewModel {
        MyAllMentoredSessionViewModelImpl(get(), get(), get(), get(), get())
    }

    // AskForAdviceViewModelImpl and AskForAdviceInputViewModelImpl are separate definitions. The
    // input view model is therefore never the same object as this one, even within one
    // ViewModelStoreOwner.
    viewModel {
        AskForAdviceViewModelImpl(get(), get(), get(), get())
    }

    viewModel {
        AskForAdviceInputViewModelImpl(get(), get())
    }

    // stepsUiData is declared nullable and goes last, so a caller may pass null in parametersOf.
    viewModel { (stepsUiData: SelectsStepsFragment.Companion.LifeChallengeStepsUiData?) ->
        SelectStepsViewModelImpl(get(), get(), get(), stepsUiData)
    }

    viewModel {
        LoginViewModelImpl(get(), get(), get(), get(), get(), get())
    }

    // Two of the three values are Booleans, so swapping isJourneyStarted and howJustJoined in
    // parametersOf would not fail but would silently exchange them. For example,
    // parametersOf(true, group, false) gives isJourneyStarted = true and howJustJoined = false.
    viewModel { (isJourneyStarted: Boolean, group: SessionGroup, howJustJoined: Boolean) ->
        SessionStatusViewModelImpl(
            isJourneyStarted,
            group,
            howJustJoined,
            get()
        )
    }

    // deepLink and initialPushPayload are the eleventh and twelfth constructor arguments, after
    // ten resolved dependencies and before three more. Both are nullable, so a caller with neither
    // passes parametersOf(null, null).
    viewModel { (deepLink: BaseParcelable?, initialPushPayload: PushNotificationPayload?) ->
        SplashViewModelImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            deepLink,
            initialPushPayload,
            get(),
            get(),
            get()
        )
    }
    viewModel {
        BuddyHelperViewModel(get(), get())
    }
    // The onboarding steps' shared data (the host and its steps hold the activity's instance).
    viewModel { OnBoardingSharedViewModel() }

    // Merged from the view-model module declared twice under this name (ViewModelsModule.kt): every
    // other screen's view model, through its definition object.
    factory(definition = AboutMeViewModelFactory)
    // Each factory(definition = ...) line registers the lambda held by the named object, and Koin
    // keys the entry by that lambda's declared result type. The Factory, Definition and Creator
    // suffixes make no difference here, because all are registered the same way.
    factory(definition = AccessCodeViewModelDefinition)
    factory(definition = AddGoalDefinition)
    factory(definition = AllCommunitiesViewModelDefinition)
    factory(definition = AnnouncementDialogViewModelFactory)
    factory(definition = AnnouncementViewModelFactory)
    factory(definition = AppQuestionnaireDefinition)
    factory(definition = BaseChatViewModelFactory)
    factory(definition = BecameHelperViewModelDefinition)
    factory(definition = BecomeHelperBoxViewModelFactory)
    factory(definition = CalvaTorViewModelFactory)
    factory(definition = ChatThreadViewModelFactory)
    factory(definition = CollegeEditConfirmationViewModelFactory)
    factory(definition = CommunitiesTabDefinition)
    // Home's community recommendations (CommunityRecommendationHomeFragment, in HomeFragment's store).
    factory { app.communities2.CommunitiesViewModel(get(), get()) }
    factory(definition = ContactMeViewModelDefinition)
    factory(definition = ContentFeedViewModelCreator)
    factory(definition = ContentPostCommentsViewModelFactory)
    factory(definition = ContentPostViewModelFactory)
    factory(definition = ContentPostsViewModelFactory)
    factory(definition = ConversationsViewModelFactory)
    factory(definition = DeleteAccountViewModelDefinition)
    factory(definition = DeleteBirthDateBottomSheetViewModelFactory)
    factory(definition = FeatureRequestDefinition)
    factory(definition = FeedbacksActivityViewModelCreator)
    factory(definition = GoalEditConfirmationDefinition)
    factory(definition = GoalsCheckupAchievedDefinition)
    factory(definition = GoalsCheckupDefinition)
    factory(definition = GoalsCheckupNotAchievedDefinition)
    factory(definition = GroupChatViewModelFactory)
    factory(definition = HelpersFeedViewModelFactory)
    factory(definition = HomeViewModelCreator)
    // The expired-access dialog's state (the dialog injects it).
    factory { TrialNoticeViewModel() }
    factory(definition = JaldaZaViewModelDefinition)
    factory(definition = JoinCommunityViewModelFactory)
    factory(definition = JourneyCheckupViewModelFactory)
    factory(definition = LiveSessionViewModelCreator)
    factory(definition = LocationEditConfirmationViewModelFactory)
    factory(definition = LoyaltyProgressViewModelCreator)
    factory(definition = MainNavViewModelFactory)
    factory(definition = MideZoProgressViewModelDefinition)
    factory(definition = MyCommunitiesViewModelFactory)
    factory(definition = MyGoalsOnBoardingViewModelDefinition)
    factory(definition = MyJourneyViewModelDefinition)
    factory(definition = MyProfileViewModelFactory)
    factory(definition = NotificationPermissionViewModelDefinition)
    factory(definition = OnBoardingMainViewModelDefinition)
    factory(definition = OtherProfileViewModelFactory)
    factory(definition = PersonalChatViewModelFactory)
    factory(definition = ProfileEditViewModelDefinition)
    factory(definition = ProfileFeedbackViewModelFactory)
    factory(definition = ProfileUserGoalsViewModelFactory)
    factory(definition = ReactionToUserViewModelDefinition)
    factory(definition = RecommendationsBarViewModelDefinition)
    factory(definition = ResetConfirmViewModelDefinition)
    factory(definition = ResetLoginOptionViewModelDefinition)
    factory(definition = ReviewsViewModelCreator)
    factory(definition = SelectCollegeViewModelDefinition)
    factory(definition = SelectCommunityViewModelFactory)
    factory(definition = SelectCountryViewModelDefinition)
    factory(definition = SelectDalriDexViewModelCreator)
    factory(definition = SelectJourneyViewModelFactory)
    factory(definition = SetBirthDateBottomSheetViewModelDefinition)
    factory(definition = SuggestedConnectionsFullScreenViewModelCreator)
    factory(definition = SuggestedConnectionsHorizontalViewModelCreator)
    factory(definition = TraineeHelperViewModelDefinition)
    factory(definition = UploadMediaDefinition)
    factory(definition = UserGoalsViewModelCreator)
    factory(definition = WebScreenViewModelDefinition)
    factory(definition = ZipCodeDefinition)
    // PayWallViewModelImpl is a factory with four resolved dependencies. Unlike the viewModel
    // entries it is not retained in a ViewModelStore, and every lookup builds a new one.
    factory { PayWallViewModelImpl(get(), get(), get(), get()) }
    // Which instance a caller gets depends on the ViewModelStoreOwner it asks through, so screens
    // sharing one owner share one SurveySharedViewModelImpl.
    viewModel { com.bralador.bralador.ui.aggregated_architecture.survey.questions.SurveySharedViewModelImpl(get(), get(), get(), get(), get()) }
    viewModel { com.bralador.bralador.ui.aggregated_architecture.recommendation.RecommendationViewModelImpl(get(), get()) }
    // surveyData, a PostModal from parametersOf, is the fourth and last constructor argument,
    // after three resolved dependencies.
    viewModel { (surveyData: com.bralador.bralador.network.response.PostModal) -> com.bralador.bralador.ui.aggregated_architecture.duke.survey.SurveyViewModelImpl(get(), get(), get(), surveyData) }
}
