/*
 * NOT COMPILED: first-commit lines of app/di/ModuleLambda.kt that wait, moved here verbatim.
 *
 * Koin definitions: each one below waits because its factory class is missing from the first
 * commit (BindingFactory, q3_2), or because the class its factory branch builds (the readable
 * class its obfuscated key stands for) is not built yet (still in src/excluded/java or missing),
 * or because that factory branch itself still waits (in the factories' ...WaitingBranches.kt files under src/excluded/java/app/di).
 * Factories under their names in the tree: DependencyFactory = GlobalHolder (index n builds
 * resolveFromGraph(n + 1)), ServiceFactory = ServiceFactory2, ProviderFactory = CoreFactory.
 * Library names: zt.a_2 = Koin Module, wt.a_2 = BeanDefinition, wt.b_2 = Kind, xt.a_2 =
 * FactoryInstanceFactory, xt.d_2 = SingleInstanceFactory, du.b_2.e / df.a_2.t() = the root scope
 * qualifier, h0_2.a / kotlin.collections.y_2.g() = emptyList(), cu.b_2 = StringQualifier,
 * module.a = indexPrimaryType, module.b = eagerInstances. A definition goes back into its case of
 * ModuleLambda once its key class and its factory branch compile.
 *
 * Key resolution, every definition of the first commit (case, definition number, obfuscated key,
 * factory as the first commit names it, and the class that branch names in the first commit's
 * factory file; "[not built]" = that class is in src/excluded/java or missing). "built in
 * ModuleLambda, key X" = the factory branch now builds a compiled class (often the readable class
 * the decompiled one stands for) and the definition is registered under X: that class, or the
 * interface callers request it by (X for XImpl, LogFacade, Marker).
 *   case 0 #1 mo.e_2 <- BindingFactory(10): (factory class missing)
 *   case 0 #2 lo.j_2 <- q3_2(25): (factory class missing)
 *   case 0 #3 no.g_2 <- BindingFactory(2): (factory class missing)
 *   case 0 #4 zm.d_2 <- BindingFactory(3): (factory class missing)
 *   case 0 #5 ml.b_2 <- BindingFactory(4): (factory class missing)
 *   case 0 #6 an.s_2 <- BindingFactory(5): (factory class missing)
 *   case 0 #7 bi.f_2 <- BindingFactory(6): (factory class missing)
 *   case 0 #8 hn.e_2 <- BindingFactory(7): (factory class missing)
 *   case 0 #9 zh.t_2 <- BindingFactory(8): (factory class missing)
 *   case 0 #10 dl.j0_2 <- BindingFactory(9): (factory class missing)
 *   case 0 #11 dl.h0_2 <- BindingFactory(11): (factory class missing)
 *   case 0 #12 dl.f_2 <- BindingFactory(12): (factory class missing)
 *   case 0 #13 qm.n_2 <- BindingFactory(13): (factory class missing)
 *   case 0 #14 dl.v_2 <- BindingFactory(14): (factory class missing)
 *   case 0 #15 dl.r <- BindingFactory(15): (factory class missing)
 *   case 0 #16 nm.c_2 <- BindingFactory(16): (factory class missing)
 *   case 0 #17 wm.c_2 <- BindingFactory(17): (factory class missing)
 *   case 0 #18 rm.d_2 <- q3_2(22): (factory class missing)
 *   case 0 #19 sm.h_2 <- q3_2(23): (factory class missing)
 *   case 0 #20 cp.c_2 <- q3_2(24): (factory class missing)
 *   case 0 #21 km.b_2 <- q3_2(26): (factory class missing)
 *   case 0 #22 im.f_2 <- q3_2(27): (factory class missing)
 *   case 0 #23 ao.j_2 <- q3_2(28): (factory class missing)
 *   case 0 #24 go.f_2 <- q3_2(29): (factory class missing)
 *   case 0 #25 fo.d_2 <- BindingFactory(0): (factory class missing)
 *   case 0 #26 zo.a_2 <- BindingFactory(1): (factory class missing)
 *   case 1 #1 mi.b_2 <- BindingFactory(18): (factory class missing)
 *   case 1 #2 oi.a_2 <- BindingFactory(19): (factory class missing)
 *   case 1 #3 oi.c_2 <- BindingFactory(20): (factory class missing)
 *   case 1 #4 ni.a_2 <- BindingFactory(21): (factory class missing)
 *   case 1 #5 ni.b_2 <- BindingFactory(22): (factory class missing)
 *   case 2 #1 BraladorDb <- BindingFactory(26): (factory class missing)
 *   case 2 #2 ih.i_2 <- BindingFactory(27): (factory class missing)
 *   case 2 #3 ih.o_2 <- BindingFactory(28): (factory class missing)
 *   case 2 #4 ih.n_2 <- BindingFactory(29): (factory class missing)
 *   case 2 #5 ih.l_2 <- DependencyFactory(0): BraladorDb DAO (messageDao) (built in ModuleLambda, key TextMessagesDao)
 *   case 2 #6 ih.c_2 <- DependencyFactory(1): BraladorDb DAO (conversationDao) (built in ModuleLambda, key ConversationsUiDao)
 *   case 2 #7 jh.i_2 <- DependencyFactory(2): BraladorDb DAO (liveSessionDao: the built BraladorDb has none, and its DAO is in no file)
 *   case 2 #8 mh.a_2 <- DependencyFactory(3): BraladorDb DAO (headerDao) (built in ModuleLambda, key HeaderMessagesDao)
 *   case 2 #9 oh.b_2 <- BindingFactory(25): (factory class missing)
 *   case 3 #1 iq.x_2 <- DependencyFactory(14): app.feature.TrackGroupRequest [not built]
 *   case 3 #2 li.a_2 <- DependencyFactory(6): app.chat2.ToggleState (built in ModuleLambda, key ToggleState)
 *   case 3 #3 li.e_2 <- DependencyFactory(18): app.chat2.PopUpDialogsManager [not built]
 *   case 3 #4 vi.b_2 <- DependencyFactory(21): app.common.ToastPresenter [not built]
 *   case 3 #5 vi.a_2 <- DependencyFactory(22): app.common.CountFormatter (built in ModuleLambda, key CountFormatter)
 *   case 3 #6 yi.d_2 <- DependencyFactory(23): AppNavigator (DebugChatThread in debug) (built in ModuleLambda, key Router)
 *   case 3 #7 li.j_2 <- DependencyFactory(24): app.chat2.ChatManager [not built]
 *   case 3 #8 cj.b_2 <- DependencyFactory(26): app.notifications.ChatThreadManager [not built]
 *   case 3 #9 com.bralador.bralador.fragments.search.n_2 <- DependencyFactory(27): com.bralador.bralador.fragments.search.SearchDataSource [not built]
 *   case 3 #10 bj.a_2 <- DependencyFactory(28): ui.DialogBuilder (built in ModuleLambda, key DialogManager)
 *   case 3 #11 xi.c_2 <- DependencyFactory(25): app.lifecycle2.AppLifecycleTracker [not built]
 *   case 3 #12 xi.e_2 <- DependencyFactory(29): app.lifecycle2.AppStateForwarder [not built]
 *   case 3 #13 li.f_2 <- ProviderFactory(0): app.chat2.AppSessionStore [not built]
 *   case 3 #14 a2_2 <- ProviderFactory(1): app.chat6.NotificationHandler (registered in ModuleLambda case 1 by its constructor: a second copy)
 *   case 3 #15 cl.d_2 <- ProviderFactory(2): pusher.PusherChannels [not built]
 *   case 3 #16 cl.u_2 <- ProviderFactory(3): pusher.EndpointAuthorizer [not built]
 *   case 3 #17 dg.b_2 <- ProviderFactory(4): com.pusher.client.Pusher (dg.b_2, options dg.c_2 = PusherOptions) (registered by the readable PusherDefinition: a second copy)
 *   case 3 #18 cl.c_2 <- ProviderFactory(5): pusher.EndpointConfig (built in ModuleLambda, key EndpointConfig)
 *   case 3 #19 ik.b_2 <- DependencyFactory(4): app.startup.CurrentUserChecker (registered in ModuleLambda case 1: a second copy)
 *   case 3 #20 ch.b_2 <- DependencyFactory(5): app.prefs.PrefsConfig (registered in ModuleLambda case 1: a second copy)
 *   case 3 #21 xj.b_2 <- DependencyFactory(7): app.sync.UserPresenceUpdater [not built]
 *   case 3 #22 yi.b_2 <- DependencyFactory(8): app.chat4.CompositeChatDisplay (GlobalHolder import)
 *   case 3 #23 ui.b_2 <- DependencyFactory(9): ui.ScreenTracker [not built]
 *   case 3 #24 vi.c_2 <- DependencyFactory(10): app.common.ToggleFlag (built in ModuleLambda, key ToggleFlag)
 *   case 3 #25 nj.d_2 <- DependencyFactory(11): app.chatsync.ChatSyncManager [not built]
 *   case 3 #26 dk.a_2 <- DependencyFactory(12): app.presenter.ChatCachePresenter [not built]
 *   case 3 #27 li.k <- DependencyFactory(13): app.chat2.ColorSpanFactory (built in ModuleLambda, key ColorSpanFactory)
 *   case 3 #28 xi.a_2 <- DependencyFactory(15): AppStateProvider (interface of AppLifecycleTracker)
 *   case 3 #29 dj.b_2 <- DependencyFactory(16): app.notify.NotificationPoster (built in ModuleLambda, key NotificationPoster)
 *   case 3 #30 cj.a_2 <- DependencyFactory(17): app.notifications.NotificationHandler [not built]
 *   case 3 #31 ck.b_2 <- DependencyFactory(19): chat5.ChatRepository (registered by the readable ReposModule: a second copy)
 *   case 3 #32 jk.b_2 <- DependencyFactory(20): chat.ChatMessageSender [not built]
 *   case 4 #1 com.bralador.bralador.managers.diimpls.gsonconverter.a_2 <- ProviderFactory(16): com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter (registered in ModuleLambda case 1: a second copy)
 *   case 4 #2 lj.b_2 <- ProviderFactory(8): app.network2.CallAdapterFactory [not built] (built in ModuleLambda, key WCallAdapterFactory)
 *   case 4 #3 tj.b_2 <- ProviderFactory(20): app.events3.AppContainer (ApiClient, read back as AppContainer) [in no file: so the Retrofit API entries read from it below wait]
 *   case 4 #4 qj.d_2 <- ProviderFactory(23): ApiClient.commentApi (Retrofit API type)
 *   case 4 #5 kj.a_2 <- ProviderFactory(24): app.network.ConnectivityInterceptor [not built] (built in ModuleLambda, key ConnectivityInterceptor)
 *   case 4 #6 vj.a_2 <- ProviderFactory(25): ApiClient.groupApi (Retrofit API type)
 *   case 4 #7 pk.e_2 <- ProviderFactory(26): ApiClient.bookmarkApi (Retrofit API type)
 *   case 4 #8 ak.e_2 <- ProviderFactory(28): ApiClient.messageApi (Retrofit API type)
 *   case 4 #9 uj.a_2 <- ProviderFactory(29): ApiClient.subscriptionApi (Retrofit API type)
 *   case 4 #10 xj.c_2 <- DataFactory(0): ApiClient.creatorDashboardApi (Retrofit API type)
 *   case 4 #11 qj.c_2 <- ProviderFactory(27): ApiClient.searchApi (Retrofit API type) (built in ModuleLambda, key SearchService)
 *   case 4 #12 hj.c_2 <- DataFactory(1): ApiClient.topicApi (Retrofit API type)
 *   case 4 #13 mj.a_2 <- DataFactory(2): ApiClient.levelApi (Retrofit API type)
 *   case 4 #14 com.bralador.bralador.managers.server.feed.a_2 <- DataFactory(3): ApiClient.imageApi (Retrofit API type)
 *   case 4 #15 pk.m_2 <- DataFactory(4): ApiClient.gemsApi (Retrofit API type)
 *   case 4 #16 pk.i_2 <- DataFactory(5): ApiClient.seasonApi (Retrofit API type)
 *   case 4 #17 pk.n_2 <- DataFactory(6): ApiClient.goalsApi (Retrofit API type)
 *   case 4 #18 pk.k <- DataFactory(7): ApiClient.questionsApi (Retrofit API type)
 *   case 4 #19 pk.j_2 <- ProviderFactory(6): ApiClient.chatApi (Retrofit API type) (built in ModuleLambda, key ChatService)
 *   case 4 #20 pk.d_2 <- ProviderFactory(7): ApiClient.authApi (Retrofit API type) (built in ModuleLambda, key AuthService)
 *   case 4 #21 pk.h_2 <- ProviderFactory(9): ApiClient.accountApi (Retrofit API type)
 *   case 4 #22 pk.b_2 <- ProviderFactory(10): ApiClient.uploadApi (Retrofit API type) (built in ModuleLambda, key UploaderService)
 *   case 4 #23 pk.c_2 <- ProviderFactory(11): ApiClient.analyticsApi (Retrofit API type)
 *   case 4 #24 pk.f_2 <- ProviderFactory(12): ApiClient.feedApi (Retrofit API type)
 *   case 4 #25 pk.g_2 <- ProviderFactory(13): ApiClient.videoApi (Retrofit API type)
 *   case 4 #26 pk.a_2 <- ProviderFactory(14): ApiClient.profileApi (Retrofit API type)
 *   case 4 #27 ContentPostsService <- ProviderFactory(15): ApiClient.walletApi (Retrofit API type)
 *   case 4 #28 pk.l_2 <- ProviderFactory(17): ApiClient.shareApi (Retrofit API type)
 *   case 4 #29 kj.b_2 <- ProviderFactory(18): app.network.HeaderInterceptor [not built] (built in ModuleLambda, key HeaderInterceptor)
 *   case 4 #30 yi.c_2 <- ProviderFactory(19): an interface of app.network.HeaderInterceptor (scope.get<HeaderInterceptor>())
 *   case 4 #31 hj.e_2 <- ProviderFactory(21): state.SessionStore? (scope.get<AppSessionStore>(), requested as SessionStore)
 *   case 4 #32 mk.b_2 <- ProviderFactory(22): auth.token.TokenRefreshInterceptor [not built]
 *   case 5 #1 vk.e_2 <- DataFactory(18): com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepoImpl (registered by the readable ReposModule: a second copy)
 *   case 5 #2 n2_2 <- DataFactory(10): app.chat6.SocialFeedRepositoryImpl [not built] (built in ModuleLambda, key SocialFeedRepo)
 *   case 5 #3 sk.j0_2 <- DataFactory(22): app.chat.tasks.ScreenRepository [not built]
 *   case 5 #4 sk.s_2 <- DataFactory(28): app.chat.feed.SyncRepository [not built]
 *   case 5 #5 sk.h_2 <- ServiceFactory(0): app.chat6.ServiceBundle (built in ModuleLambda, key ChatRepo)
 *   case 5 #6 y1_2 <- ServiceFactory(1): app.chat6.ChatRoomRepository [not built]
 *   case 5 #7 j3_2 <- ServiceFactory(2): app.chat6.GoalsRepository (the branch passes GoalsApi; the built class takes LifeChallengeApi and the check-up repository)
 *   case 5 #8 uk.a_2 <- ServiceFactory(3): chat5.ChatInteractor [not built]
 *   case 5 #9 k3_2 <- ServiceFactory(4): app.chat6.RegistrationRepository (registered in ModuleLambda case 1: a second copy)
 *   case 5 #10 bi.k <- ServiceFactory(5): conversations.ChatSessionManager [in no file]
 *   case 5 #11 sk.u1_2 <- DataFactory(29): app.chat6.TaggedRepository (the branch passes a TagDao; the built class takes a logger and ApiService)
 *   case 5 #12 sk.t_2 <- ServiceFactory(6): app.chat6.PusherAuthenticator [not built]
 *   case 5 #13 y0_2 <- ServiceFactory(7): app.chat6.ChatRoomSource [not built] (built in ModuleLambda, key InstantChatRepo)
 *   case 5 #14 m2_2 <- ServiceFactory(8): app.chat6.MessageStore [not built]
 *   case 5 #15 z0_2 <- ServiceFactory(9): app.chat6.CommunityViewModel [not built]
 *   case 5 #16 sk.d_2 <- ServiceFactory(10): app.chat6.ConfigDependency [not built]
 *   case 5 #17 v0_2 <- ServiceFactory(11): app.chat6.ChatDependency [not built]
 *   case 5 #18 r1_2 <- ServiceFactory(12): app.chat6.UserRepository [not built] (built in ModuleLambda, key MyUserRepo)
 *   case 5 #19 h1_2 <- DataFactory(8): repository.SurveyManager [not built]
 *   case 5 #20 t0_2 <- DataFactory(9): repository.HelperFeedRepository [not built]
 *   case 5 #21 sk.f_2 <- DataFactory(11): repository.BuddyProgramRepository [not built]
 *   case 5 #22 y_2 <- DataFactory(12): repository.ClientPopupRepository [not built]
 *   case 5 #23 o0_2 <- DataFactory(13): repository.ClientPopupManager [not built]
 *   case 5 #24 h3_2 <- DataFactory(14): app.chat6.CountryRepository [not built]
 *   case 5 #25 sk.q_2 <- DataFactory(15): repository.ClientInteractionRepository [not built] (built in ModuleLambda, key ClientPopupsRepo)
 *   case 5 #26 s0_2 <- DataFactory(16): app.chat6.ContentFeedRepository (the branch passes four collaborators; the built class takes the API and a logger)
 *   case 5 #27 q0_2 <- DataFactory(17): repository.SurveyRepository [not built]
 *   case 5 #28 sk.b_2 <- DataFactory(19): repository.AppQuestionnaireRepository [not built] (built in ModuleLambda, key AppQuestionnaireRepo)
 *   case 5 #29 d0_2 <- DataFactory(20): repository.ContentPostsRepository [not built] (built in ModuleLambda, key ContentPostRepo)
 *   case 5 #30 yk.a_2 <- DataFactory(21): recommendations.RecommendationsBarRepository [not built] (built in ModuleLambda, key RecommendationsBarRepo)
 *   case 5 #31 k0_2 <- DataFactory(23): app.chat6.ContentSync [not built]
 *   case 5 #32 sk.g_2 <- DataFactory(24): repository.SessionRepository [not built]
 *   case 5 #33 tk.g_2 <- DataFactory(25): tasks.TaskRepository [not built]
 *   case 5 #34 zk.b_2 <- DataFactory(26): app.state2.IntroStateHolder (built; the branch passes an onboarding.OnboardingStore, in no file, the built class takes a DatabaseHolder; nothing resolves it)
 *   case 5 #35 xk.a_2 <- DataFactory(27): app.chat6.ScopedLoader [not built]
 *   case 6 #1 tg.c_2 <- ServiceFactory(23): ui.chat.ChatDialog [in no file]
 *   case 6 #2 zh.k <- ServiceFactory(15): app.chat9.MediaRepository [not built]
 *   case 6 #3 mn.f_2 <- ServiceFactory(25): app.feed.ShareHelper [not built]
 *   case 6 #4 vi.d_2 <- ServiceFactory(26): app.common.TimeProvider [not built]
 *   case 6 #5 al.a_2 <- ServiceFactory(27): preferences.DeviceInfo [not built]
 *   case 6 #6 SharedPreferences <- ServiceFactory(28): android.content.SharedPreferences (registered by the readable UtilsModule: a second copy)
 *   case 6 #7 ak.d_2 <- ServiceFactory(29): app.api.ApiRepository [not built]
 *   case 6 #8 bh.c_2 <- DiProviderFactory(0): logging.CompositeLogger (built in ModuleLambda, key LogFacade)
 *   case 6 #9 aj.b_2 <- DiProviderFactory(1): app.logging.CrashlyticsLogger (built in ModuleLambda, key CrashlyticsLogger)
 *   case 6 #10 com.google.gson.d_2 <- DiProviderFactory(2): com.google.gson.Gson (registered by the readable UtilsModule: a second copy)
 *   case 6 #11 ek.c_2 <- DiProviderFactory(3): app.expiration.ExpirationChecker [not built]
 *   case 6 #12 ti.b_2 <- DiProviderFactory(4): util.date.DateFormatter (built in ModuleLambda, key DateFormatter)
 *   case 6 #13 vi.e_2 <- DiProviderFactory(5): app.common.ToastPresenter [not built] (built in ModuleLambda, key ToastManager)
 *   case 6 #14 gk.c_2 <- DiProviderFactory(6): app.text2.MentionTracker (built in ModuleLambda, key MentionTracker)
 *   case 6 #15 gk.a_2 <- DiProviderFactory(7): app.text2.MentionExtractor (built in ModuleLambda, key MentionExtractor)
 *   case 6 #16 dh.a_2 <- DiProviderFactory(8): network.NetworkConfig [not built]
 *   case 6 #17 li.m_2 <- DiProviderFactory(9): app.chat2.ThreadDispatcher (built in ModuleLambda, key ThreadDispatcher)
 *   case 6 #18 v_2 <- DiProviderFactory(10): app.deeplink.DeepLinkNavigator (built in ModuleLambda, key Marker)
 *   case 6 #19 um.a_2 <- ServiceFactory(13): um.ApplicationLogger [not built]
 *   case 6 #20 mq.a_2 <- ServiceFactory(14): mq.NotificationDataStore [not built]
 *   case 6 #21 cj.f_2 <- ServiceFactory(16): app.notifications.NotificationManager [not built]
 *   case 6 #22 w_2 <- ServiceFactory(17): app.feature.ContextHolder (built in ModuleLambda, key ContextHolder)
 *   case 6 #23 nq.h_2 <- ServiceFactory(18): app.mediapicker.MediaPicker (built in ModuleLambda, key MediaPicker)
 *   case 6 #24 oq.c_2 <- ServiceFactory(19): validation.ValidationProvider, the picker's (built in ModuleLambda, key ValidationProvider)
 *   case 6 #25 iq.b_2 <- ServiceFactory(20): app.feature.CommunityFlowLauncher (built in ModuleLambda, key CommunityFlowLauncher)
 *   case 6 #26 ClipboardManager <- ServiceFactory(21): android.content.ClipboardManager (built in ModuleLambda, key android.content.ClipboardManager)
 *   case 6 #27 c0_2 <- ServiceFactory(22): kotlinx.coroutines.CoroutineScope (built in ModuleLambda, key kotlinx.coroutines.CoroutineScope, named "applicationCoroutineScope")
 *   case 6 #28 hk.c_2 <- ServiceFactory(24): hk.LifecycleState [not built]
 *   case 7 #1 g1_2 <- DiProviderFactory(21): app.chat7.GoalsViewModel [not built] (built in ModuleLambda, key GoalsViewModel)
 *   case 7 #2 xm.f_2 <- DiProviderFactory(13): location.LocationInfoViewModel [not built] (built in ModuleLambda, key LocationEditConfirmationViewModel)
 *   case 7 #3 kl.f_2 <- DiProviderFactory(25): college.edit.CollegeInfoViewModel [not built] (built in ModuleLambda, key CollegeEditConfirmationViewModel)
 *   case 7 #4 nl.i_2 <- ServiceFactory3(7): app.dalridex.DalriDexViewModel [not built] (built in ModuleLambda, key SelectDalriDexViewModel)
 *   case 7 #5 u0_2 <- DefinitionFactory(10): app.chat7.ChatListViewModel [not built]
 *   case 7 #6 il.c_2 <- DefinitionFactory(21): app.birthdate.DeleteBirthDateBottomSheetViewModel [not built] (built in ModuleLambda, key DeleteBirthDateBottomSheetViewModel)
 *   case 7 #7 jl.g_2 <- ComponentFactory(2): sessioninfo.SessionInfoViewModel [not built]
 *   case 7 #8 zm.j_2 <- ComponentFactory(9): onboarding.OnboardingViewModel [not built]
 *   case 7 #9 ml.i_2 <- ComponentFactory(10): contentpost.ContentPostViewModel [not built]
 *   case 7 #10 an.m_2 <- ServiceFactory3(8): app.countryselect.CountryViewModel [not built]
 *   case 7 #11 kn.c_2 <- ComponentFactory(11): sessionhistory.SessionHistoryViewModel [not built]
 *   case 7 #12 ln.a_2 <- ComponentFactory(12): booking.BookingViewModel [not built]
 *   case 7 #13 dq.m_2 <- ComponentFactory(13): homehelpers.HomeHelpersViewModel [not built]
 *   case 7 #14 i3 <- ServiceFactory3(9): app.chat7.MembershipViewModel2 [not built]
 *   case 7 #15 oo.n_2 <- ServiceFactory3(10): splash.SplashViewModel [not built]
 *   case 7 #16 sq.p_2 <- ServiceFactory3(11): app.chat7.ChatRoomWorkerViewModel [not built] (built in ModuleLambda, key BaseChatViewModel)
 *   case 7 #17 y2_2 <- ServiceFactory3(12): app.chat7.ChatViewModel [not built] (built in ModuleLambda, key PersonalChatViewModel)
 *   case 7 #18 sq.j0_2 <- ServiceFactory3(14): app.chat7.ChatRoomViewModel [not built]
 *   case 7 #19 sq.t0_2 <- ServiceFactory3(2): app.chat7.ChatRoomViewModel2 [not built]
 *   case 7 #20 u1_2 <- ServiceFactory3(13): app.chat7.StartupViewModel (built in ModuleLambda, key StartupViewModel)
 *   case 7 #21 m0_2 <- ComponentFactory(14): app.survey2.WellnessProfileViewModel (built in ModuleLambda, key WellnessProfileViewModel)
 *   case 7 #22 sq.y1_2 <- ServiceFactory3(15): app.chat7.ChatListViewModel2 [not built]
 *   case 7 #23 o1_2 <- DefinitionFactory(0): app.chat7.JourneyViewModel [not built]
 *   case 7 #24 wn.h0_2 <- DefinitionFactory(1): app.profile.nav.ProfileViewModel [not built]
 *   case 7 #25 dn.d_2 <- DefinitionFactory(2): app.lifecycle.ObservableViewModel [not built] (built in ModuleLambda, key BecomeHelperBoxViewModel)
 *   case 7 #26 yn.o0_2 <- ServiceFactory3(16): app.profile.OtherProfileViewModel [not built] (built in ModuleLambda, key OtherProfileViewModel)
 *   case 7 #27 sq.i_2 <- ServiceFactory3(17): app.chat7.ProfileViewModel [not built]
 *   case 7 #28 c3_2 <- ServiceFactory3(18): app.chat7.MembershipViewModel [not built]
 *   case 7 #29 ho.h_2 <- ServiceFactory3(19): app.reviews.model.ReviewsViewModel [not built] (built in ModuleLambda, key ReviewsViewModel)
 *   case 7 #30 qm.w_2 <- ServiceFactory3(20): app.goals.ui.GoalsViewModel [not built] (built in ModuleLambda, key UserGoalsViewModel)
 *   case 7 #31 sq.y0_2 <- DiProviderFactory(11): app.chat7.CommunityViewModel [not built]
 *   case 7 #32 u_2 <- DefinitionFactory(3): app.loyalty.progress.LoyaltyVideoViewModel [not built]
 *   case 7 #33 mo.q_2 <- DefinitionFactory(4): app.social.SuggestedConnectionsViewModel [not built] (built in ModuleLambda, key SuggestedConnectionsHorizontalViewModel)
 *   case 7 #34 lo.v_2 <- DiProviderFactory(12): app.suggestions.SuggestedConnectionsViewModel [not built] (built in ModuleLambda, key SuggestedConnectionsFullScreenViewModel)
 *   case 7 #35 no.q_2 <- DiProviderFactory(14): app.readcontent.ReadContentViewModel [not built] (built in ModuleLambda, key ContentFeedViewModel)
 *   case 7 #36 i1_2 <- DefinitionFactory(5): app.chat7.HomeViewModel [not built] (built in ModuleLambda, key HomeViewModel)
 *   case 7 #37 om.o0_2 <- DiProviderFactory(15): app.goals.checkup.GoalsCheckupViewModelImpl [not built] (built in ModuleLambda, key GoalsCheckupViewModel)
 *   case 7 #38 e0_2 <- DiProviderFactory(16): app.goals.checkup.GoalCheckupViewModel [not built] (built in ModuleLambda, key GoalsCheckupNotAchievedViewModel)
 *   case 7 #39 om.j_2 <- DiProviderFactory(17): app.goals.checkup.SelectedGoalViewModel [not built] (built in ModuleLambda, key GoalsCheckupAchievedViewModel)
 *   case 7 #40 pm.f_2 <- DiProviderFactory(18): goal.GoalEditConfirmationViewModelImpl [not built] (built in ModuleLambda, key GoalEditConfirmationViewModel)
 *   case 7 #41 hq.e_2 <- DefinitionFactory(6): app.zipcode.ui.SurveyViewModelImpl [not built] (built in ModuleLambda, key ZipCodeViewModel)
 *   case 7 #42 zn.p_2 <- DiProviderFactory(19): app.questionnaire.QuestionnaireViewModel [not built] (built in ModuleLambda, key AppQuestionnaireViewModel)
 *   case 7 #43 xo.k <- DefinitionFactory(7): bundle.BundleLogger [not built]
 *   case 7 #44 nm.i_2 <- DefinitionFactory(8): app.goals.add.AddGoalViewModelImpl [not built] (built in ModuleLambda, key AddGoalViewModel)
 *   case 7 #45 wm.i_2 <- DefinitionFactory(9): journey.JourneyGoalsViewModel [not built] (built in ModuleLambda, key SelectJourneyViewModel)
 *   case 7 #46 vm.c_2 <- DefinitionFactory(11): app.journey.checkup.JourneyCheckupViewModel [not built] (built in ModuleLambda, key JourneyCheckupViewModel)
 *   case 7 #47 rm.i_2 <- DiProviderFactory(20): app.goals.ProfileGoalsViewModel [not built] (built in ModuleLambda, key ProfileUserGoalsViewModel)
 *   case 7 #48 z_2 <- DefinitionFactory(12): app.helpers.feed.HelpersFeedViewModelImpl [not built] (built in ModuleLambda, key HelpersFeedViewModel)
 *   case 7 #49 gl.f_2 <- DiProviderFactory(22): app.announcement.AnnouncementViewModel [not built]
 *   case 7 #50 hl.e_2 <- DiProviderFactory(23): tracking.Tracker [not built]
 *   case 7 #51 cp.j_2 <- DefinitionFactory(13): chat.ChatHandler [not built]
 *   case 7 #52 km.e_2 <- DefinitionFactory(14): content.posts.PostsViewModel [not built] (built in ModuleLambda, key ContentPostsViewModel)
 *   case 7 #53 lm.g_2 <- DiProviderFactory(24): app.ui.content.ContentViewModel [not built] (built in ModuleLambda, key ContentPostViewModel)
 *   case 7 #54 im.p_2 <- DiProviderFactory(26): app.comments.CommentsViewModel [not built] (built in ModuleLambda, key ContentPostCommentsViewModel)
 *   case 7 #55 up.i_2 <- DefinitionFactory(15): accesscode.RegistrationViewModel [not built]
 *   case 7 #56 ao.w_2 <- DefinitionFactory(16): app.recommendations.bar.ItemAdapter [not built] (built in ModuleLambda, key RecommendationsBarViewModel)
 *   case 7 #57 wo.r <- DiProviderFactory(27): app.navigation.WebScreenViewModel [not built] (built in ModuleLambda, key WebScreenViewModel)
 *   case 7 #58 sn.h_2 <- DefinitionFactory(17): app.result.CommunitiesViewModel [not built]
 *   case 7 #59 rn.u_2 <- DefinitionFactory(18): app.onboarding.journey.MyJourneyViewModel [not built]
 *   case 7 #60 tn.n_2 <- DefinitionFactory(19): app.goals2.GoalsViewModel [not built] (built in ModuleLambda, key MyGoalsOnBoardingViewModel)
 *   case 7 #61 nn.j_2 <- DefinitionFactory(20): app.onboarding.OnBoardingDataViewModel [not built]
 *   case 7 #62 nn.b_2 <- DefinitionFactory(22): app.onboarding.LaunchViewModel [not built]
 *   case 7 #63 x_2 <- DefinitionFactory(23): app.questionnaire.TrackGroupRequest [not built]
 *   case 7 #64 vn.p_2 <- DefinitionFactory(24): app.profile.edit.ProfileEditViewModel [not built] (built in ModuleLambda, key ProfileEditViewModel)
 *   case 7 #65 dn.a_2 <- DefinitionFactory(25): app.lifecycle.BaseViewModel (built class; its PopupRepoHolder has no definition)
 *   case 7 #66 mm.m_2 <- DiProviderFactory(28): app.reaction.state.ReactionUsersViewModel [not built]
 *   case 7 #67 og.k <- DefinitionFactory(26): app.account.delete.DeleteAccountViewModel [not built] (built in ModuleLambda, key DeleteAccountViewModel)
 *   case 7 #68 rg.f_2 <- DefinitionFactory(27): app.permission.notification.NotificationPermissionViewModel [not built] (built in ModuleLambda, key NotificationPermissionViewModel)
 *   case 7 #69 bn.n_2 <- DefinitionFactory(28): app.midezo.progress.ProgressViewModel [not built]
 *   case 7 #70 gq.g_2 <- DefinitionFactory(29): app.passwordreset.ResetViewModel [not built]
 *   case 7 #71 gq.b_2 <- ComponentFactory(0): home.HomeViewModel [not built]
 *   case 7 #72 go.m_2 <- ComponentFactory(1): profile.ProfileViewModel [not built]
 *   case 7 #73 fo.i_2 <- DiProviderFactory(29): insurance.InsuranceSelectionViewModel [not built]
 *   case 7 #74 jn.y_2 <- ServiceFactory3(0): app.mentor.session.ChatSessionViewModel [not built]
 *   case 7 #75 yo.q_2 <- ComponentFactory(3): experiencemap.ExperienceMapViewModel [not built]
 *   case 7 #76 hm.s_2 <- ComponentFactory(4): communityfeed.CommunityFeedViewModel [not built]
 *   case 7 #77 io.g_2 <- ComponentFactory(5): io.SettingsViewModel [not built]
 *   case 7 #78 cm.v_2 <- ServiceFactory3(1): app.community.ui.CommunityInfoViewModel (registered by the readable ViewModelsModule.2.kt: a second copy)
 *   case 7 #79 em.j_2 <- ServiceFactory3(3): app.tagusers.SearchViewModel (built in ModuleLambda, key SearchViewModel)
 *   case 7 #80 eo.m_2 <- ComponentFactory(6): account.AccountViewModel [not built]
 *   case 7 #81 x0_2 <- ServiceFactory3(4): ui.community.message.DirectChatViewModel [not built]
 *   case 7 #82 `in`.l_2 <- ComponentFactory(7): jaldaza.MentorSessionsViewModel [not built]
 *   case 7 #83 ql.b_2 <- ComponentFactory(8): composemessage.ComposeMessageViewModel [not built]
 *   case 7 #84 a0_2 <- ServiceFactory3(5): app.community.feed.CommunityFeedViewModel [not built]
 *   case 7 #85 nn.k <- ServiceFactory3(6): app.onboarding.MainNavViewModel [not built]
 *
 * Non-module cases: 22 is a Compose library lambda R8 merged into this class (p1.p_2, e0.m2_2);
 * 8, 9, 12, 15 to 21, 23, 24 and 26 to 28 read app classes known only by obfuscated names
 * (uc.f_2, nj.e_2, wk.b_2, bi.l_2, p0_2, User.m(), JourneyStep.a_2, ur.g_2) and nothing built
 * constructs them; in the built ModuleLambda those indexes fall to else.
 */
