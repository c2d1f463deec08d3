/*
 * Builds the app's Koin definitions and a few small mapping functions behind one Function1 class:
 * ModuleLambda(n).invoke(x) runs the branch chosen by n. Indexes 0 to 7 expect a Koin Module as
 * input and add definitions to it, all in the root scope; 5, 6 and 7 hand the work to the three
 * private define methods. Most definitions are spelled out as a BeanDefinition wrapped in a
 * SingleInstanceFactory or FactoryInstanceFactory and passed to indexPrimaryType. Case 1, and one
 * entry in case 4, use Koin's single/factory DSL instead. Indexes 10 and 11 together turn HTML
 * list markup into bulleted text, 13 and 14 wrap a feed response in a success Resource, and the
 * remaining branches only cast their input and return Unit.
 */
package app.di

import android.content.ClipboardManager
import analytics.AnalyticsManager
import analytics.EventSink
import app.analytics.AnalyticsTracker
import app.analytics.MixpanelAnalytics
import app.analytics2.AppsFlyerTracker
import app.api.ApiService
import app.chat6.AppNotifier
import app.chat6.NotificationHandler
import app.chat6.RegistrationRepository
import app.chat6.ServiceBundle
import app.chat6.Tagged
import app.network.api2.NotificationApi
import app.network.api.UserApi
import app.network.api.SurveyApi
import app.survey2.WellnessProfileViewModel
import app.tagusers.SearchViewModel
import app.access.LifecycleState
import app.common.ImageManager
import ui.DialogBuilder
import app.chat.AppNavigator
import app.threading2.ChatSender
import app.prefs.PrefsConfig
import app.prefs.PrefsValue
import app.startup.CurrentUserChecker
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.interfaces.ServerConfig
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import preferences.GeneralPreferences
import android.content.SharedPreferences
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.service.ContentPostsService
import com.bralador.bralador.network.service.InstantChatService
import app.chat2.ColorSpanFactory
import app.chat2.ToggleState
import app.chat7.StartupViewModel
import app.common.ToggleFlag
import app.common.CountFormatter
import app.deeplink.DeepLinkHandler
import app.feature.ContextHolder
import app.mediapicker.MediaPicker
import validation.ValidationProvider
import app.feature.CommunityFlowLauncher
import app.chat2.ThreadDispatcher
import app.text2.MentionTracker
import util.date.DateFormatter
import app.logging.CrashlyticsLogger
import app.notify.NotificationPoster
import app.text2.MentionExtractor
import com.bralador.bralador.activities.delete.DeleteAccountViewModel
import com.bralador.bralador.activities.permission.NotificationPermissionViewModel
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.managers.interfaces.DialogManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.server.auth.interfaces.AuthService
import com.bralador.bralador.managers.server.base.ConnectivityInterceptor
import com.bralador.bralador.managers.server.base.HeaderInterceptor
import com.bralador.bralador.managers.server.base.calladapter.WCallAdapterFactory
import com.bralador.bralador.managers.server.bralador.UploaderService
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.search.SearchService
import com.bralador.bralador.repositories.AppQuestionnaireRepo
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ClientPopupsRepo
import com.bralador.bralador.repositories.ContentPostRepo
import com.bralador.bralador.repositories.InstantChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.recommendations_bar.RecommendationsBarRepo
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetViewModel
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationViewModel
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexViewModel
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsViewModel
import com.bralador.bralador.ui.aggregated_architecture.content.home.ContentPostsViewModel
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupAchievedViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditConfirmationViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModel
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModel
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedViewModel
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup.JourneyCheckupViewModel
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyViewModel
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationViewModel
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxViewModel
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModel
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditViewModel
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModel
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModel
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarViewModel
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsViewModel
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModel
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalViewModel
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedViewModel
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModel
import com.bralador.bralador.ui.zipcode.ZipCodeViewModel
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.Status
import com.bralador.bralador.viewModels.BaseChatViewModel
import com.bralador.bralador.viewModels.GoalsViewModel
import com.bralador.bralador.viewModels.HomeViewModel
import com.bralador.bralador.viewModels.PersonalChatViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import logging.LogFacade
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import pusher.EndpointConfig

