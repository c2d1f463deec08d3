/*
 * Declares one access point for the backend: two Retrofit instances plus one typed client property
 * per API area, ranging from auth and chat to feeds, goals, notifications and popups. Every member
 * is a read-only property, so callers fetch a ready client from an implementation of this
 * interface instead of building one themselves. How and when each value is created is left to the
 * implementing class.
 */
package com.bralador.bralador.managers.server.interfaces

import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService
import com.bralador.bralador.managers.server.notifications.NotificationService
import com.bralador.bralador.managers.server.search.SearchService
import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import com.bralador.bralador.managers.server.bralador.UploaderService
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.service.AnnouncementService
import com.bralador.bralador.network.service.AppQuestionnaireService
import com.bralador.bralador.network.service.ClientPopupService
import com.bralador.bralador.network.service.CommunityCategoriesService
import com.bralador.bralador.network.service.ConfigService
import com.bralador.bralador.network.service.ContentFeedService
import com.bralador.bralador.network.service.ContentPostsService
import com.bralador.bralador.network.service.HelpersFeedService
import com.bralador.bralador.network.service.HumanaService
import com.bralador.bralador.network.service.ZenneNiaService
import com.bralador.bralador.network.service.MyCommunitiesService
import com.bralador.bralador.network.service.PusherAuthService
import com.bralador.bralador.network.service.RecommendationsBarService
import com.bralador.bralador.network.service.SelfGrowthService
import com.bralador.bralador.network.service.UserService

import retrofit2.Retrofit

interface ServerConfig {

    /**
     * Main Retrofit instance. The service interfaces in this package use paths that begin with a
     * slash, such as /api/notification, and any service built on an instance resolves such paths
     * against the host of its base URL, dropping whatever path that base URL carries.
     */
    val serverConfig: Retrofit

    /**
     * A second Retrofit instance exposed next to serverConfig; nothing in this interface ties any
     * of the service properties below to one instance or the other.
     */
    val externalServerConfig: Retrofit

    val braladorService: BraladorService

    val uploadService: UploaderService

    val socialFeedService: SocialFeedService

    val chatService: ChatService

    val chatThreadService: ChatThreadService

    val contentFeedService: ContentFeedService

    val contentPostsService: ContentPostsService

    val userService: UserService

    val searchService: SearchService

    val notificationService: NotificationService

    val pusherAuthService: PusherAuthService

    val authService: AuthService

    val userJourneyService: UserJourneyService

    /**
     * Typed as SelfGrowthService even though the property is named loyaltyService, so code needing
     * SelfGrowthService must look it up under this name.
     */
    val loyaltyService: SelfGrowthService

    val configService: ConfigService

    val announcementService: AnnouncementService

    val communityCategoriesService: CommunityCategoriesService

    val humanaService: HumanaService

    val myCommunitiesService: MyCommunitiesService

    val recommendationsBarService: RecommendationsBarService

    val buddyProgramService: BuddyProgramService

    val helpersFeedService: HelpersFeedService

    val zenneNiaService: ZenneNiaService

    val lifeChallengeService: LifeChallengeService

    val appQuestionnaireService: AppQuestionnaireService

    /**
     * Properties are grouped by package: the types above come from managers.server packages or
     * network.service, and callers import the type from whichever package it lives in.
     */
    val clientPopupService: ClientPopupService
}
