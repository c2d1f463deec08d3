/*
 * Supplies StoreManager on demand: each invoke asks the captured Koin scope for it again, applying
 * the optional qualifier and parameter definition, and nothing is cached here.
 */
package com.bralador.bralador.di.koin.modules

import com.bralador.bralador.managers.StoreManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [StoreManager] from the given [scope] when invoked.
 */
public class StoreManagerInjector(
  private val scope: Scope,
  private val qualifier: Qualifier? = null,
  private val parameters: ParametersDefinition? = null,
) : () -> StoreManager {
  /**
   * A null qualifier selects the unqualified StoreManager definition, and null parameters passes
   * no injection parameters.
   */
  override fun invoke(): StoreManager = scope.get(qualifier = qualifier, parameters = parameters)
}
