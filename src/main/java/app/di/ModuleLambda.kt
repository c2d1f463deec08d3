package app.di

import android.content.ClipboardManager
import android.content.SharedPreferences
import com.bralador.bralador.db.room.BraladorDb
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.service.ContentPostsService
import app.chat2.ColorSpanFactory
import app.chat2.ToggleState
import app.chat7.StartupViewModel
import app.common.ToggleFlag
import app.deeplink.Marker
import app.feature.ContextHolder
import app.logging.CrashlyticsLogger
import app.notify.NotificationPoster
import app.text2.MentionExtractor
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.Status
import kotlin.reflect.KClass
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

    /**
     * What input must be depends on moduleIndex. Each case casts it, so a value of the wrong type
     * throws ClassCastException. Cases 0 to 7 fill the module they are given and return Unit; the
     * remaining cases map or test one value.
     */
    override fun invoke(input: Any?): Any? {
        when (moduleIndex) {
            0 -> {
                // Every entry in this case uses the Factory kind, the shared qualifier du.b_2.e, a
                // null third argument and the same h0_2.a list. Throughout this file, Factory
                // definitions are wrapped with xt.a_2(definition, 0) and Singleton ones with
                // xt.d_2(definition). Keep kind and wrapper in step when moving an entry between
                // the two.
                val module = input as Module
                val kind = Kind.Factory
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier

                // Factories in this case mix BindingFactory and q3_2. Each entry is fixed by class
                // plus number together, so moving an entry must keep both.

                return Unit
            }
            1 -> {
                // Five definitions are added here. Singletons sit alongside one Factory entry, so
                // the kind is chosen per definition, not per case.
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier

                // oi.c_2 is the only Factory entry in this case, so it takes factoryKind and the
                // two-argument xt.a_2 wrapper.
                val factoryKind = Kind.Factory

                return Unit
            }
            2 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier
                // BraladorDb is the only Singleton in this case; the other eight entries use the
                // Factory kind.

                val factoryKind = Kind.Factory

                val factory5 = GlobalHolder(0)
                val definition5 = BeanDefinition(qualifier, TextMessagesDao::class, null, factory5, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition5))

                val factory6 = GlobalHolder(1)
                val definition6 = BeanDefinition(qualifier, ConversationsUiDao::class, null, factory6, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition6))

                val factory8 = GlobalHolder(3)
                val definition8 = BeanDefinition(qualifier, HeaderMessagesDao::class, null, factory8, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition8))

                return Unit
            }
            3 -> {
                val module = input as Module
                val kind = Kind.Singleton
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier
                // The wrapper is kept in a local so that the same object is both registered with
                // module.a and added to the eager list.
                // singletons added here are created at start
                val eagerInstances = module.eagerInstances
                // Each eager entry is registered first and listed second; the entries below follow
                // the same order.

                val factory2 = GlobalHolder(6)
                val definition2 = BeanDefinition(qualifier, ToggleState::class, null, factory2, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition2))

                // Factory kind first appears here. After this point, each of the 32 entries in
                // this case picks kind or factoryKind on its own.
                val factoryKind = Kind.Factory

                // Seven entries in this case join the eager list: iq.x_2, xi.c_2, a2_2, cl.d_2,
                // nj.d_2, dk.a_2 and cj.a_2. All seven are Singleton kind, and no Factory entry is
                // added to the list here.

                val factory18 = CoreFactory(5)
                val definition18 = BeanDefinition(qualifier, EndpointConfig::class, null, factory18, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition18))

                val factory24 = GlobalHolder(10)
                val definition24 = BeanDefinition(qualifier, ToggleFlag::class, null, factory24, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition24))

                val factory27 = GlobalHolder(13)
                val definition27 = BeanDefinition(qualifier, ColorSpanFactory::class, null, factory27, factoryKind, emptyList)
                module.indexPrimaryType(FactoryInstanceFactory(definition27))

                val factory29 = GlobalHolder(16)
                val definition29 = BeanDefinition(qualifier, NotificationPoster::class, null, factory29, kind, emptyList)
                module.indexPrimaryType(SingleInstanceFactory(definition29))

                return Unit
            }
            4 -> {
                val module = input as Module
                val kind = Kind.Factory
                val emptyList = emptyList<KClass<*>>()
                val qualifier = rootScopeQualifier
                // This case adds 32 definitions and starts with the Factory kind. singletonKind
                // covers the six Singleton entries: lj.b_2, tj.b_2, kj.b_2, yi.c_2, hj.e_2 and
                // mk.b_2.

                val singletonKind = Kind.Singleton

                // ContentPostsService uses the Factory kind, so every request runs
                // CoreFactory(15) again.

                return Unit
            }
            5 -> {
                // Cases 5, 6 and 7 hand the module to helper methods. Like the inline cases, they
                // return Unit.
                return defineCoreModule(input)
            }
            6 -> {
                return defineManagerModule(input)
            }
            7 -> {
                return defineRepositoryModule(input)
            }
            10 -> {
                val result = input as MatchResult
                val html = result.groupValues[1]
                val options = setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE)
                // The lazy ".*?" ends each item at the first closing </li>. DOT_MATCHES_ALL lets
                // an item span line breaks, and IGNORE_CASE also accepts <LI> and </LI>.
                // Attributes on the opening tag are skipped by "[^>]*".
                val items = Regex("<li[^>]*>(.*?)</li>", options).findAll(html)
                // Case 11 is the item transform here. Change the two together when the item format
                // changes.
                val transform = ModuleLambda(11)
                // A newline is added before and after whatever the inner call returns. This
                // happens even when no <li> matched.
                return "\n" + items.map(transform).joinToString("\n") + "\n"
            }
            11 -> {
                val result = input as MatchResult
                // Group 1 holds the inner text of one <li> match from case 10. The MatchResult
                // therefore needs at least one capturing group; without one this line throws
                // IndexOutOfBoundsException.
                val item = result.groupValues[1].trim()
                // Trimming runs before the <br> replacement, so only outer whitespace is dropped
                // and line breaks written as tags survive. The pattern accepts <br>, <br/> and <br
                // /> in any letter case. Example: group 1 = "  one<BR />two " gives "• one\ntwo".
                return "\u2022 " + Regex("<br\\s*/?>", RegexOption.IGNORE_CASE).replace(item, "\n")
            }
            13 -> {
                val response = input as ContentFeedResponse?
                return Resource(Status.SUCCESS, response, null)
            }
            14 -> {
                val response = input as ContentFeedResponse?
                return Resource(Status.SUCCESS, response, null)
            }
            25 -> {
                // Only the cast matters here; the value itself is never used.
                input as Resource<*>?
                return Unit
            }
            else -> {
                input as User?
                return Unit
            }
        }
    }

    /**
     * Fills the module passed as o and throws ClassCastException if o is not a zt.a_2. Returns
     * Unit once all 35 definitions are added.
     */
    private fun defineCoreModule(o: Any?): Any {
        val module = o as Module
        // Every entry in this module is Singleton kind except bi.k.
        val kind = Kind.Singleton
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier

        val factoryKind = Kind.Factory
        // bi.k is the only Factory entry here, so it takes the two-argument xt.a_2 wrapper.

        return Unit
    }

    /**
     * Same contract as defineCoreModule. This module adds 28 definitions and mixes the Factory and
     * Singleton kinds.
     */
    private fun defineManagerModule(o: Any?): Any {
        val module = o as Module
        val kind = Kind.Factory
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier

        val singletonKind = Kind.Singleton

        // SharedPreferences is a Factory entry, so every request runs ServiceFactory2(28) again
        // rather than reusing one object.

        val factory8 = DiProviderFactory(0)
        val definition8 = BeanDefinition(qualifier, LogFacade::class, null, factory8, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition8))

        val factory9 = DiProviderFactory(1)
        val definition9 = BeanDefinition(qualifier, CrashlyticsLogger::class, null, factory9, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition9))

        val factory15 = DiProviderFactory(7)
        val definition15 = BeanDefinition(qualifier, MentionExtractor::class, null, factory15, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition15))

        val factory18 = DiProviderFactory(10)
        val definition18 = BeanDefinition(qualifier, Marker::class, null, factory18, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition18))

        val factory22 = ServiceFactory2(17)
        val definition22 = BeanDefinition(qualifier, ContextHolder::class, null, factory22, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition22))

        val factory26 = ServiceFactory2(21)
        // ClipboardManager is a Singleton entry, unlike SharedPreferences above.
        val definition26 = BeanDefinition(qualifier, ClipboardManager::class, null, factory26, singletonKind, emptyList)
        module.indexPrimaryType(SingleInstanceFactory(definition26))

        // This is the only definition in the file with a non-null third argument. Keep this string
        // identical to the one used wherever c0_2 is requested by name.
        val qualifierApp = StringQualifier("applicationCoroutineScope")

        return Unit
    }

    /**
     * Same contract as defineCoreModule. All 85 definitions use the Factory kind.
     */
    private fun defineRepositoryModule(o: Any?): Any {
        // The first 76 entries share du.b_2.e, h0_2.a and the two-argument wrapper. The last nine
        // differ in qualifier, list and wrapper.
        val module = o as Module
        val kind = Kind.Factory
        val emptyList = emptyList<KClass<*>>()
        val qualifier = rootScopeQualifier

        val factory20 = ServiceFactory3(13)
        val definition20 = BeanDefinition(qualifier, StartupViewModel::class, null, factory20, kind, emptyList)
        module.indexPrimaryType(FactoryInstanceFactory(definition20))

        return Unit
    }
}