/** ScopeRegistry.rootScopeQualifier ("_root_"), which Koin keeps internal: every definition here sits in the root scope. */
private val rootScopeQualifier = StringQualifier("_root_")

/**
 * Function object whose behaviour is selected by [moduleIndex]: the first cases register
 * dependency definitions in a module, the others are small mapping functions.
 */
@OptIn(KoinInternalApi::class)
class ModuleLambda(val moduleIndex: Int) : Function1<Any?, Any?> {

    /**
     * The StartupViewModel argument is ignored. The object is fixed to index 29, which matches no numbered
     * case and runs the else branch.
     */
    constructor(parent: StartupViewModel) : this(29)

    // Module cases return Unit after filling the module; the mapping cases return their result as
    // Any?, so callers must cast it. Each branch casts input to the type it expects, so passing
    // the wrong kind of object throws ClassCastException rather than being ignored.
    override fun invoke(input: Any?): Any? {
        // Indexes with no branch of their own, such as 8, 9, 12, 15 to 24 and 26 to 29, all fall
        // through to else.
        when (moduleIndex) {
            0 -> {
                // Every entry in this case uses the Factory kind, the shared qualifier rootScopeQualifier, a
                // null third argument and the same emptyList list. Throughout this file, Factory
                // definitions are wrapped with FactoryInstanceFactory(definition) and Singleton ones with
                // SingleInstanceFactory(definition). Keep kind and wrapper in step when moving an entry between
                // the two.
                val module = input as Module
                val kind = Kind.Factory
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier


                return Unit
            }
            // Unlike the other module cases, most of this one uses Koin's DSL. module.single and
            // module.factory build their own root-scope BeanDefinition with no qualifier, so they
            // do not read the kind and qualifier locals.
            1 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier

                // oi.c_2 is the only Factory entry in this case, so it takes factoryKind and the
                // FactoryInstanceFactory wrapper.
                val factoryKind = Kind.Factory

                // BindingFactory, the factory class of this case, is missing from the tree, so the
                // types the Application (and its ServiceProvider lazies) resolve at start are
                // registered here by their constructors, their arguments taken from the container.
                module.single { AnalyticsManager(inject<UserManager>(), get()) } bind EventSink::class
                // The context is set inside apply, before the lambda returns. Any caller that
                // receives the singleton therefore sees the property already assigned.
                module.single { AppsFlyerTracker().apply { context = androidContext() } }
                // The lambda runs once, on the first request for AnalyticsTracker, because single
                // caches the result. FirebaseAnalytics.getInstance is called with the Koin Android
                // context.
                module.single { AnalyticsTracker().apply { firebaseAnalytics = FirebaseAnalytics.getInstance(androidContext()) } }
                // androidApplication() needs the Koin application to have been started with the
                // Application as its Android context; it throws otherwise.
                module.single { MixpanelAnalytics(androidApplication(), get()) }
                module.single { GeneralPreferences(androidContext(), get()) }
                // Seven of the eight constructor arguments are resolved by parameter type. binds
                // adds Tagged and AppNotifier as secondary types, so get<Tagged>() and
                // get<AppNotifier>() return this same singleton instance.
                module.single { NotificationHandler(get(), androidContext(), get(), get(), get(), get(), get(), get()) } binds arrayOf(Tagged::class, AppNotifier::class)
                // As a factory, each request resolves ServerConfig again and asks its serverConfig
                // to create the interface proxy anew. get<ServerConfig>() throws if no loaded
                // module defines ServerConfig.
                module.factory { get<ServerConfig>().serverConfig.create(NotificationApi::class.java) }
                module.factory { get<ServerConfig>().serverConfig.create(ApiService::class.java) }
                // The two arguments are resolved by type the first time ServiceBundle is
                // requested, not when this module is filled.
                module.single { ServiceBundle(get(), get()) }
                // Single definition, so every caller shares one RegistrationRepository. Its three
                // constructor arguments are resolved by type on first use.
                module.single { RegistrationRepository(get(), get(), get()) }
                // NotificationHandler's CurrentUserChecker, with what it is built from: the current
                // user kept as JSON under one key, read back through the app's converter.
                module.single { CurrentUserChecker(get(), inject<UserManager>(), get(), get()) }
                // The chat opener that DeepLinkNavigator and BaseActivity resolve by its interface.
                module.single<ChatSender> { AppNavigator(get(), get(), get(), get()) }
                // The rest of what every screen's BaseActivity resolves at construction.
                module.single { ImageManager(get()) }
                // DialogBuilder is registered under its own class here. Case 3 registers
                // DialogManager separately, so requests for the two types go to different
                // definitions.
                module.single { DialogBuilder(get()) }
                // No-argument singleton; it is created on first request.
                module.single { LifecycleState() }
                // Same pattern as NotificationApi above: UserApi and, on the next line, SurveyApi
                // are created on every request from the ServerConfig's serverConfig.
                module.factory { get<ServerConfig>().serverConfig.create(UserApi::class.java) }
                module.factory { get<ServerConfig>().serverConfig.create(SurveyApi::class.java) }
                // Both properties are filled inside apply, so the converter never leaves the
                // lambda half-built. logger and gson are resolved by their declared property
                // types.
                module.single { JsonConverter().apply { logger = get(); gson = get() } }
                module.single {
                    // The order inside apply matters. gsonConverter is assigned first because the
                    // next statement reads gsonConverter.gson to build the default value. Swapping
                    // the two lines would read the converter before it is set.
                    PrefsConfig().apply {
                        gsonConverter = get()
                        // The stored entry is keyed by this literal string. Its default is a User
                        // built from one string argument and serialised with the same Gson that
                        // later parses it back. The serialisation runs once, when the PrefsConfig
                        // singleton is first built.
                        prefs = PrefsValue(get(), get(), "BraladorUser_CurrentUser", gsonConverter.gson.toJson(User("")))
                    }
                }

                return Unit
            }
            // Case 2 registers three DAO types, each as a Factory entry. Every request for a DAO
            // therefore runs its GlobalHolder branch again instead of reusing an earlier result.
            2 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier
                // BraladorDb is the only Singleton in this case; the other eight entries use the
                // Factory kind.

                val factoryKind = Kind.Factory

                val factory5 = GlobalHolder(0)
                // BeanDefinition takes its arguments in this order: scope qualifier, primary type,
                // qualifier (null here, so unnamed), the factory that builds the instance, kind,
                // and secondary types (an empty list, so the DAO is found only by
                // TextMessagesDao).
                val definition5 = BeanDefinition(qualifier, TextMessagesDao::class, null, factory5, factoryKind, emptyList)
                // indexPrimaryType stores the wrapper under a key made of the primary type, the
                // qualifier and the scope qualifier. FactoryInstanceFactory calls the factory on
                // every get, while SingleInstanceFactory calls it once and caches the result.
                module.indexPrimaryType(FactoryInstanceFactory(definition5))

                val factory6 = GlobalHolder(1)
                val definition6 = BeanDefinition(qualifier, ConversationsUiDao::class, null, factory6, factoryKind, emptyList)
                // ConversationsUiDao is built by GlobalHolder(1) and is uncached, like the DAO
                // above.
                module.indexPrimaryType(FactoryInstanceFactory(definition6))

                val factory8 = GlobalHolder(3)
                val definition8 = BeanDefinition(qualifier, HeaderMessagesDao::class, null, factory8, factoryKind, emptyList)
                // HeaderMessagesDao is built by GlobalHolder(3), again as an uncached Factory
                // entry.
                module.indexPrimaryType(FactoryInstanceFactory(definition8))

                return Unit
            }
            // Case 3 mixes kinds. ToggleState, CountFormatter, Router, DialogManager and
            // NotificationPoster are Singleton entries; EndpointConfig, ToggleFlag and
            // ColorSpanFactory are Factory entries.
            3 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier
                // The wrapper is kept in a local so that the same object is both registered with
                // module.a and added to the eager list.
                // singletons added here are created at start
                val eagerInstances = module.eagerInstances