package app.di

import app.coroutines.q3_2
import app.community.ui.a0_2
import app.loyalty.progress.u_2
import app.feature.w_2
import kotlin.collections.h0_2
import app.deeplink.v_2
import app.goals.checkup.e0_2
import app.chat6.a2_2
import app.chat6.d0_2
import app.chat6.h1_2
import app.chat6.h3_2
import app.chat6.j3_2
import app.chat6.k0_2
import app.chat6.k3_2
import app.chat6.m2_2
import app.chat6.n2_2
import app.chat6.o0_2
import app.chat6.q0_2
import app.chat6.r1_2
import app.chat6.s0_2
import app.chat6.t0_2
import app.chat6.v0_2
import app.chat6.y0_2
import app.chat6.y1_2
import app.chat6.y_2
import app.chat6.z0_2
import app.helpers.feed.z_2
import app.chat7.c3_2
import app.chat7.g1_2
import app.chat7.i1_2
import app.chat7.i3
import app.chat7.m0_2
import app.chat7.o1_2
import app.chat7.p0_2
import app.chat7.u0_2
import app.chat7.u1_2
import app.chat7.y2_2
import ui.community.x0_2
import xr.c0_2
import app.questionnaire.x_2

// case 0 (SchemaHolderZero)
                val factory1 = BindingFactory(10)
                val definition1 = wt.a_2(qualifier, mo.e_2::class, null, factory1, kind, emptyList)
                module.a(xt.a_2(definition1, 0))
                val factory2 = q3_2(25)
                val definition2 = wt.a_2(qualifier, lo.j_2::class, null, factory2, kind, emptyList)
                module.a(xt.a_2(definition2, 0))
                val factory3 = BindingFactory(2)
                val definition3 = wt.a_2(qualifier, no.g_2::class, null, factory3, kind, emptyList)
                module.a(xt.a_2(definition3, 0))
                val factory4 = BindingFactory(3)
                val definition4 = wt.a_2(qualifier, zm.d_2::class, null, factory4, kind, emptyList)
                module.a(xt.a_2(definition4, 0))
                val factory5 = BindingFactory(4)
                val definition5 = wt.a_2(qualifier, ml.b_2::class, null, factory5, kind, emptyList)
                module.a(xt.a_2(definition5, 0))
                val factory6 = BindingFactory(5)
                val definition6 = wt.a_2(qualifier, an.s_2::class, null, factory6, kind, emptyList)
                module.a(xt.a_2(definition6, 0))
                val factory7 = BindingFactory(6)
                val definition7 = wt.a_2(qualifier, bi.f_2::class, null, factory7, kind, emptyList)
                module.a(xt.a_2(definition7, 0))
                val factory8 = BindingFactory(7)
                val definition8 = wt.a_2(qualifier, hn.e_2::class, null, factory8, kind, emptyList)
                module.a(xt.a_2(definition8, 0))
                val factory9 = BindingFactory(8)
                val definition9 = wt.a_2(qualifier, zh.t_2::class, null, factory9, kind, emptyList)
                module.a(xt.a_2(definition9, 0))
                val factory10 = BindingFactory(9)
                val definition10 = wt.a_2(qualifier, dl.j0_2::class, null, factory10, kind, emptyList)
                module.a(xt.a_2(definition10, 0))
                val factory11 = BindingFactory(11)
                val definition11 = wt.a_2(qualifier, dl.h0_2::class, null, factory11, kind, emptyList)
                module.a(xt.a_2(definition11, 0))
                val factory12 = BindingFactory(12)
                val definition12 = wt.a_2(qualifier, dl.f_2::class, null, factory12, kind, emptyList)
                module.a(xt.a_2(definition12, 0))
                val factory13 = BindingFactory(13)
                val definition13 = wt.a_2(qualifier, qm.n_2::class, null, factory13, kind, emptyList)
                module.a(xt.a_2(definition13, 0))
                val factory14 = BindingFactory(14)
                val definition14 = wt.a_2(qualifier, dl.v_2::class, null, factory14, kind, emptyList)
                module.a(xt.a_2(definition14, 0))
                val factory15 = BindingFactory(15)
                val definition15 = wt.a_2(qualifier, dl.r::class, null, factory15, kind, emptyList)
                module.a(xt.a_2(definition15, 0))
                val factory16 = BindingFactory(16)
                val definition16 = wt.a_2(qualifier, nm.c_2::class, null, factory16, kind, emptyList)
                module.a(xt.a_2(definition16, 0))
                val factory17 = BindingFactory(17)
                val definition17 = wt.a_2(qualifier, wm.c_2::class, null, factory17, kind, emptyList)
                module.a(xt.a_2(definition17, 0))
                val factory18 = q3_2(22)
                val definition18 = wt.a_2(qualifier, rm.d_2::class, null, factory18, kind, emptyList)
                module.a(xt.a_2(definition18, 0))
                val factory19 = q3_2(23)
                val definition19 = wt.a_2(qualifier, sm.h_2::class, null, factory19, kind, emptyList)
                module.a(xt.a_2(definition19, 0))
                val factory20 = q3_2(24)
                val definition20 = wt.a_2(qualifier, cp.c_2::class, null, factory20, kind, emptyList)
                module.a(xt.a_2(definition20, 0))
                val factory21 = q3_2(26)
                val definition21 = wt.a_2(qualifier, km.b_2::class, null, factory21, kind, emptyList)
                module.a(xt.a_2(definition21, 0))
                val factory22 = q3_2(27)
                val definition22 = wt.a_2(qualifier, im.f_2::class, null, factory22, kind, emptyList)
                module.a(xt.a_2(definition22, 0))
                val factory23 = q3_2(28)
                val definition23 = wt.a_2(qualifier, ao.j_2::class, null, factory23, kind, emptyList)
                module.a(xt.a_2(definition23, 0))
                val factory24 = q3_2(29)
                val definition24 = wt.a_2(qualifier, go.f_2::class, null, factory24, kind, emptyList)
                module.a(xt.a_2(definition24, 0))
                val factory25 = BindingFactory(0)
                val definition25 = wt.a_2(qualifier, fo.d_2::class, null, factory25, kind, emptyList)
                module.a(xt.a_2(definition25, 0))
                val factory26 = BindingFactory(1)
                val definition26 = wt.a_2(qualifier, zo.a_2::class, null, factory26, kind, emptyList)
                module.a(xt.a_2(definition26, 0))

