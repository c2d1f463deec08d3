/*
 * Builds one object per call, chosen by an integer index fixed at construction, so a single
 * two-argument function class can serve many dependency definitions. Each invoke switches on kind,
 * casts the untyped scope and params to Koin's Scope and ParametersHolder, and calls one
 * constructor. In every constructing branch, the first argument is resolved through
 * Utils2.resolveScoped with those params, and all remaining arguments come from Scope.get by type
 * with no qualifier and no parameters. Thirteen indices throw IllegalStateException instead, and
 * any other unlisted index falls to the ResetLoginOptionViewModelImpl branch.
 */
package app.di

import com.bralador.bralador.repositories.HumanaRepo
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepo
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarViewModelImpl
import com.bralador.bralador.ui.zipcode.ZipCodeViewModelImpl
import com.bralador.bralador.activities.loyalty.MideZoProgressViewModelImpl
import com.bralador.bralador.repositories.ContentPostRepo
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalViewModelImpl
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionViewModelImpl
import com.bralador.bralador.activities.delete.DeleteAccountViewModelImpl
import com.bralador.bralador.activities.permission.NotificationPermissionViewModelImpl
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.UploadImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.HomeViewModelImpl
import analytics.EventSink
import app.di.ScopeResolution as Utils2
import app.chat2.ToggleState
import app.chat6.ContentRateLimiter
import app.chat6.GoalsRepository
import app.chat6.PopupRepoHolder
import app.chat6.RegistrationRepository
import app.chat6.RepositoryContract
import app.chat6.Tagged
import app.common.ImageManager
import app.deeplink.DeepLinkHandler
import app.startup.CurrentUserChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import logging.LogFacade
import preferences.GeneralPreferences