                val factory2 = GlobalHolder(6)
                // kind is Singleton here, which matches the SingleInstanceFactory wrapper. Koin's
                // caching follows the wrapper, so the two must change together.
                val definition2 = BeanDefinition(qualifier, ToggleState::class, null, factory2, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition2))

                val factory5 = GlobalHolder(22)
                val definition5 = BeanDefinition(qualifier, CountFormatter::class, null, factory5, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition5))

                // factoryKind is used by the three Factory entries further down this case.
                val factoryKind = Kind.Factory

                val factory6 = GlobalHolder(23)
                // The primary type is the lookup key. The object GlobalHolder(23) builds can be
                // resolved only as Router, and a request for its concrete class finds no
                // definition.
                val definition6 = BeanDefinition(qualifier, Router::class, null, factory6, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition6))

                val factory10 = GlobalHolder(28)
                // Like Router, the instance GlobalHolder(28) builds is reachable only through the
                // DialogManager key, and it is cached after the first request.
                val definition10 = BeanDefinition(qualifier, DialogManager::class, null, factory10, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition10))


                val factory18 = CoreFactory(5)
                // As a Factory entry, every get<EndpointConfig>() runs CoreFactory(5) again and
                // returns a new object.
                val definition18 = BeanDefinition(qualifier, EndpointConfig::class, null, factory18, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition18))

                val factory24 = GlobalHolder(10)
                // ToggleFlag, and ColorSpanFactory below it, are also uncached Factory entries
                // built by GlobalHolder branches.
                val definition24 = BeanDefinition(qualifier, ToggleFlag::class, null, factory24, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition24))

                val factory27 = GlobalHolder(13)
                val definition27 = BeanDefinition(qualifier, ColorSpanFactory::class, null, factory27, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition27))

                val factory29 = GlobalHolder(16)
                // NotificationPoster is a Singleton: GlobalHolder(16) runs on the first request
                // and the result is shared after that.
                val definition29 = BeanDefinition(qualifier, NotificationPoster::class, null, factory29, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition29))

                return Unit
            }
            // Here the default kind is Factory. singletonKind is added just below for the two
            // entries that must be shared: the call adapter factory and the header interceptor.
            4 -> {
                val module = input as Module
                val kind = Kind.Factory
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier

                val factory2 = CoreFactory(8)
                val singletonKind = Kind.Singleton
                // WCallAdapterFactory is created once by CoreFactory(8) and cached, so every
                // consumer receives the same instance.
                val definition2 = BeanDefinition(qualifier, WCallAdapterFactory::class, null, factory2, singletonKind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition2))

                val factory5 = CoreFactory(24)
                // Factory entry: each resolution of ConnectivityInterceptor builds a new one.
                val definition5 = BeanDefinition(qualifier, ConnectivityInterceptor::class, null, factory5, kind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition5))

                val factory11 = CoreFactory(27)
                // SearchService, ChatService, AuthService and UploaderService are all Factory
                // entries built by CoreFactory branches. Each request runs the branch again.
                val definition11 = BeanDefinition(qualifier, SearchService::class, null, factory11, kind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition11))

                val factory19 = CoreFactory(6)
                val definition19 = BeanDefinition(qualifier, ChatService::class, null, factory19, kind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition19))

                val factory20 = CoreFactory(7)
                val definition20 = BeanDefinition(qualifier, AuthService::class, null, factory20, kind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition20))

                val factory22 = CoreFactory(10)
                val definition22 = BeanDefinition(qualifier, UploaderService::class, null, factory22, kind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition22))

                // ContentPostsService uses the Factory kind, so every request runs
                // CoreFactory(15) again.

                val factory29 = CoreFactory(18)
                // HeaderInterceptor is a Singleton, so anything that resolves it shares one
                // instance created on first request.
                val definition29 = BeanDefinition(qualifier, HeaderInterceptor::class, null, factory29, singletonKind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition29))

                // The instant-chat API that InstantChatRepoImpl (ServiceFactory2(7)) resolves: its
                // provider is one of this case's waiting Retrofit entries, whose key cannot be told;
                // the readable ServerConfig has no member for it, so it is created from its Retrofit.
                module.factory { get<ServerConfig>().serverConfig.create(InstantChatService::class.java) }

                return Unit
            }
            // Cases 5, 6 and 7 pass the untyped input straight through; the called method performs
            // the cast to Module.
            5 -> {
                return defineCoreModule(input)
            }
            6 -> {
                return defineManagerModule(input)
            }
            7 -> {
                return defineRepositoryModule(input)
            }
            // Turns the captured HTML of a list into bulleted lines. For example, group 1
            // "<li>a</li><li>b<br>c</li>" yields the items "a" and "b<br>c". Case 11 maps these to
            // "• a" and "• b\nc", and the final result is "\n• a\n• b\nc\n".
            10 -> {
                val result = input as MatchResult
                // The input match must have at least one capture group; otherwise groupValues[1]
                // throws IndexOutOfBoundsException.
                val html = result.groupValues[1]
                // DOT_MATCHES_ALL lets an item's text span line breaks, and IGNORE_CASE also
                // accepts tags such as <LI>.
                val options = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                // [^>]* skips any attributes on the opening tag, and the lazy (.*?) stops at the
                // first </li>, so each match is one item. findAll returns a lazy sequence that is
                // consumed by the join below.
                val items = Regex("<li[^>]*>(.*?)</li>", options).findAll(html)
                // A single ModuleLambda(11) object serves as the transform for every item.
                val transform = ModuleLambda(11)
                // No items produces "\n\n": the join of an empty sequence is empty, and the
                // newlines on either side are still added.
                return "\n" + items.map(transform).joinToString("\n") + "\n"
            }
            // Trimming runs before the replacement. Whitespace at the ends of the item is removed,
            // but whitespace next to an inner <br> is kept. For example, "  a<br/>b " becomes "•
            // a\nb".
            11 -> {
                val result = input as MatchResult
                val item = result.groupValues[1].trim()
                // The pattern matches <br>, <br/>, <br /> and upper-case forms, and replaces each
                // with a newline.
                return "\u2022 " + Regex("<br\\s*/?>", RegexOption.IGNORE_CASE).replace(item, "\n")
            }
            13 -> {
                // A null response still produces a Resource with SUCCESS status and null data.
                // Case 14 is identical.
                val response = input as ContentFeedResponse?
                return Resource(Status.SUCCESS, response, null)
            }
            14 -> {
                val response = input as ContentFeedResponse?
                return Resource(Status.SUCCESS, response, null)
            }
            25 -> {
                // Only the cast runs. A null input or any Resource returns Unit, and any other
                // object throws ClassCastException.
                input as Resource<*>?
                return Unit
            }
            else -> {
                // The secondary constructor's index 29 lands here, as does every index without its
                // own branch. Null or a User returns Unit; anything else fails the cast.
                input as User?
                return Unit
            }
        }
    }

    /**
     * Fills the module passed as input and throws ClassCastException if input is not a Module. Returns
     * Unit once all 35 definitions are added.
     */
    private fun defineCoreModule(input: Any?): Any {
        // Adds eight Singleton definitions, each wrapped in a SingleInstanceFactory, so each
        // repository is built once on first request and then shared. Resolution is lazy, so a
        // repository's own dependencies only need to be in some loaded module by the time it is
        // first requested, not when this module is filled.
        val module = input as Module
        val kind = Kind.Singleton
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier

        val factory2 = DataFactory(10)
        // The key is the SocialFeedRepo interface: callers must ask for SocialFeedRepo, not for
        // the class DataFactory(10) constructs.
        val definition2 = BeanDefinition(qualifier, SocialFeedRepo::class, null, factory2, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition2))

        val factory5 = ServiceFactory2(0)
        // ChatRepo is built by ServiceFactory2(0) and shared as a single instance.
        val definition5 = BeanDefinition(qualifier, ChatRepo::class, null, factory5, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition5))

        val factoryKind = Kind.Factory
        // bi.k is the only Factory entry here, so it takes the FactoryInstanceFactory wrapper.

        val factory13 = ServiceFactory2(7)
        // InstantChatRepo is built by ServiceFactory2(7) on first request and cached.
        val definition13 = BeanDefinition(qualifier, InstantChatRepo::class, null, factory13, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition13))

        val factory18 = ServiceFactory2(12)
        // MyUserRepo is built by ServiceFactory2(12) and is reachable only through this interface
        // key.
        val definition18 = BeanDefinition(qualifier, MyUserRepo::class, null, factory18, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition18))

        val factory25 = DataFactory(15)
        // The three DataFactory repositories below ClientPopupsRepo follow the same pattern: their
        // interface is the key, with no qualifier, in the root scope.
        val definition25 = BeanDefinition(qualifier, ClientPopupsRepo::class, null, factory25, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition25))

        val factory28 = DataFactory(19)
        val definition28 = BeanDefinition(qualifier, AppQuestionnaireRepo::class, null, factory28, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition28))

        val factory29 = DataFactory(20)
        val definition29 = BeanDefinition(qualifier, ContentPostRepo::class, null, factory29, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition29))

        val factory30 = DataFactory(21)
        // RecommendationsBarRepo is the last of the eight; the method then returns Unit.
        val definition30 = BeanDefinition(qualifier, RecommendationsBarRepo::class, null, factory30, kind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition30))

        return Unit
    }

    // Adds 14 definitions. DateFormatter, ToastManager, MentionExtractor and MediaPicker are
    // Factory entries, rebuilt on every request. The other ten are Singleton entries, cached after
    // their first creation. Throws ClassCastException if input is not a Module.
    private fun defineManagerModule(input: Any?): Any {
        val module = input as Module
        val kind = Kind.Factory
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier

        val singletonKind = Kind.Singleton

        // SharedPreferences is a Factory entry, so every request runs ServiceFactory2(28) again
        // rather than reusing one object.

        val factory8 = DiProviderFactory(0)
        // LogFacade is the key; the logger DiProviderFactory(0) builds is shared by every caller
        // that asks for LogFacade.
        val definition8 = BeanDefinition(qualifier, LogFacade::class, null, factory8, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition8))

        val factory9 = DiProviderFactory(1)
        val definition9 = BeanDefinition(qualifier, CrashlyticsLogger::class, null, factory9, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition9))

        val factory12 = DiProviderFactory(4)
        val definition12 = BeanDefinition(qualifier, DateFormatter::class, null, factory12, kind, emptyList)
        // Factory kind and FactoryInstanceFactory together mean each get<DateFormatter>() runs
        // DiProviderFactory(4) again.
        module.indexPrimaryType(FactoryInstanceFactory(definition12))

        val factory13 = DiProviderFactory(5)
        val definition13 = BeanDefinition(qualifier, ToastManager::class, null, factory13, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition13))

        val factory14 = DiProviderFactory(6)
        val definition14 = BeanDefinition(qualifier, MentionTracker::class, null, factory14, singletonKind, emptyList)
        // MentionTracker is a Singleton while MentionExtractor below is a Factory entry, so the
        // tracker's state is shared and each extractor request gets a new object.
        module.indexPrimaryType(SingleInstanceFactory(definition14))

        val factory15 = DiProviderFactory(7)
        val definition15 = BeanDefinition(qualifier, MentionExtractor::class, null, factory15, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition15))

        val factory17 = DiProviderFactory(9)
        val definition17 = BeanDefinition(qualifier, ThreadDispatcher::class, null, factory17, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition17))

        val factory18 = DiProviderFactory(10)
        val definition18 = BeanDefinition(qualifier, DeepLinkHandler::class, null, factory18, singletonKind, emptyList)
        // The key is DeepLinkHandler, so this definition answers only requests for that type.
        module.indexPrimaryType(SingleInstanceFactory(definition18))

        val factory22 = ServiceFactory2(17)
        val definition22 = BeanDefinition(qualifier, ContextHolder::class, null, factory22, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition22))

        val factory23 = ServiceFactory2(18)
        val definition23 = BeanDefinition(qualifier, MediaPicker::class, null, factory23, kind, emptyList)
        // MediaPicker is a Factory entry, so each caller gets its own picker from
        // ServiceFactory2(18).
        module.indexPrimaryType(FactoryInstanceFactory(definition23))

        val factory24 = ServiceFactory2(19)
        val definition24 = BeanDefinition(qualifier, ValidationProvider::class, null, factory24, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition24))

        val factory25 = ServiceFactory2(20)
        val definition25 = BeanDefinition(qualifier, CommunityFlowLauncher::class, null, factory25, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition25))

        val factory26 = ServiceFactory2(21)
        val definition26 = BeanDefinition(qualifier, android.content.ClipboardManager::class, null, factory26, singletonKind, emptyList)
        // The key is the platform ClipboardManager class, the same type as the import.
        // ServiceFactory2(21) runs once and the result is cached.
        module.indexPrimaryType(SingleInstanceFactory(definition26))

        // This is the only definition in the file with a non-null third argument. Keep this string
        // identical to the one used wherever this CoroutineScope is requested by name.
        val qualifierApp = StringQualifier("applicationCoroutineScope")
        val factory27 = ServiceFactory2(22)
        // Because the qualifier is part of the lookup key, a plain get<CoroutineScope>() finds
        // nothing here. Callers must pass this named qualifier to receive the one shared scope.
        val definition27 = BeanDefinition(qualifier, CoroutineScope::class, qualifierApp, factory27, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition27))

        return Unit
    }

    // Adds 38 definitions, all with Factory kind and the FactoryInstanceFactory wrapper, so every
    // request for one of these view models builds a new instance. Throws ClassCastException if
    // input is not a Module.
    private fun defineRepositoryModule(input: Any?): Any {
        // The first 76 entries share rootScopeQualifier, emptyList and the two-argument wrapper. The last nine
        // differ in qualifier, list and wrapper.
        val module = input as Module
        // Creating the factory object before kind and qualifier are declared does no work: nothing
        // is built until Koin resolves the type.
        val factory1 = DiProviderFactory(21)
        val kind = Kind.Factory
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier
        // GoalsViewModel here is the class from the viewModels package, resolved by that exact
        // type.
        val definition1 = BeanDefinition(qualifier, GoalsViewModel::class, null, factory1, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition1))

        val factory2 = DiProviderFactory(13)
        val definition2 = BeanDefinition(qualifier, LocationEditConfirmationViewModel::class, null, factory2, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition2))

        val factory3 = DiProviderFactory(25)
        val definition3 = BeanDefinition(qualifier, CollegeEditConfirmationViewModel::class, null, factory3, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition3))

        val factory4 = ServiceFactory3(7)
        val definition4 = BeanDefinition(qualifier, SelectDalriDexViewModel::class, null, factory4, kind, emptyList)
        // Requests for SelectDalriDexViewModel run ServiceFactory3(7) each time.
        module.indexPrimaryType(FactoryInstanceFactory(definition4))

        val factory6 = DefinitionFactory(21)
        val definition6 = BeanDefinition(qualifier, DeleteBirthDateBottomSheetViewModel::class, null, factory6, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition6))

        val factory16 = ServiceFactory3(11)
        val definition16 = BeanDefinition(qualifier, BaseChatViewModel::class, null, factory16, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition16))

        val factory17 = ServiceFactory3(12)
        val definition17 = BeanDefinition(qualifier, PersonalChatViewModel::class, null, factory17, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition17))

        val factory20 = ServiceFactory3(13)
        val definition20 = BeanDefinition(qualifier, StartupViewModel::class, null, factory20, kind, emptyList)
        // StartupViewModel is a Factory entry built by ServiceFactory3(13), so each screen that
        // asks for it gets a separate instance.
        module.indexPrimaryType(FactoryInstanceFactory(definition20))

        val factory21 = ComponentFactory(14)
        val definition21 = BeanDefinition(qualifier, WellnessProfileViewModel::class, null, factory21, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition21))

        val factory25 = DefinitionFactory(2)
        val definition25 = BeanDefinition(qualifier, BecomeHelperBoxViewModel::class, null, factory25, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition25))

        val factory26 = ServiceFactory3(16)
        val definition26 = BeanDefinition(qualifier, OtherProfileViewModel::class, null, factory26, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition26))

        val factory29 = ServiceFactory3(19)
        val definition29 = BeanDefinition(qualifier, ReviewsViewModel::class, null, factory29, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition29))

        val factory30 = ServiceFactory3(20)
        val definition30 = BeanDefinition(qualifier, UserGoalsViewModel::class, null, factory30, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition30))

        val factory33 = DefinitionFactory(4)
        val definition33 = BeanDefinition(qualifier, SuggestedConnectionsHorizontalViewModel::class, null, factory33, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition33))

        val factory34 = DiProviderFactory(12)
        val definition34 = BeanDefinition(qualifier, SuggestedConnectionsFullScreenViewModel::class, null, factory34, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition34))

        val factory35 = DiProviderFactory(14)
        val definition35 = BeanDefinition(qualifier, ContentFeedViewModel::class, null, factory35, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition35))

        val factory36 = DefinitionFactory(5)
        val definition36 = BeanDefinition(qualifier, HomeViewModel::class, null, factory36, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition36))

        val factory37 = DiProviderFactory(15)
        val definition37 = BeanDefinition(qualifier, GoalsCheckupViewModel::class, null, factory37, kind, emptyList)
        // The three goals check-up view models, this one and the two after it, have separate keys
        // and separate DiProviderFactory branches, 15, 16 and 17.
        module.indexPrimaryType(FactoryInstanceFactory(definition37))

        val factory38 = DiProviderFactory(16)
        val definition38 = BeanDefinition(qualifier, GoalsCheckupNotAchievedViewModel::class, null, factory38, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition38))

        val factory39 = DiProviderFactory(17)
        val definition39 = BeanDefinition(qualifier, GoalsCheckupAchievedViewModel::class, null, factory39, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition39))

        val factory40 = DiProviderFactory(18)
        val definition40 = BeanDefinition(qualifier, GoalEditConfirmationViewModel::class, null, factory40, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition40))

        val factory41 = DefinitionFactory(6)
        val definition41 = BeanDefinition(qualifier, ZipCodeViewModel::class, null, factory41, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition41))

        val factory42 = DiProviderFactory(19)
        val definition42 = BeanDefinition(qualifier, AppQuestionnaireViewModel::class, null, factory42, kind, emptyList)
        // AppQuestionnaireViewModel is built by DiProviderFactory(19) on each request.
        module.indexPrimaryType(FactoryInstanceFactory(definition42))

        val factory44 = DefinitionFactory(8)
        val definition44 = BeanDefinition(qualifier, AddGoalViewModel::class, null, factory44, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition44))

        val factory45 = DefinitionFactory(9)
        val definition45 = BeanDefinition(qualifier, SelectJourneyViewModel::class, null, factory45, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition45))

        val factory46 = DefinitionFactory(11)
        val definition46 = BeanDefinition(qualifier, JourneyCheckupViewModel::class, null, factory46, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition46))

        val factory47 = DiProviderFactory(20)
        val definition47 = BeanDefinition(qualifier, ProfileUserGoalsViewModel::class, null, factory47, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition47))

        val factory48 = DefinitionFactory(12)
        val definition48 = BeanDefinition(qualifier, HelpersFeedViewModel::class, null, factory48, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition48))

        val factory52 = DefinitionFactory(14)
        val definition52 = BeanDefinition(qualifier, ContentPostsViewModel::class, null, factory52, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition52))

        val factory53 = DiProviderFactory(24)
        val definition53 = BeanDefinition(qualifier, ContentPostViewModel::class, null, factory53, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition53))

        val factory54 = DiProviderFactory(26)
        val definition54 = BeanDefinition(qualifier, ContentPostCommentsViewModel::class, null, factory54, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition54))

        val factory56 = DefinitionFactory(16)
        val definition56 = BeanDefinition(qualifier, RecommendationsBarViewModel::class, null, factory56, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition56))

        val factory57 = DiProviderFactory(27)
        val definition57 = BeanDefinition(qualifier, WebScreenViewModel::class, null, factory57, kind, emptyList)
        // WebScreenViewModel is built by DiProviderFactory(27), again with no caching.
        module.indexPrimaryType(FactoryInstanceFactory(definition57))

        val factory60 = DefinitionFactory(19)
        val definition60 = BeanDefinition(qualifier, MyGoalsOnBoardingViewModel::class, null, factory60, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition60))

        val factory64 = DefinitionFactory(24)
        val definition64 = BeanDefinition(qualifier, ProfileEditViewModel::class, null, factory64, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition64))

        val factory67 = DefinitionFactory(26)
        val definition67 = BeanDefinition(qualifier, DeleteAccountViewModel::class, null, factory67, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition67))

        val factory68 = DefinitionFactory(27)
        val definition68 = BeanDefinition(qualifier, NotificationPermissionViewModel::class, null, factory68, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition68))

        val factory79 = ServiceFactory3(3)
        val definition79 = BeanDefinition(qualifier, SearchViewModel::class, null, factory79, kind, emptyList)
        // This is the last definition. SearchViewModel is built by ServiceFactory3(3) on every
        // request.
        module.indexPrimaryType(FactoryInstanceFactory(definition79))

        return Unit
    }
}