// case 1 (SchemaHolderOne)
                val factory1 = BindingFactory(18)
                val definition1 = wt.a_2(qualifier, mi.b_2::class, null, factory1, kind, emptyList)
                module.a(xt.d_2(definition1))
                val factory2 = BindingFactory(19)
                val definition2 = wt.a_2(qualifier, oi.a_2::class, null, factory2, kind, emptyList)
                module.a(xt.d_2(definition2))
                val factory3 = BindingFactory(20)
                val definition3 = wt.a_2(qualifier, oi.c_2::class, null, factory3, factoryKind, emptyList)
                module.a(xt.a_2(definition3, 0))
                val factory4 = BindingFactory(21)
                val definition4 = wt.a_2(qualifier, ni.a_2::class, null, factory4, kind, emptyList)
                module.a(xt.d_2(definition4))
                val factory5 = BindingFactory(22)
                val definition5 = wt.a_2(qualifier, ni.b_2::class, null, factory5, kind, emptyList)
                module.a(xt.d_2(definition5))

// case 2 (SchemaHolderTwo)
                val factory1 = BindingFactory(26)
                val definition1 = wt.a_2(qualifier, BraladorDb::class, null, factory1, kind, emptyList)
                module.a(xt.d_2(definition1))
                val factory2 = BindingFactory(27)
                val definition2 = wt.a_2(qualifier, ih.i_2::class, null, factory2, factoryKind, emptyList)
                module.a(xt.a_2(definition2, 0))
                val factory3 = BindingFactory(28)
                val definition3 = wt.a_2(qualifier, ih.o_2::class, null, factory3, factoryKind, emptyList)
                module.a(xt.a_2(definition3, 0))
                val factory4 = BindingFactory(29)
                val definition4 = wt.a_2(qualifier, ih.n_2::class, null, factory4, factoryKind, emptyList)
                module.a(xt.a_2(definition4, 0))
                val factory7 = DependencyFactory(2)
                val definition7 = wt.a_2(qualifier, jh.i_2::class, null, factory7, factoryKind, emptyList)
                module.a(xt.a_2(definition7, 0))
                val factory9 = BindingFactory(25)
                val definition9 = wt.a_2(qualifier, oh.b_2::class, null, factory9, factoryKind, emptyList)
                module.a(xt.a_2(definition9, 0))

