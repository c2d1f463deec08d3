/*
 * Builds two Retrofit instances once, at construction, and exposes one API proxy per service
 * interface. The main instance sends every request through connectivity, header, logging and
 * login-response interceptors to the overriding or configured base URL, and decodes with the
 * injected Gson. The external instance has only a silent logger, a longer connect timeout and its
 * own Gson with a fixed date format. The init block assigns both Retrofit properties before
 * creating services, because every create call reads them. Other code can get proxies for unlisted
 * interfaces through create, which uses the main instance.
 */
package com.bralador.bralador.managers.server.base

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bralador.bralador.config.AppConfig
import com.bralador.bralador.config.Constants
import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import com.bralador.bralador.managers.server.buddyprogram.BuddyProgramService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.managers.server.interfaces.ServerConfig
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
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ServerConfigImpl(
    private val gson: Gson,
    private val headerInterceptor: HeaderInterceptor,
    private val connectivityInterceptor: ConnectivityInterceptor,
    private val wCallAdapterFactory: WCallAdapterFactory,
    private val loginResponseInterceptor: LoginResponseInterceptor,
    private val customBaseUrl: String?
) : ServerConfig, EventSender, Constants {

    companion object {
        private const val TAG = "ServerConfigImpl"
    }

    /**
     * Shares its name with the builder function below. In init, the call with an argument resolves
     * to the function, and the assignment sets this property.
     */
    final override val serverConfig: Retrofit

    final override val externalServerConfig: Retrofit

    override val authService: AuthService
    override val chatService: ChatService
    override val userService: UserService
    override val searchService: SearchService
    override val lifeChallengeService: LifeChallengeService
    override val userJourneyService: UserJourneyService
    override val braladorService: BraladorService
    override val notificationService: NotificationService
    override val uploadService: UploaderService
    override val chatThreadService: ChatThreadService
    override val buddyProgramService: BuddyProgramService
    override val configService: ConfigService
    override val pusherAuthService: PusherAuthService
    override val myCommunitiesService: MyCommunitiesService
    override val communityCategoriesService: CommunityCategoriesService
    override val loyaltyService: SelfGrowthService
    override val zenneNiaService: ZenneNiaService
    override val socialFeedService: SocialFeedService
    override val humanaService: HumanaService
    override val contentFeedService: ContentFeedService
    override val appQuestionnaireService: AppQuestionnaireService
    override val clientPopupService: ClientPopupService
    override val helpersFeedService: HelpersFeedService
    override val announcementService: AnnouncementService
    override val contentPostsService: ContentPostsService
    override val recommendationsBarService: RecommendationsBarService

    init {
        // Must come before the service properties, which are all created from these two instances.
        this.serverConfig = serverConfig(AppConfig.currentConfig())
        this.externalServerConfig = externalServerConfig()

        this.authService = serverConfig.create(AuthService::class.java)
        this.chatService = serverConfig.create(ChatService::class.java)
        this.userService = serverConfig.create(UserService::class.java)
        this.searchService = serverConfig.create(SearchService::class.java)
        this.lifeChallengeService = serverConfig.create(LifeChallengeService::class.java)
        this.userJourneyService = serverConfig.create(UserJourneyService::class.java)
        this.braladorService = serverConfig.create(BraladorService::class.java)
        this.notificationService = serverConfig.create(NotificationService::class.java)
        // This is the only service on the external instance. It gets no connectivity check, no
        // added headers, no 401 retry with the user's token, and a one-minute connect timeout.
        this.uploadService = externalServerConfig.create(UploaderService::class.java)
        this.chatThreadService = serverConfig.create(ChatThreadService::class.java)
        this.buddyProgramService = serverConfig.create(BuddyProgramService::class.java)
        this.configService = serverConfig.create(ConfigService::class.java)
        this.pusherAuthService = serverConfig.create(PusherAuthService::class.java)
        this.myCommunitiesService = serverConfig.create(MyCommunitiesService::class.java)
        this.communityCategoriesService = serverConfig.create(CommunityCategoriesService::class.java)
        this.loyaltyService = serverConfig.create(SelfGrowthService::class.java)
        this.zenneNiaService = serverConfig.create(ZenneNiaService::class.java)
        this.socialFeedService = serverConfig.create(SocialFeedService::class.java)
        this.humanaService = serverConfig.create(HumanaService::class.java)
        this.contentFeedService = serverConfig.create(ContentFeedService::class.java)
        this.appQuestionnaireService = serverConfig.create(AppQuestionnaireService::class.java)
        this.clientPopupService = serverConfig.create(ClientPopupService::class.java)
        this.helpersFeedService = serverConfig.create(HelpersFeedService::class.java)
        this.announcementService = serverConfig.create(AnnouncementService::class.java)
        this.contentPostsService = serverConfig.create(ContentPostsService::class.java)
        this.recommendationsBarService = serverConfig.create(RecommendationsBarService::class.java)
    }

    /**
     * Each call returns a proxy on the main instance. Extra interfaces get the same interceptors,
     * base URL, converter and call adapters as the listed services.
     */
    fun <T> create(tClass: Class<T>): T {
        return serverConfig.create(tClass)
    }

    protected fun serverConfig(appConfig: AppConfig): Retrofit {

        // NONE logs no request or response lines, headers or bodies (they hold passwords, tokens
        // and personal data).
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        // Application interceptors see the request in the order added and the response in reverse.
        // An offline device fails in the connectivity check before headers are added, and the
        // login-response interceptor is the first to see each response.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(interceptor)
            .addInterceptor(loginResponseInterceptor)
            .connectTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // A null or empty override falls back to the current AppConfig's base URL; any other value
        // replaces it for every service on this instance.
        val url = if (customBaseUrl.isNullOrEmpty()) appConfig.baseURL else customBaseUrl

        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(wCallAdapterFactory)
            .build()
    }

    private fun externalServerConfig(): Retrofit {

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        // Only the connect timeout is raised, to one minute; reads and writes keep OkHttp's
        // default of 10 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .build()

        // A separate Gson, not the injected one. Dates are read and written as year-month-day, a
        // literal T, the time with milliseconds and a literal Z.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .create()

        // Retrofit requires a base URL. Relative endpoint paths on this instance resolve against
        // it, while an absolute URL passed to a call replaces it.
        return Retrofit.Builder()
            .baseUrl("https://google.com")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
