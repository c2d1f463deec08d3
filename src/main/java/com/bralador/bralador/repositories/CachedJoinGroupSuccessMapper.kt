/*
 * Wraps a SuggestionFeed unchanged in Resource.success, as a singleton Function1 usable wherever a
 * mapping function is expected.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.utils.Resource

internal object CachedJoinGroupSuccessMapper : Function1<SuggestionFeed, Resource<SuggestionFeed>> {
    override fun invoke(suggestion: SuggestionFeed): Resource<SuggestionFeed> = Resource.success(suggestion)
}