// case 3 (SchemaHolderThree)
                val factory1 = DependencyFactory(14)
                val definition1 = wt.a_2(qualifier, iq.x_2::class, null, factory1, kind, emptyList)
                val instance1 = xt.d_2(definition1)
                module.a(instance1)
                eagerInstances.add(instance1)
                val factory3 = DependencyFactory(18)
                val definition3 = wt.a_2(qualifier, li.e_2::class, null, factory3, kind, emptyList)
                module.a(xt.d_2(definition3))
                val factory4 = DependencyFactory(21)
                val definition4 = wt.a_2(qualifier, vi.b_2::class, null, factory4, factoryKind, emptyList)
                module.a(xt.a_2(definition4, 0))
                val factory7 = DependencyFactory(24)
                val definition7 = wt.a_2(qualifier, li.j_2::class, null, factory7, kind, emptyList)
                module.a(xt.d_2(definition7))
                val factory8 = DependencyFactory(26)
                val definition8 = wt.a_2(qualifier, cj.b_2::class, null, factory8, kind, emptyList)
                module.a(xt.d_2(definition8))
                val factory9 = DependencyFactory(27)
                val definition9 = wt.a_2(qualifier, com.bralador.bralador.fragments.search.n_2::class, null, factory9, kind, emptyList)
                module.a(xt.d_2(definition9))
                val factory11 = DependencyFactory(25)
                val definition11 = wt.a_2(qualifier, xi.c_2::class, null, factory11, kind, emptyList)
                val instance11 = xt.d_2(definition11)
                module.a(instance11)
                eagerInstances.add(instance11)
                val factory12 = DependencyFactory(29)
                val definition12 = wt.a_2(qualifier, xi.e_2::class, null, factory12, kind, emptyList)
                module.a(xt.d_2(definition12))
                val factory13 = ProviderFactory(0)
                val definition13 = wt.a_2(qualifier, li.f_2::class, null, factory13, kind, emptyList)
                module.a(xt.d_2(definition13))
                val factory14 = ProviderFactory(1)
                val definition14 = wt.a_2(qualifier, a2_2::class, null, factory14, kind, emptyList)
                val instance14 = xt.d_2(definition14)
                module.a(instance14)
                eagerInstances.add(instance14)
                val factory15 = ProviderFactory(2)
                val definition15 = wt.a_2(qualifier, cl.d_2::class, null, factory15, kind, emptyList)
                val instance15 = xt.d_2(definition15)
                module.a(instance15)
                eagerInstances.add(instance15)
                val factory16 = ProviderFactory(3)
                val definition16 = wt.a_2(qualifier, cl.u_2::class, null, factory16, factoryKind, emptyList)
                module.a(xt.a_2(definition16, 0))
                val factory17 = ProviderFactory(4)
                val definition17 = wt.a_2(qualifier, dg.b_2::class, null, factory17, factoryKind, emptyList)
                module.a(xt.a_2(definition17, 0))
                val factory19 = DependencyFactory(4)
                val definition19 = wt.a_2(qualifier, ik.b_2::class, null, factory19, kind, emptyList)
                module.a(xt.d_2(definition19))
                val factory20 = DependencyFactory(5)
                val definition20 = wt.a_2(qualifier, ch.b_2::class, null, factory20, kind, emptyList)
                module.a(xt.d_2(definition20))
                val factory21 = DependencyFactory(7)
                val definition21 = wt.a_2(qualifier, xj.b_2::class, null, factory21, kind, emptyList)
                module.a(xt.d_2(definition21))
                val factory22 = DependencyFactory(8)
                val definition22 = wt.a_2(qualifier, yi.b_2::class, null, factory22, kind, emptyList)
                module.a(xt.d_2(definition22))
                val factory23 = DependencyFactory(9)
                val definition23 = wt.a_2(qualifier, ui.b_2::class, null, factory23, factoryKind, emptyList)
                module.a(xt.a_2(definition23, 0))
                val factory25 = DependencyFactory(11)
                val definition25 = wt.a_2(qualifier, nj.d_2::class, null, factory25, kind, emptyList)
                val instance25 = xt.d_2(definition25)
                module.a(instance25)
                eagerInstances.add(instance25)
                val factory26 = DependencyFactory(12)
                val definition26 = wt.a_2(qualifier, dk.a_2::class, null, factory26, kind, emptyList)
                val instance26 = xt.d_2(definition26)
                module.a(instance26)
                eagerInstances.add(instance26)
                val factory28 = DependencyFactory(15)
                val definition28 = wt.a_2(qualifier, xi.a_2::class, null, factory28, factoryKind, emptyList)
                module.a(xt.a_2(definition28, 0))
                val factory30 = DependencyFactory(17)
                val definition30 = wt.a_2(qualifier, cj.a_2::class, null, factory30, kind, emptyList)
                val instance30 = xt.d_2(definition30)
                module.a(instance30)
                eagerInstances.add(instance30)
                val factory31 = DependencyFactory(19)
                val definition31 = wt.a_2(qualifier, ck.b_2::class, null, factory31, factoryKind, emptyList)
                module.a(xt.a_2(definition31, 0))
                val factory32 = DependencyFactory(20)
                val definition32 = wt.a_2(qualifier, jk.b_2::class, null, factory32, factoryKind, emptyList)
                module.a(xt.a_2(definition32, 0))

