// Not compiled: the branches of app.di.DefinitionFactory.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of DefinitionFactory; a branch goes back into the `when` once its classes build.

package app.di

import accesscode.RegistrationViewModel
import app.account.delete.DeleteAccountViewModel
import app.api.ActivityPresenterHolder
import app.birthdate.DeleteBirthDateBottomSheetViewModel
import app.chat6.AppConfig
import app.chat6.CommunitiesRepository
import app.chat6.ComponentBundle
import app.chat6.ConfigDependency
import app.chat6.ConfigStore
import app.chat6.ContentSync
import app.chat6.HelperFeedStore
import app.chat6.JourneyStepsCache
import app.chat6.ScopedLoader
import app.chat6.UserRepository
import app.chat7.ChatListViewModel
import app.chat7.HomeViewModel
import app.chat7.JourneyViewModel
import app.goals.add.AddGoalViewModelImpl
import app.goals2.GoalsViewModel
import app.helpers.feed.HelpersFeedViewModelImpl
import app.journey.checkup.JourneyCheckupViewModel
import app.lifecycle.BaseViewModel
import app.lifecycle.ObservableViewModel
import app.loyalty.progress.LoyaltyVideoViewModel
import app.midezo.progress.ProgressViewModel
import app.onboarding.LaunchViewModel
import app.onboarding.OnBoardingDataViewModel
import app.onboarding.journey.MyJourneyViewModel
import app.passwordreset.ResetViewModel
import app.permission.notification.NotificationPermissionViewModel
import app.profile.edit.ProfileEditViewModel
import app.profile.nav.ProfileViewModel
import app.questionnaire.TrackGroupRequest
import app.recommendations.RecommendationsSource
import app.recommendations.bar.ItemAdapter
import app.result.CommunitiesViewModel
import app.social.SuggestedConnectionsViewModel
import app.threading2.AuthRepositoryInterface
import app.zipcode.ui.SurveyViewModelImpl
import bundle.BundleLogger
import chat.ChatHandler
import chat5.ChatRepository
import content.posts.PostsViewModel
import journey.JourneyGoalsViewModel
import user.access.UserPermissions
import util.date.DateFormatter

