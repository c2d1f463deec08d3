/*
 * Maps an integer kind to a value through a fixed switch, so one class can serve as a no-argument
 * supplier for 27 numbered slots plus a fallback. Each invoke recomputes its branch, so entries
 * that construct, start or randomize something give a fresh result per call. The two reflection
 * branches return null instead of throwing when a lookup fails.
 */
package app.provider

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.lifecycle.CallbackHandler
import binding.ProviderBinder
import app.callbacks3.ScopedExecutor
import app.chat7.ConverterFunction
import colors.DefaultColorScheme
import database.ReflectionCache
import app.expiration.ModuleBuilder
import holders.CounterHolder
import holders.ListHolder
import holders.ModelHolder
import java.util.UUID
import screens.EmptyScreenReference
import services.ServiceKey
import settings.ConfigHolder
import state.createState
import styles.ThemeConfig
import theme.ColorHolder
import theme.ConfigBuilder
import theme.LayoutHolder
import theme.LocalColors
import theme.SettingsHolder
import theme.StateHolder

// Produces the value selected by [kind].
class ProviderFactory(val kind: Int) : () -> Any? {

    /**
     * Some kinds share a result: 0 and 5 give null, 1 and 2 give Unit, and 12 and 13 give true.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            0 -> null
            1 -> Unit
            2 -> Unit
            3 -> createState(false)
            4 -> DefaultColorScheme
            5 -> null
            6 -> EmptyScreenReference
            // The method is made accessible before it is returned, and runCatching turns any
            // lookup or access failure into null.
            7 -> runCatching {
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    .apply { isAccessible = true }
            }.getOrNull()
            // beginTransaction is looked up on the class returned by getThreadSession
            8 -> runCatching {
                // If the cached value is null, the chain yields null. A missing overload throws
                // NoSuchMethodException, which runCatching also maps to null.
                ReflectionCache.threadSessionMethod.value?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.java,
                    SQLiteTransactionListener::class.java,
                    Int::class.java,
                    CancellationSignal::class.java,
                )
            }.getOrNull()
            // start() runs before the executor is returned, so every invoke with kind 9 starts a
            // new one.
            9 -> ScopedExecutor(ConverterFunction(25)).apply { start() }
            10 -> ColorHolder
            11 -> LocalColors()
            12 -> true
            13 -> true
            14 -> ThemeConfig(48)
            15 -> false
            16 -> SettingsHolder
            // A new random UUID on every call.
            17 -> UUID.randomUUID()
            18 -> ConfigBuilder()
            19 -> StateHolder()
            20 -> ThemeConfig(0)
            21 -> ConfigHolder
            22 -> LayoutHolder()
            23 -> CallbackHandler()
            24 -> ModuleBuilder()
                .apply { put(ServiceKey::class, ProviderBinder(28)) }
                .build()
            25 -> ListHolder
            26 -> ModelHolder()
            else -> CounterHolder(0)
        }
}