// case 4 (SchemaHolderFour)
                val factory1 = ProviderFactory(16)
                val definition1 = wt.a_2(qualifier, com.bralador.bralador.managers.diimpls.gsonconverter.a_2::class, null, factory1, kind, emptyList)
                module.a(xt.a_2(definition1, 0))
                val factory3 = ProviderFactory(20)
                val definition3 = wt.a_2(qualifier, tj.b_2::class, null, factory3, singletonKind, emptyList)
                module.a(xt.d_2(definition3))
                val factory4 = ProviderFactory(23)
                val definition4 = wt.a_2(qualifier, qj.d_2::class, null, factory4, kind, emptyList)
                module.a(xt.a_2(definition4, 0))
                val factory6 = ProviderFactory(25)
                val definition6 = wt.a_2(qualifier, vj.a_2::class, null, factory6, kind, emptyList)
                module.a(xt.a_2(definition6, 0))
                val factory7 = ProviderFactory(26)
                val definition7 = wt.a_2(qualifier, pk.e_2::class, null, factory7, kind, emptyList)
                module.a(xt.a_2(definition7, 0))
                val factory8 = ProviderFactory(28)
                val definition8 = wt.a_2(qualifier, ak.e_2::class, null, factory8, kind, emptyList)
                module.a(xt.a_2(definition8, 0))
                val factory9 = ProviderFactory(29)
                val definition9 = wt.a_2(qualifier, uj.a_2::class, null, factory9, kind, emptyList)
                module.a(xt.a_2(definition9, 0))
                val factory10 = DataFactory(0)
                val definition10 = wt.a_2(qualifier, xj.c_2::class, null, factory10, kind, emptyList)
                module.a(xt.a_2(definition10, 0))
                val factory12 = DataFactory(1)
                val definition12 = wt.a_2(qualifier, hj.c_2::class, null, factory12, kind, emptyList)
                module.a(xt.a_2(definition12, 0))
                val factory13 = DataFactory(2)
                val definition13 = wt.a_2(qualifier, mj.a_2::class, null, factory13, kind, emptyList)
                module.a(xt.a_2(definition13, 0))
                val factory14 = DataFactory(3)
                val definition14 = wt.a_2(qualifier, com.bralador.bralador.managers.server.feed.a_2::class, null, factory14, kind, emptyList)
                module.a(xt.a_2(definition14, 0))
                val factory15 = DataFactory(4)
                val definition15 = wt.a_2(qualifier, pk.m_2::class, null, factory15, kind, emptyList)
                module.a(xt.a_2(definition15, 0))
                val factory16 = DataFactory(5)
                val definition16 = wt.a_2(qualifier, pk.i_2::class, null, factory16, kind, emptyList)
                module.a(xt.a_2(definition16, 0))
                val factory17 = DataFactory(6)
                val definition17 = wt.a_2(qualifier, pk.n_2::class, null, factory17, kind, emptyList)
                module.a(xt.a_2(definition17, 0))
                val factory18 = DataFactory(7)
                val definition18 = wt.a_2(qualifier, pk.k::class, null, factory18, kind, emptyList)
                module.a(xt.a_2(definition18, 0))
                val factory21 = ProviderFactory(9)
                val definition21 = wt.a_2(qualifier, pk.h_2::class, null, factory21, kind, emptyList)
                module.a(xt.a_2(definition21, 0))
                val factory23 = ProviderFactory(11)
                val definition23 = wt.a_2(qualifier, pk.c_2::class, null, factory23, kind, emptyList)
                module.a(xt.a_2(definition23, 0))
                val factory24 = ProviderFactory(12)
                val definition24 = wt.a_2(qualifier, pk.f_2::class, null, factory24, kind, emptyList)
                module.a(xt.a_2(definition24, 0))
                val factory25 = ProviderFactory(13)
                val definition25 = wt.a_2(qualifier, pk.g_2::class, null, factory25, kind, emptyList)
                module.a(xt.a_2(definition25, 0))
                val factory26 = ProviderFactory(14)
                val definition26 = wt.a_2(qualifier, pk.a_2::class, null, factory26, kind, emptyList)
                module.a(xt.a_2(definition26, 0))
                val factory27 = ProviderFactory(15)
                val definition27 = wt.a_2(qualifier, ContentPostsService::class, null, factory27, kind, emptyList)
                module.a(xt.a_2(definition27, 0))
                val factory28 = ProviderFactory(17)
                val definition28 = wt.a_2(qualifier, pk.l_2::class, null, factory28, kind, emptyList)
                module.a(xt.a_2(definition28, 0))
                val factory30 = ProviderFactory(19)
                val definition30 = wt.a_2(qualifier, yi.c_2::class, null, factory30, singletonKind, emptyList)
                module.a(xt.d_2(definition30))
                val factory31 = ProviderFactory(21)
                val definition31 = wt.a_2(qualifier, hj.e_2::class, null, factory31, singletonKind, emptyList)
                module.a(xt.d_2(definition31))
                val factory32 = ProviderFactory(22)
                val definition32 = wt.a_2(qualifier, mk.b_2::class, null, factory32, singletonKind, emptyList)
                module.a(xt.d_2(definition32))

