/*
 * Wraps a SuggestionFeed unchanged in Resource.success; joinGroupLiveData maps the cache through
 * it after a fresh fetch.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.utils.Resource

internal object FetchedJoinGroupSuccessMapper : Function1<SuggestionFeed, Resource<SuggestionFeed>> {
    override fun invoke(suggestion: SuggestionFeed): Resource<SuggestionFeed> = Resource.success(suggestion)
}
