package app.di

import analytics.EventSink
import app.account.delete.DeleteAccountViewModel
import app.analytics3.Utils2
import app.api.ActivityPresenterHolder
import app.birthdate.DeleteBirthDateBottomSheetViewModel
import app.midezo.progress.ProgressViewModel
import app.chat2.ToggleState
import app.chat6.AppConfig
import app.chat6.CommunitiesRepository
import app.chat6.ComponentBundle
import app.chat6.ConfigDependency
import app.chat6.ConfigStore
import app.chat6.ContentRateLimiter
import app.chat6.ContentSync
import app.chat6.GoalsRepository
import app.chat6.HelperFeedStore
import app.chat6.JourneyStepsCache
import app.chat6.PopupRepoHolder
import app.chat6.RegistrationRepository
import app.chat6.RepositoryContract
import app.chat6.ScopedLoader
import app.chat6.Tagged
import app.chat6.UserRepository
import app.chat7.ChatListViewModel
import app.chat7.HomeViewModel
import app.chat7.JourneyViewModel
import app.common.ImageManager
import app.deeplink.Marker
import app.goals.add.AddGoalViewModelImpl
import app.goals2.GoalsViewModel
import app.helpers.feed.HelpersFeedViewModelImpl
import app.journey.checkup.JourneyCheckupViewModel
import app.lifecycle.BaseViewModel
import app.lifecycle.ObservableViewModel
import app.loyalty.progress.LoyaltyVideoViewModel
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
import app.startup.CurrentUserChecker
import app.threading2.AuthRepositoryInterface
import app.zipcode.ui.SurveyViewModelImpl
import params.ComponentParams
import chat5.ChatRepository
import content.posts.PostsViewModel
import chat.ChatHandler
import scope.ComponentScope
import journey.JourneyGoalsViewModel
import logging.LogFacade
import preferences.GeneralPreferences
import accesscode.RegistrationViewModel
import user.access.UserPermissions
import util.date.DateFormatter
import bundle.BundleLogger

