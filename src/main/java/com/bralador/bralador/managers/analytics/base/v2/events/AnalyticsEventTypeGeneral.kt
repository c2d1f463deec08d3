/*
 * Defines the analytics events for the community-joining screens as typed subclasses of
 * AnalyticsEventType. Each event fixes its event name and builds its parameter map from its
 * constructor values. There are two sealed groups, one per screen. Each group starts from its
 * companion baseParameters map, which holds the screen key, and each data class then adds its own
 * keys. Providers default to allProviders unless a subclass passes another list.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

open class AnalyticsEventTypeGeneral(
    name: String,
    parameters: Map<String, String>,
    providers: List<String>,
) : AnalyticsEventType(
    name = name,
    parameters = parameters,
    providers = providers
) {
    /**
     * Sealed, so its events are only the nested data classes. The screen key it adds is
     * join_community_full_category.
     */
    sealed class JoinCommunityCategoryScreen(
        name: String,
        parameters: Map<String, String>,
        providers: List<String> = allProviders
    ) : AnalyticsEventTypeGeneral(
        name = name,
        parameters = parameters,
        providers = providers
    ) {
        companion object {
            const val screenName = "join_community_full_category"

            /**
             * Suggested values for the context parameter. The constructors accept any String and
             * do not check it against these.
             */
            const val contextOnBoarding = "onboarding"
            const val contextAddCommunity = "add_community"

            /**
             * Returns a new map on each call, so the puts in one event's apply block never leak
             * into another event's parameters.
             */
            private fun baseParameters(): MutableMap<String, String> {
                return mutableMapOf(
                    "screen" to screenName
                )
            }
        }

        /**
         * For example, categoryName "Pets", categoryId "7" and contextOnBoarding give
         * {screen=join_community_full_category, category_name=Pets, category_id=7,
         * context=onboarding}.
         */
        data class JoinCommunityCategoryShowScreen(
            val categoryName: String,
            val categoryId: String,
            val context: String
        ) : JoinCommunityCategoryScreen(
            name = "btn_community_scr_join_community_cat",
            parameters = baseParameters().apply {
                put("category_name", categoryName)
                put("category_id", categoryId)
                put("context", context)
            }
        )
    }

    sealed class JoinCommunityScreen(
        name: String,
        parameters: Map<String, String>,
        providers: List<String> = allProviders
    ) : AnalyticsEventTypeGeneral(
        name = name,
        parameters = parameters,
        providers = providers
    ) {
        companion object {
            const val screenName = "join_community"

            const val contextOnBoarding = "onboarding"
            const val contextAddCommunity = "add_community"

            /**
             * Same fresh-map rule as the other group, but with the screen value join_community.
             * Keys added later overwrite earlier ones, and no subclass here puts "screen" again.
             */
            private fun baseParameters(): MutableMap<String, String> {
                return mutableMapOf(
                    "screen" to screenName
                )
            }
        }

        /**
         * Data class equality and hashCode use only context, not the inherited name or parameters,
         * so two instances with the same context compare equal.
         */
        data class JoinCommunityShowScreen(
            val context: String
        ) : JoinCommunityScreen(
            name = "scr_join_community",
            parameters = baseParameters().apply {
                put("context", context)
            }
        )

        data class TappedCommunity(
            val communityName: String,
            val communityId: String,
            val context: String
        ) : JoinCommunityScreen(
            name = "btn_community_scr_join_community",
            parameters = baseParameters().apply {
                put("community_name", communityName)
                put("community_id", communityId)
                put("context", context)
            }
        )

        data class TappedSeeAll(
            val categoryName: String,
            val categoryId: String,
            val context: String
        ) : JoinCommunityScreen(
            name = "btn_see_all_scr_join_community",
            parameters = baseParameters().apply {
                put("category_name", categoryName)
                put("category_id", categoryId)
                put("context", context)
            }
        )
    }
}