// case 5, defineCoreModule (SchemaHolderFive)
        val factory1 = DataFactory(18)
        val clazz = vk.e_2::class
        val definition1 = wt.a_2(qualifier, clazz, null, factory1, kind, emptyList)
        module.a(xt.d_2(definition1))
        val factory3 = DataFactory(22)
        val definition3 = wt.a_2(qualifier, sk.j0_2::class, null, factory3, kind, emptyList)
        module.a(xt.d_2(definition3))
        val factory4 = DataFactory(28)
        val definition4 = wt.a_2(qualifier, sk.s_2::class, null, factory4, kind, emptyList)
        module.a(xt.d_2(definition4))
        val factory6 = ServiceFactory(1)
        val definition6 = wt.a_2(qualifier, y1_2::class, null, factory6, kind, emptyList)
        module.a(xt.d_2(definition6))
        val factory7 = ServiceFactory(2)
        val definition7 = wt.a_2(qualifier, j3_2::class, null, factory7, kind, emptyList)
        module.a(xt.d_2(definition7))
        val factory8 = ServiceFactory(3)
        val definition8 = wt.a_2(qualifier, uk.a_2::class, null, factory8, kind, emptyList)
        module.a(xt.d_2(definition8))
        val factory9 = ServiceFactory(4)
        val definition9 = wt.a_2(qualifier, k3_2::class, null, factory9, kind, emptyList)
        module.a(xt.d_2(definition9))
        val factory10 = ServiceFactory(5)
        val definition10 = wt.a_2(qualifier, bi.k::class, null, factory10, factoryKind, emptyList)
        module.a(xt.a_2(definition10, 0))
        val factory11 = DataFactory(29)
        val definition11 = wt.a_2(qualifier, sk.u1_2::class, null, factory11, kind, emptyList)
        module.a(xt.d_2(definition11))
        val factory12 = ServiceFactory(6)
        val definition12 = wt.a_2(qualifier, sk.t_2::class, null, factory12, kind, emptyList)
        module.a(xt.d_2(definition12))
        val factory14 = ServiceFactory(8)
        val definition14 = wt.a_2(qualifier, m2_2::class, null, factory14, kind, emptyList)
        module.a(xt.d_2(definition14))
        val factory15 = ServiceFactory(9)
        val definition15 = wt.a_2(qualifier, z0_2::class, null, factory15, kind, emptyList)
        module.a(xt.d_2(definition15))
        val factory16 = ServiceFactory(10)
        val definition16 = wt.a_2(qualifier, sk.d_2::class, null, factory16, kind, emptyList)
        module.a(xt.d_2(definition16))
        val factory17 = ServiceFactory(11)
        val definition17 = wt.a_2(qualifier, v0_2::class, null, factory17, kind, emptyList)
        module.a(xt.d_2(definition17))
        val factory19 = DataFactory(8)
        val definition19 = wt.a_2(qualifier, h1_2::class, null, factory19, kind, emptyList)
        module.a(xt.d_2(definition19))
        val factory20 = DataFactory(9)
        val definition20 = wt.a_2(qualifier, t0_2::class, null, factory20, kind, emptyList)
        module.a(xt.d_2(definition20))
        val factory21 = DataFactory(11)
        val definition21 = wt.a_2(qualifier, sk.f_2::class, null, factory21, kind, emptyList)
        module.a(xt.d_2(definition21))
        val factory22 = DataFactory(12)
        val definition22 = wt.a_2(qualifier, y_2::class, null, factory22, kind, emptyList)
        module.a(xt.d_2(definition22))
        val factory23 = DataFactory(13)
        val definition23 = wt.a_2(qualifier, o0_2::class, null, factory23, kind, emptyList)
        module.a(xt.d_2(definition23))
        val factory24 = DataFactory(14)
        val definition24 = wt.a_2(qualifier, h3_2::class, null, factory24, kind, emptyList)
        module.a(xt.d_2(definition24))
        val factory26 = DataFactory(16)
        val definition26 = wt.a_2(qualifier, s0_2::class, null, factory26, kind, emptyList)
        module.a(xt.d_2(definition26))
        val factory27 = DataFactory(17)
        val definition27 = wt.a_2(qualifier, q0_2::class, null, factory27, kind, emptyList)
        module.a(xt.d_2(definition27))
        val factory31 = DataFactory(23)
        val definition31 = wt.a_2(qualifier, k0_2::class, null, factory31, kind, emptyList)
        module.a(xt.d_2(definition31))
        val factory32 = DataFactory(24)
        val definition32 = wt.a_2(qualifier, sk.g_2::class, null, factory32, kind, emptyList)
        module.a(xt.d_2(definition32))
        val factory33 = DataFactory(25)
        val definition33 = wt.a_2(qualifier, tk.g_2::class, null, factory33, kind, emptyList)
        module.a(xt.d_2(definition33))
        val factory34 = DataFactory(26)
        val definition34 = wt.a_2(qualifier, zk.b_2::class, null, factory34, kind, emptyList)
        module.a(xt.d_2(definition34))
        val factory35 = DataFactory(27)
        val definition35 = wt.a_2(qualifier, xk.a_2::class, null, factory35, kind, emptyList)
        module.a(xt.d_2(definition35))

