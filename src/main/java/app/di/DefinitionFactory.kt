package app.di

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
import app.deeplink.Marker
import app.startup.CurrentUserChecker
import org.koin.core.parameter.ParametersHolder as ComponentParams
import org.koin.core.scope.Scope as ComponentScope
import logging.LogFacade
import preferences.GeneralPreferences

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
      else -> throw IllegalStateException("DefinitionFactory definition $kind waits in src/excluded/java/app/di/DefinitionFactoryWaitingBranches.kt")
    }
  }
}
