/*
 * Supplies a TagFinder on demand from the owner's Koin scope, letting it be passed wherever a ()
 * -> TagFinder is accepted.
 */
package com.bralador.bralador.activities

import android.content.ComponentCallbacks
import com.bralador.bralador.managers.tags.TagFinder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves a TagFinder from the owner's Koin scope on each call
class TagFinderProvider(
        private val owner: ComponentCallbacks,
        private val qualifier: Qualifier? = null,
        private val parameters: (() -> ParametersHolder)? = null
) : () -> TagFinder {
    /**
     * Each call goes back to Koin, so whether the same TagFinder comes back depends on its
     * registration.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TagFinder =
            owner.getKoinScope().get(TagFinder::class, qualifier, parameters)
}