// case 6, defineManagerModule (SchemaHolderSix)
        val factory1 = ServiceFactory(23)
        val definition1 = wt.a_2(qualifier, tg.c_2::class, null, factory1, kind, emptyList)
        module.a(xt.a_2(definition1, 0))
        val factory2 = ServiceFactory(15)
        val definition2 = wt.a_2(qualifier, zh.k::class, null, factory2, kind, emptyList)
        module.a(xt.a_2(definition2, 0))
        val factory3 = ServiceFactory(25)
        val definition3 = wt.a_2(qualifier, mn.f_2::class, null, factory3, kind, emptyList)
        module.a(xt.a_2(definition3, 0))
        val factory4 = ServiceFactory(26)
        val definition4 = wt.a_2(qualifier, vi.d_2::class, null, factory4, singletonKind, emptyList)
        module.a(xt.d_2(definition4))
        val factory5 = ServiceFactory(27)
        val definition5 = wt.a_2(qualifier, al.a_2::class, null, factory5, singletonKind, emptyList)
        module.a(xt.d_2(definition5))
        val factory6 = ServiceFactory(28)
        val definition6 = wt.a_2(qualifier, SharedPreferences::class, null, factory6, kind, emptyList)
        module.a(xt.a_2(definition6, 0))
        val factory7 = ServiceFactory(29)
        val definition7 = wt.a_2(qualifier, ak.d_2::class, null, factory7, kind, emptyList)
        module.a(xt.a_2(definition7, 0))
        val factory10 = DiProviderFactory(2)
        val definition10 = wt.a_2(qualifier, com.google.gson.d_2::class, null, factory10, kind, emptyList)
        module.a(xt.a_2(definition10, 0))
        val factory11 = DiProviderFactory(3)
        val definition11 = wt.a_2(qualifier, ek.c_2::class, null, factory11, kind, emptyList)
        module.a(xt.a_2(definition11, 0))
        val factory16 = DiProviderFactory(8)
        val definition16 = wt.a_2(qualifier, dh.a_2::class, null, factory16, singletonKind, emptyList)
        module.a(xt.d_2(definition16))
        val factory19 = ServiceFactory(13)
        val definition19 = wt.a_2(qualifier, um.a_2::class, null, factory19, kind, emptyList)
        module.a(xt.a_2(definition19, 0))
        val factory20 = ServiceFactory(14)
        val definition20 = wt.a_2(qualifier, mq.a_2::class, null, factory20, singletonKind, emptyList)
        module.a(xt.d_2(definition20))
        val factory21 = ServiceFactory(16)
        val definition21 = wt.a_2(qualifier, cj.f_2::class, null, factory21, kind, emptyList)
        module.a(xt.a_2(definition21, 0))
        val factory28 = ServiceFactory(24)
        val definition28 = wt.a_2(qualifier, hk.c_2::class, null, factory28, singletonKind, emptyList)
        module.a(xt.d_2(definition28))