// when (kind) {
      0 -> {
        // Each branch here follows one pattern. The first constructor argument comes from
        // Utils2.resolveScoped, which receives scope and params cast to ComponentScope and
        // ComponentParams. Every later argument comes from scope.get with a null second and third
        // argument. The cast inside the first argument smart-casts scope for the rest of the call,
        // so the later get calls need no cast. Because arguments run in written order, a scope of
        // the wrong type fails before anything is resolved.
        return JourneyViewModel(
          communitiesRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, CommunitiesRepository::class.java, null, null),
          config = scope.get(AppConfig::class, null, null),
          analytics = scope.get(EventSink::class, null, null),
          logger = scope.get(LogFacade::class, null, null)
        )
      }

      1 -> {
        // Index 1 takes nine collaborators, more than any other branch here. Only userRepository
        // is resolved with params; the other eight are fetched by type alone, including
        // RegistrationRepository, which index 15 resolves through resolveScoped instead.
        return ProfileViewModel(
          userRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          journeyCache = scope.get(JourneyStepsCache::class, null, null),
          goalsRepo = scope.get(GoalsRepository::class, null, null),
          logFacade = scope.get(LogFacade::class, null, null),
          config = scope.get(ConfigDependency::class, null, null),
          popupHolder = scope.get(PopupRepoHolder::class, null, null),
          marker = scope.get(Marker::class, null, null),
          analytics = scope.get(EventSink::class, null, null),
          registrationRepo = scope.get(RegistrationRepository::class, null, null)
        )
      }

      3 -> {
        // UserRepository is fetched here with scope.get, whereas indices 1 and 23 obtain the same
        // type through resolveScoped, so params reach that type only in those two branches.
        return LoyaltyVideoViewModel(
          loader = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ScopedLoader::class.java, null, null),
          logger = scope.get(LogFacade::class, null, null),
          analytics = scope.get(EventSink::class, null, null),
          helpersRateLimiter = scope.get(Tagged::class, null, null),
          helpersImageStore = scope.get(ImageManager::class, null, null),
          userRepository = scope.get(UserRepository::class, null, null),
          config = scope.get(ConfigDependency::class, null, null),
          prefs = scope.get(GeneralPreferences::class, null, null)
        )
      }

      7 -> {
        // LogFacade, which indices 0, 1, 3, 13, 22 and 25 fetch by type, takes the resolveScoped
        // slot here, as it also does in index 10.
        return BundleLogger(
          log = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, LogFacade::class.java, null, null),
          bundle = scope.get(ComponentBundle::class, null, null)
        )
      }

      10 -> {
        // Index 10 shares its resolveScoped type, LogFacade, with index 7, and adds only analytics
        // and a RepositoryContract fetched by type.
        return ChatListViewModel(
          logFacade = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, LogFacade::class.java, null, null),
          analytics = scope.get(EventSink::class, null, null),
          repository = scope.get(RepositoryContract::class, null, null)
        )
      }

      13 -> {
        // AppConfig is resolved with params here, while index 0 fetches the same type with
        // scope.get; both pass EventSink and LogFacade by type.
        return ChatHandler(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, AppConfig::class.java, null, null),
          analytics = scope.get(EventSink::class, null, null),
          logger = scope.get(LogFacade::class, null, null)
        )
      }

      15 -> {
        // RegistrationRepository takes the resolveScoped slot here, the reverse of index 1, where
        // it is fetched by type.
        return RegistrationViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, RegistrationRepository::class.java, null, null),
          analytics = scope.get(EventSink::class, null, null),
          marker = scope.get(Marker::class, null, null)
        )
      }

      17 -> {
        // Index 17 and index 0 both start from CommunitiesRepository through resolveScoped, so a
        // change to how resolveScoped handles that type touches both.
        return CommunitiesViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, CommunitiesRepository::class.java, null, null),
          analytics = scope.get(EventSink::class, null, null)
        )
      }

      18 -> {
        // The argument names db and firestore receive a JourneyStepsCache and a GoalsRepository.
        // Kotlin matches named arguments to constructor parameter names, so renaming a parameter
        // of MyJourneyViewModel means renaming it here too.
        return MyJourneyViewModel(
          db = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, JourneyStepsCache::class.java, null, null),
          firestore = scope.get(GoalsRepository::class, null, null),
          analytics = scope.get(EventSink::class, null, null),
          prefs = scope.get(GeneralPreferences::class, null, null)
        )
      }

      20 -> {
        // ConfigDependency is resolved with params here and in index 22, while indices 1 and 3
        // fetch it by type.
        return OnBoardingDataViewModel(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigDependency::class.java, null, null),
          marker = scope.get(Marker::class, null, null),
          prefs = scope.get(GeneralPreferences::class, null, null)
        )
      }

      22 -> {
        // Like indices 7, 17 and 23, this branch passes only two arguments; here LogFacade is the
        // one fetched by type.
        return LaunchViewModel(
          configDependency = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigDependency::class.java, null, null),
          logFacade = scope.get(LogFacade::class, null, null)
        )
      }

      23 -> {
        // The parameter requestGroupSupportUseCase receives a UserRepository resolved with params,
        // so TrackGroupRequest must accept that type there; analyticsPort gets an EventSink by
        // type.
        return TrackGroupRequest(
          requestGroupSupportUseCase = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          analyticsPort = scope.get(EventSink::class, null, null)
        )
      }

      25 -> {
        // These thirteen branches match the thirteen indices that DefinitionFactory answers with
        // IllegalStateException. A when takes its first matching condition, so a branch moved back
        // must sit above that throwing line or have its index removed from it.
        return BaseViewModel(
          popupHolder = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, PopupRepoHolder::class.java, null, null),
          logFacade = scope.get(LogFacade::class, null, null),
          analytics = scope.get(EventSink::class, null, null)
        )
      }
// }