/** Creates the dependency registered under [kind], resolving its collaborators from the given scope. */
class DefinitionFactory(@JvmField val kind: Int) :
  Function2<Any?, Any?, Any?> {
  /**
   * Both arguments are typed Any? so that this class fits where a plain (scope, params) ->
   * instance function is expected. A null or mistyped scope or params fails at the first cast in
   * the chosen branch, so no object is created.
   */
  override fun invoke(
    scope: Any?,
    params: Any?
  ): Any? {
    // The kind is fixed when the factory is built, so each instance always builds the same type.
    // Kinds 0 to 28 each have their own branch. Any other value, including negative ones, falls to
    // the final branch.
    when (kind) {
      0 -> {
        // Every branch follows the same pattern. The first constructor argument casts scope to
        // ComponentScope and params to ComponentParams, and only that first dependency is resolved
        // through Utils2.resolveScoped with the call parameters. Kotlin evaluates named arguments
        // in the order they are written, so that cast also smart-casts scope for the later
        // scope.get calls. If the first argument is moved below another, those calls no longer
        // compile.
        return JourneyViewModel(
          communitiesRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, CommunitiesRepository::class.java, null, null),
          config = scope.get(null, null, AppConfig::class),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      1 -> {
        // Here the params-aware lookup is used for UserRepository only. The other eight
        // collaborators come from scope.get without params.
        return ProfileViewModel(
          userRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          journeyCache = scope.get(null, null, JourneyStepsCache::class),
          goalsRepo = scope.get(null, null, GoalsRepository::class),
          logFacade = scope.get(null, null, LogFacade::class),
          config = scope.get(null, null, ConfigDependency::class),
          popupHolder = scope.get(null, null, PopupRepoHolder::class),
          marker = scope.get(null, null, Marker::class),
          analytics = scope.get(null, null, EventSink::class),
          registrationRepo = scope.get(null, null, RegistrationRepository::class)
        )
      }

      2 -> {
        return ObservableViewModel(
          userRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          logger = scope.get(null, null, LogFacade::class),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      3 -> {
        // The helpersRateLimiter argument is filled from the Tagged binding, and helpersImageStore
        // from ImageManager. Changing either binding changes what this view model receives.
        return LoyaltyVideoViewModel(
          loader = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ScopedLoader::class.java, null, null),
          logger = scope.get(null, null, LogFacade::class),
          analytics = scope.get(null, null, EventSink::class),
          helpersRateLimiter = scope.get(null, null, Tagged::class),
          helpersImageStore = scope.get(null, null, ImageManager::class),
          userRepository = scope.get(null, null, UserRepository::class),
          config = scope.get(null, null, ConfigDependency::class),
          prefs = scope.get(null, null, GeneralPreferences::class)
        )
      }

      4 -> {
        return SuggestedConnectionsViewModel(
          configStore = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigStore::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      5 -> {
        return HomeViewModel(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigDependency::class.java, null, null),
          userRepository = scope.get(null, null, UserRepository::class),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      6 -> {
        // Despite its name, registrationRepository receives the UserRepository resolved with
        // params, not RegistrationRepository.
        return SurveyViewModelImpl(
          registrationRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          configDependency = scope.get(null, null, ConfigDependency::class),
          analytics = scope.get(null, null, EventSink::class),
          logFacade = scope.get(null, null, LogFacade::class)
        )
      }

      7 -> {
        // This branch returns BundleLogger rather than a view model. For example, kind 7 gives a
        // BundleLogger whose LogFacade comes through params and whose ComponentBundle comes from
        // scope.
        return BundleLogger(
          log = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, LogFacade::class.java, null, null),
          bundle = scope.get(null, null, ComponentBundle::class)
        )
      }

      8 -> {
        return AddGoalViewModelImpl(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, AppConfig::class.java, null, null),
          repository = scope.get(null, null, GoalsRepository::class),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      9 -> {
        return JourneyGoalsViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, GoalsRepository::class.java, null, null),
          journeySteps = scope.get(null, null, JourneyStepsCache::class),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      10 -> {
        // Here the LogFacade, not a repository, is the dependency resolved with params.
        return ChatListViewModel(
          logFacade = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, LogFacade::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class),
          repository = scope.get(null, null, RepositoryContract::class)
        )
      }

      11 -> {
        return JourneyCheckupViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, GoalsRepository::class.java, null, null),
          journeySteps = scope.get(null, null, JourneyStepsCache::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      12 -> {
        return HelpersFeedViewModelImpl(
          store = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, HelperFeedStore::class.java, null, null),
          marker = scope.get(null, null, Marker::class),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class),
          dateFormatter = scope.get(null, null, DateFormatter::class)
        )
      }

      13 -> {
        return ChatHandler(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, AppConfig::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class),
          logger = scope.get(null, null, LogFacade::class)
        )
      }

      14 -> {
        return PostsViewModel(
          postsRateLimiter = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ContentRateLimiter::class.java, null, null),
          logger = scope.get(null, null, LogFacade::class),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      15 -> {
        return RegistrationViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, RegistrationRepository::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class),
          marker = scope.get(null, null, Marker::class)
        )
      }

      16 -> {
        return ItemAdapter(
          source = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, RecommendationsSource::class.java, null, null),
          sync = scope.get(null, null, ContentSync::class),
          marker = scope.get(null, null, Marker::class),
          logger = scope.get(null, null, LogFacade::class),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      17 -> {
        return CommunitiesViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, CommunitiesRepository::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      18 -> {
        // Despite their names, db receives JourneyStepsCache and firestore receives
        // GoalsRepository.
        return MyJourneyViewModel(
          db = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, JourneyStepsCache::class.java, null, null),
          firestore = scope.get(null, null, GoalsRepository::class),
          analytics = scope.get(null, null, EventSink::class),
          prefs = scope.get(null, null, GeneralPreferences::class)
        )
      }

      19 -> {
        return GoalsViewModel(
          repository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, GoalsRepository::class.java, null, null),
          analytics = scope.get(null, null, EventSink::class),
          userRepository = scope.get(null, null, UserRepository::class)
        )
      }

      20 -> {
        return OnBoardingDataViewModel(
          config = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigDependency::class.java, null, null),
          marker = scope.get(null, null, Marker::class),
          prefs = scope.get(null, null, GeneralPreferences::class)
        )
      }

      21 -> {
        return DeleteBirthDateBottomSheetViewModel(
          userRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          logFacade = scope.get(null, null, LogFacade::class)
        )
      }

      22 -> {
        return LaunchViewModel(
          configDependency = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ConfigDependency::class.java, null, null),
          logFacade = scope.get(null, null, LogFacade::class)
        )
      }

      23 -> {
        // The requestGroupSupportUseCase argument receives the UserRepository resolved with
        // params.
        return TrackGroupRequest(
          requestGroupSupportUseCase = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, UserRepository::class.java, null, null),
          analyticsPort = scope.get(null, null, EventSink::class)
        )
      }

      24 -> {
        return ProfileEditViewModel(
          activityPresenterHolder = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, ActivityPresenterHolder::class.java, null, null),
          currentUserChecker = scope.get(null, null, CurrentUserChecker::class),
          userRepository = scope.get(null, null, UserRepository::class),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      25 -> {
        return BaseViewModel(
          popupHolder = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, PopupRepoHolder::class.java, null, null),
          logFacade = scope.get(null, null, LogFacade::class),
          analytics = scope.get(null, null, EventSink::class)
        )
      }

      26 -> {
        // This branch has the most collaborators. Each extra scope.get adds one more binding that
        // must be registered, or construction fails.
        return DeleteAccountViewModel(
          authRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, AuthRepositoryInterface::class.java, null, null),
          userRepository = scope.get(null, null, UserRepository::class),
          chatRepository = scope.get(null, null, ChatRepository::class),
          toggleState = scope.get(null, null, ToggleState::class),
          remoteConfig = scope.get(null, null, AppConfig::class),
          logFacade = scope.get(null, null, LogFacade::class),
          userPermissions = scope.get(null, null, UserPermissions::class)
        )
      }

      27 -> {
        // EventSink is the only dependency, and it is resolved with params rather than plain
        // scope.get.
        return NotificationPermissionViewModel(
          analytics = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, EventSink::class.java, null, null)
        )
      }

      28 -> {
        return ProgressViewModel(
          logFacade = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, LogFacade::class.java, null, null),
          analyticsSink = scope.get(null, null, EventSink::class),
          popupHolder = scope.get(null, null, PopupRepoHolder::class)
        )
      }

      else -> {
        // This branch also catches every kind outside 0 to 28. A new branch must therefore get its
        // own number before this one, or its kind will silently produce a ResetViewModel.
        return ResetViewModel(
          authRepository = Utils2.resolveScoped(scope as ComponentScope, params as ComponentParams, AuthRepositoryInterface::class.java, null, null),
          analyticsPort = scope.get(null, null, EventSink::class)
        )
      }
    }
  }
}