// case 7, defineRepositoryModule (SchemaHolderSeven)
        val factory5 = DefinitionFactory(10)
        val definition5 = wt.a_2(qualifier, u0_2::class, null, factory5, kind, emptyList)
        module.a(xt.a_2(definition5, 0))
        val factory7 = ComponentFactory(2)
        val definition7 = wt.a_2(qualifier, jl.g_2::class, null, factory7, kind, emptyList)
        module.a(xt.a_2(definition7, 0))
        val factory8 = ComponentFactory(9)
        val definition8 = wt.a_2(qualifier, zm.j_2::class, null, factory8, kind, emptyList)
        module.a(xt.a_2(definition8, 0))
        val factory9 = ComponentFactory(10)
        val definition9 = wt.a_2(qualifier, ml.i_2::class, null, factory9, kind, emptyList)
        module.a(xt.a_2(definition9, 0))
        val factory10 = ServiceFactory3(8)
        val definition10 = wt.a_2(qualifier, an.m_2::class, null, factory10, kind, emptyList)
        module.a(xt.a_2(definition10, 0))
        val factory11 = ComponentFactory(11)
        val definition11 = wt.a_2(qualifier, kn.c_2::class, null, factory11, kind, emptyList)
        module.a(xt.a_2(definition11, 0))
        val factory12 = ComponentFactory(12)
        val definition12 = wt.a_2(qualifier, ln.a_2::class, null, factory12, kind, emptyList)
        module.a(xt.a_2(definition12, 0))
        val factory13 = ComponentFactory(13)
        val definition13 = wt.a_2(qualifier, dq.m_2::class, null, factory13, kind, emptyList)
        module.a(xt.a_2(definition13, 0))
        val factory14 = ServiceFactory3(9)
        val definition14 = wt.a_2(qualifier, i3::class, null, factory14, kind, emptyList)
        module.a(xt.a_2(definition14, 0))
        val factory15 = ServiceFactory3(10)
        val definition15 = wt.a_2(qualifier, oo.n_2::class, null, factory15, kind, emptyList)
        module.a(xt.a_2(definition15, 0))
        val factory18 = ServiceFactory3(14)
        val definition18 = wt.a_2(qualifier, sq.j0_2::class, null, factory18, kind, emptyList)
        module.a(xt.a_2(definition18, 0))
        val factory19 = ServiceFactory3(2)
        val definition19 = wt.a_2(qualifier, sq.t0_2::class, null, factory19, kind, emptyList)
        module.a(xt.a_2(definition19, 0))
        val factory22 = ServiceFactory3(15)
        val definition22 = wt.a_2(qualifier, sq.y1_2::class, null, factory22, kind, emptyList)
        module.a(xt.a_2(definition22, 0))
        val factory23 = DefinitionFactory(0)
        val definition23 = wt.a_2(qualifier, o1_2::class, null, factory23, kind, emptyList)
        module.a(xt.a_2(definition23, 0))
        val factory24 = DefinitionFactory(1)
        val definition24 = wt.a_2(qualifier, wn.h0_2::class, null, factory24, kind, emptyList)
        module.a(xt.a_2(definition24, 0))
        val factory27 = ServiceFactory3(17)
        val definition27 = wt.a_2(qualifier, sq.i_2::class, null, factory27, kind, emptyList)
        module.a(xt.a_2(definition27, 0))
        val factory28 = ServiceFactory3(18)
        val definition28 = wt.a_2(qualifier, c3_2::class, null, factory28, kind, emptyList)
        module.a(xt.a_2(definition28, 0))
        val factory31 = DiProviderFactory(11)
        val definition31 = wt.a_2(qualifier, sq.y0_2::class, null, factory31, kind, emptyList)
        module.a(xt.a_2(definition31, 0))
        val factory32 = DefinitionFactory(3)
        val definition32 = wt.a_2(qualifier, u_2::class, null, factory32, kind, emptyList)
        module.a(xt.a_2(definition32, 0))
        val factory43 = DefinitionFactory(7)
        val definition43 = wt.a_2(qualifier, xo.k::class, null, factory43, kind, emptyList)
        module.a(xt.a_2(definition43, 0))
        val factory49 = DiProviderFactory(22)
        val definition49 = wt.a_2(qualifier, gl.f_2::class, null, factory49, kind, emptyList)
        module.a(xt.a_2(definition49, 0))
        val factory50 = DiProviderFactory(23)
        val definition50 = wt.a_2(qualifier, hl.e_2::class, null, factory50, kind, emptyList)
        module.a(xt.a_2(definition50, 0))
        val factory51 = DefinitionFactory(13)
        val definition51 = wt.a_2(qualifier, cp.j_2::class, null, factory51, kind, emptyList)
        module.a(xt.a_2(definition51, 0))
        val factory55 = DefinitionFactory(15)
        val definition55 = wt.a_2(qualifier, up.i_2::class, null, factory55, kind, emptyList)
        module.a(xt.a_2(definition55, 0))
        val factory58 = DefinitionFactory(17)
        val definition58 = wt.a_2(qualifier, sn.h_2::class, null, factory58, kind, emptyList)
        module.a(xt.a_2(definition58, 0))
        val factory59 = DefinitionFactory(18)
        val definition59 = wt.a_2(qualifier, rn.u_2::class, null, factory59, kind, emptyList)
        module.a(xt.a_2(definition59, 0))
        val factory61 = DefinitionFactory(20)
        val definition61 = wt.a_2(qualifier, nn.j_2::class, null, factory61, kind, emptyList)
        module.a(xt.a_2(definition61, 0))
        val factory62 = DefinitionFactory(22)
        val definition62 = wt.a_2(qualifier, nn.b_2::class, null, factory62, kind, emptyList)
        module.a(xt.a_2(definition62, 0))
        val factory63 = DefinitionFactory(23)
        val definition63 = wt.a_2(qualifier, x_2::class, null, factory63, kind, emptyList)
        module.a(xt.a_2(definition63, 0))
        val factory65 = DefinitionFactory(25)
        val definition65 = wt.a_2(qualifier, dn.a_2::class, null, factory65, kind, emptyList)
        module.a(xt.a_2(definition65, 0))
        val factory66 = DiProviderFactory(28)
        val definition66 = wt.a_2(qualifier, mm.m_2::class, null, factory66, kind, emptyList)
        module.a(xt.a_2(definition66, 0))
        val factory69 = DefinitionFactory(28)
        val definition69 = wt.a_2(qualifier, bn.n_2::class, null, factory69, kind, emptyList)
        module.a(xt.a_2(definition69, 0))
        val factory70 = DefinitionFactory(29)
        val definition70 = wt.a_2(qualifier, gq.g_2::class, null, factory70, kind, emptyList)
        module.a(xt.a_2(definition70, 0))
        val factory71 = ComponentFactory(0)
        val definition71 = wt.a_2(qualifier, gq.b_2::class, null, factory71, kind, emptyList)
        module.a(xt.a_2(definition71, 0))
        val factory72 = ComponentFactory(1)
        val definition72 = wt.a_2(qualifier, go.m_2::class, null, factory72, kind, emptyList)
        module.a(xt.a_2(definition72, 0))
        val factory73 = DiProviderFactory(29)
        val definition73 = wt.a_2(qualifier, fo.i_2::class, null, factory73, kind, emptyList)
        module.a(xt.a_2(definition73, 0))
        val factory74 = ServiceFactory3(0)
        val definition74 = wt.a_2(qualifier, jn.y_2::class, null, factory74, kind, emptyList)
        module.a(xt.a_2(definition74, 0))
        val factory75 = ComponentFactory(3)
        val definition75 = wt.a_2(qualifier, yo.q_2::class, null, factory75, kind, emptyList)
        module.a(xt.a_2(definition75, 0))
        val factory76 = ComponentFactory(4)
        val definition76 = wt.a_2(qualifier, hm.s_2::class, null, factory76, kind, emptyList)
        module.a(xt.a_2(definition76, 0))
        val factory77 = ComponentFactory(5)
        val definition77 = wt.a_2(qualifier, io.g_2::class, null, factory77, kind, emptyList2)
        module.a(xt.a_2(definition77))
        val factory78 = ServiceFactory3(1)
        val definition78 = wt.a_2(clusterQualifier, cm.v_2::class, null, factory78, kind, emptyList3)
        module.a(xt.a_2(definition78))
        val factory80 = ComponentFactory(6)
        val definition80 = wt.a_2(clusterQualifier3, eo.m_2::class, null, factory80, kind, emptyList5)
        module.a(xt.a_2(definition80))
        val factory81 = ServiceFactory3(4)
        val definition81 = wt.a_2(clusterQualifier4, x0_2::class, null, factory81, kind, emptyList6)
        module.a(xt.a_2(definition81))
        val factory82 = ComponentFactory(7)
        val definition82 = wt.a_2(clusterQualifier5, `in`.l_2::class, null, factory82, kind, emptyList7)
        module.a(xt.a_2(definition82))
        val factory83 = ComponentFactory(8)
        val definition83 = wt.a_2(clusterQualifier6, ql.b_2::class, null, factory83, kind, emptyList8)
        module.a(xt.a_2(definition83))
        val factory84 = ServiceFactory3(5)
        val definition84 = wt.a_2(clusterQualifier7, a0_2::class, null, factory84, kind, emptyList9)
        module.a(xt.a_2(definition84))
        val factory85 = ServiceFactory3(6)
        val definition85 = wt.a_2(clusterQualifier8, nn.k::class, null, factory85, kind, emptyList10)
        module.a(xt.a_2(definition85))
        // From here on, each definition takes a fresh list from kotlin.collections.y_2.g() instead
        // of the shared h0_2.a. Each is also wrapped by the one-argument xt.a_2, without the 0
        // used above.
        val emptyList2 = kotlin.collections.y_2.g()
        // For the remaining eight definitions, the first argument comes from df.a_2.t(), called
        // anew each time, instead of the shared du.b_2.e.
        val clusterQualifier = df.a_2.t()
        val emptyList3 = kotlin.collections.y_2.g()
        val clusterQualifier2 = df.a_2.t()
        val emptyList4 = kotlin.collections.y_2.g()
        val clusterQualifier3 = df.a_2.t()
        val emptyList5 = kotlin.collections.y_2.g()
        val clusterQualifier4 = df.a_2.t()
        val emptyList6 = kotlin.collections.y_2.g()
        val clusterQualifier5 = df.a_2.t()
        val emptyList7 = kotlin.collections.y_2.g()
        val clusterQualifier6 = df.a_2.t()
        val emptyList8 = kotlin.collections.y_2.g()
        val clusterQualifier7 = df.a_2.t()
        val emptyList9 = kotlin.collections.y_2.g()
        val clusterQualifier8 = df.a_2.t()
        val emptyList10 = kotlin.collections.y_2.g()

// non-module cases of ModuleLambda.invoke
            8 -> {
                val target = input as uc.f_2
                // The only change made is writing -1 into a; nothing else on the target is
                // touched.
                target.a = -1
                return Unit
            }
            9 -> {
                val result = input as MatchResult
                // groupValues[1] is the first capturing group of the outer match. The caller's
                // pattern must define one, or this throws IndexOutOfBoundsException.
                val html = result.groupValues[1]
                val options = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                val items = Regex("<li[^>]*>(.*?)</li>", options).findAll(html)
                // This uses the same list extraction as case 10. Items go through
                // ServiceFactory3(21) and ur.g_2 instead of case 11 and ur.o_2, so the two cases
                // can format items differently.
                val transform = ServiceFactory3(21)
                return "\n" + ur.n_2.d(ur.g_2(items, transform, 1), "\n") + "\n"
            }
            12 -> {
                // The cast is the only check. Null and any nj.e_2 give true, and any other value
                // throws ClassCastException.
                input as nj.e_2?
                return true
            }
            15 -> {
                val user = input as User?
                return user?.m() != null
            }
            16 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            17 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            18 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            19 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            20 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            21 -> {
                val body = input as wk.b_2?
                return iq.v_2(iq.c0_2.SUCCESS, body, null)
            }
            22 -> {
                val target = input as p1.p_2
                return target.d(e0.m2_2.b)
            }
            23 -> {
                return (input as bi.l_2).a
            }
            24 -> {
                return (input as bi.l_2).b
            }
            26 -> {
                val step = input as p0_2
                // The result is true for every step except NONE. Case 28 repeats the same test.
                return step.c != JourneyStep.a_2.NONE
            }
            27 -> {
                val step = input as p0_2
                val stepId = step.a
                // The id is passed through unchanged, and the enum in c is turned into
                // JourneyStep's type by type(). NONE is not filtered here; cases 26 and 28 are the
                // tests for that.
                val type = step.c.type()
                return JourneyStep(stepId, type)
            }
            28 -> {
                val step = input as p0_2
                return step.c != JourneyStep.a_2.NONE
            }