/** Creates the dependency registered under [kind], resolving its collaborators from the given scope. */
class DefinitionFactory(@JvmField val kind: Int) :
  Function2<Any?, Any?, Any?> {
  /**
   * Callers get only Any? back, whatever kind built. A scope that is not a Scope, or a params that
   * is null or not a ParametersHolder, fails the cast before any dependency is resolved. For the
   * thrown indices no cast runs at all.
   */
  override fun invoke(
    scope: Any?,
    params: Any?
  ): Any? {
    // Conditions are checked top to bottom and the first match wins. For example, kind 2 builds
    // BecomeHelperBoxViewModelImpl, kind 7 reaches the throwing line, and kind 29 or -1 matches
    // nothing listed and ends in the else branch.
    when (kind) {
      2 -> {
        // The cast of scope in the first argument smart-casts it to Scope for the rest of the
        // branch, which is why the later scope.get calls carry no cast; every branch below relies
        // on this.
        return BecomeHelperBoxViewModelImpl(
          myUserRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, MyUserRepo::class.java, null, null),
          logger = scope.get(Logger::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null)
        )
      }

      4 -> {
        return SuggestedConnectionsHorizontalViewModelImpl(
          socialRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, SocialFeedRepo::class.java, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }
      5 -> {
        // MyUserRepo is fetched by type here, but indices 2, 6 and 21 pass it through
        // resolveScoped, so params reach MyUserRepo only in those three branches.
        return HomeViewModelImpl(
          configRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, ConfigRepo::class.java, null, null),
          myUserRepo = scope.get(MyUserRepo::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      6 -> {
        // ConfigRepo is fetched by type, as in index 26, while index 5 resolves it with params.
        return ZipCodeViewModelImpl(
          myUserRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, MyUserRepo::class.java, null, null),
          configRepo = scope.get(ConfigRepo::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      8 -> {
        // MyCommunitiesRepo takes the resolveScoped slot here; index 26 fetches the same type by
        // type alone.
        return AddGoalViewModelImpl(
          myCommunitiesRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, MyCommunitiesRepo::class.java, null, null),
          lifeChallengeRepo = scope.get(LifeChallengeRepo::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      9 -> {
        // Indices 9, 11 and 19 all begin with LifeChallengeRepo through resolveScoped, while index
        // 8 fetches it with scope.get.
        return SelectJourneyViewModelImpl(
          lifeChallengeRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, LifeChallengeRepo::class.java, null, null),
          userJourneyRepo = scope.get(UserJourneyRepo::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      11 -> {
        // Index 11 takes the same first two collaborators as index 9, but no AnalyticsManager.
        return JourneyCheckupViewModelImpl(
          lifeChallengeRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, LifeChallengeRepo::class.java, null, null),
          userJourneyRepo = scope.get(UserJourneyRepo::class, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      12 -> {
        // If the scope lacks an unqualified definition for DeepLinkUtils or DateManager, Koin
        // throws from that get call and no view model is built.
        return HelpersFeedViewModelImpl(
          helpersFeedRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, HelpersFeedRepo::class.java, null, null),
          deepLinkUtils = scope.get(DeepLinkUtils::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          logger = scope.get(Logger::class, null, null),
          dateManager = scope.get(DateManager::class, null, null)
        )
      }

      14 -> {
        // No other branch uses ContentPostRepo.
        return ContentPostsViewModelImpl(
          contentPostViewRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, ContentPostRepo::class.java, null, null),
          logger = scope.get(Logger::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null)
        )
      }

      16 -> {
        // Index 16 shares DeepLinkUtils with index 12 and is the only branch that needs
        // HumanaRepo.
        return RecommendationsBarViewModelImpl(
          recommendationsBarRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, RecommendationsBarRepo::class.java, null, null),
          humanaRepo = scope.get(HumanaRepo::class, null, null),
          deepLinkUtils = scope.get(DeepLinkUtils::class, null, null),
          logger = scope.get(Logger::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null)
        )
      }

      19 -> {
        return MyGoalsOnBoardingViewModelImpl(
          lifeChallengeRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, LifeChallengeRepo::class.java, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          myUserRepo = scope.get(MyUserRepo::class, null, null)
        )
      }

      21 -> {
        // MyUserRepo is resolved with params, and Logger is fetched by type.
        return DeleteBirthDateBottomSheetViewModelImpl(
          myUserRepo = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, MyUserRepo::class.java, null, null),
          logger = scope.get(Logger::class, null, null)
        )
      }

      24 -> {
        // The MyUserRepo fetched by type is passed under the name userRepo, alongside a
        // UserManager.
        return ProfileEditViewModelImpl(
          uploadImageManager = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, UploadImageManager::class.java, null, null),
          mUserManager = scope.get(UserManager::class, null, null),
          userRepo = scope.get(MyUserRepo::class, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null)
        )
      }

      26 -> {
        // Index 26 takes seven collaborators, the most of any branch in this class. Authenticator
        // takes the resolveScoped slot here, as it does in the else branch.
        return DeleteAccountViewModelImpl(
          mAuthenticator = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, Authenticator::class.java, null, null),
          myUserRepo = scope.get(MyUserRepo::class, null, null),
          myConversationsRepo = scope.get(ConversationsRepo::class, null, null),
          mAppInitiationManager = scope.get(AppInitiationManager::class, null, null),
          myCommunitiesRepo = scope.get(MyCommunitiesRepo::class, null, null),
          logger = scope.get(Logger::class, null, null),
          configRepo = scope.get(ConfigRepo::class, null, null)
        )
      }

      27 -> {
        // Index 27 is the only single-argument branch, so scope is used only through
        // resolveScoped.
        return NotificationPermissionViewModelImpl(
          analyticsManager = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, AnalyticsManager::class.java, null, null)
        )
      }

      28 -> {
        // Logger, which other branches fetch by type, is the resolveScoped argument here.
        return MideZoProgressViewModelImpl(
          logger = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, Logger::class.java, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null),
          helpersEnrollRepo = scope.get(HelpersEnrollRepo::class, null, null)
        )
      }

      // Listing these indices keeps them out of the else branch, which would otherwise build a
      // ResetLoginOptionViewModelImpl for them. The message names the index; for example, kind 15
      // yields text containing 15.
      0, 1, 3, 7, 10, 13, 15, 17, 18, 20, 22, 23, 25 -> throw IllegalStateException("DefinitionFactory definition $kind waits in src/excluded/java/app/di/DefinitionFactoryWaitingBranches.kt")
      else -> {
        // Every kind not matched above ends here, including negative values and values above 28,
        // so an out-of-range index builds this object instead of failing.
        return ResetLoginOptionViewModelImpl(
          authenticator = Utils2.resolveScoped(scope as Scope, params as ParametersHolder, Authenticator::class.java, null, null),
          analyticsManager = scope.get(AnalyticsManager::class, null, null)
        )
      }
    }
  }
}
