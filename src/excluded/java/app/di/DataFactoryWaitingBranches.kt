// Not compiled: the branches of app.di.DataFactory.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of DataFactory; a branch goes back into the `when` once its classes build.

package app.di

import app.chat.feed.SyncRepository
import app.chat.storage.CountryDao
import app.chat.tasks.ScreenRepository
import app.chat6.BlockListSync
import app.chat6.ContentSync
import app.chat6.CountryRepository
import app.chat6.MentionParser
import app.chat6.ScopedLoader
import app.chat6.SocialFeedRepositoryImpl
import app.chat6.UserRepository
import app.events3.AppContainer
import app.network.ApiClient
import app.state2.IntroStateHolder
import content.ContentStore
import database.ScreenDao
import executors.TaskExecutor
import liveupdates.LiveUpdatesManager
import mentoring.MentoredSessionsRepository
import onboarding.OnboardingStore
import recommendations.RecommendationsBarRepository
import repository.AppQuestionnaireRepository
import repository.BuddyProgramRepository
import repository.ClientInteractionRepository
import repository.ClientPopupManager
import repository.ClientPopupRepository
import repository.ContentPostsRepository
import repository.HelperFeedRepository
import repository.SessionRepository
import repository.SurveyManager
import repository.SurveyRepository
import session.SessionManager
import state.SessionSource
import tags.TagDao
import tasks.TaskRepository
import user.CurrentUserProvider
import user.access.UserPermissions

// when (kind) {
        // Every API member read this way requires AppContainer to be bound to an ApiClient
        // instance; otherwise the cast throws ClassCastException.
        0 -> (scope.get<AppContainer>() as ApiClient).creatorDashboardApi
        1 -> (scope.get<AppContainer>() as ApiClient).topicApi
        2 -> (scope.get<AppContainer>() as ApiClient).levelApi
        3 -> (scope.get<AppContainer>() as ApiClient).imageApi
        4 -> (scope.get<AppContainer>() as ApiClient).gemsApi
        5 -> (scope.get<AppContainer>() as ApiClient).seasonApi
        6 -> (scope.get<AppContainer>() as ApiClient).goalsApi
        7 -> (scope.get<AppContainer>() as ApiClient).questionsApi
        8 -> SurveyManager(
            scope.get<SurveyApi>(),
            scope.get<GeneralPreferences>(),
            scope.get<UserRepository>(),
            scope.get<LogFacade>()
        )
        9 -> HelperFeedRepository(
            scope.get<HelperFeedApi>(),
            scope.get<Gson>(),
            scope.get<Context>()
        )
        11 -> BuddyProgramRepository(scope.get<BuddyProgramApi>())
        12 -> ClientPopupRepository(
            scope.get<ClientPopupApi>(),
            scope.get<LogFacade>()
        )
        13 -> ClientPopupManager(
            scope.get<ClientPopupRepository>(),
            scope.get<ClientPopupState>(),
            scope.get<GeneralPreferences>(),
            scope.get<LogFacade>()
        )
        14 -> CountryRepository(
            scope.get<LogFacade>(),
            scope.androidContext(),
            scope.get<ContentStore>()
        )
        16 -> ContentFeedRepository(
            scope.get<ContentFeedApi>(),
            scope.get<CurrentUserProvider>(),
            scope.get<GeneralPreferences>(),
            scope.get<UserPermissions>()
        )
        17 -> SurveyRepository(scope.get<SurveyApi>())
        22 -> ScreenRepository(
            scope.get<Gson>(),
            scope.androidApplication(),
            scope.get<ScreenDao>()
        )
        23 -> ContentSync(
            scope.get<LogFacade>(),
            scope.get<ContentStore>()
        )
        24 -> SessionRepository(
            scope.get<SessionSource>(),
            scope.get<LogFacade>()
        )
        25 -> TaskRepository(
            scope.get<CurrentUserProvider>(),
            scope.get<TaskExecutor>(),
            scope.get<LiveUpdatesManager>()
        )
        26 -> IntroStateHolder(scope.get<OnboardingStore>())
        27 -> ScopedLoader(
            scope.get<MentionParser>(),
            scope.get<UserRepository>()
        )
        28 -> SyncRepository(
            scope.get<Gson>(),
            scope.androidApplication(),
            scope.get<CountryDao>()
        )
        else -> TaggedRepository(scope.get<TagDao>())
// }
