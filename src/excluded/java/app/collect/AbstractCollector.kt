/*
 * Keeps one backing object whose type depends on the kind and offers unrelated operations that
 * each cast it to the type they need: a list for entries and values, a capped pool deque, a Level
 * for log filtering, or a case-insensitive header map. Callers must use only the methods that
 * match that object, because a mismatched call fails at the cast.
 */
package app.collect

import app.anim.Keyframe
import app.common.Component
import app.compose.SourceAnchor
import app.compose.SourceGroup
import app.compose.SourceMarker
import app.handler.Message
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.SourceLoader
import org.koin.core.logger.Level
import app.pool.Poolable
import app.trace.SourceEntry
import app.util.Chars
import app.util2.AppUtils
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeMap

@Suppress("UNCHECKED_CAST")
abstract class AbstractCollector : IStatsCollector, Component, LoaderFactory {
    @JvmField val kind: Int
    @JvmField var property: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> property = ArrayList<Any?>()
            3 -> {
                @Suppress("UNUSED_VARIABLE")
                val digits = Chars.DIGITS
                property = ArrayDeque<Any?>(20)
            }
            else -> property = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        }
    }

    constructor(property: Any?, kind: Int) {
        this.kind = kind
        this.property = property
    }

    constructor(level: Level) {
        kind = 7
        property = level
    }

    /**
     * property stays null here, so it must be assigned before any accessor runs.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    override fun values(): List<*> {
        return property as List<*>
    }

    override fun create(registry: LoaderRegistry): Loader {
        return SourceLoader(property as LoaderSource, 2)
    }

    override fun isConstant(): Boolean {
        val values = property as List<*>
        // An empty list is constant, a single value defers to its Keyframe, and two or more values
        // are never constant.
        return values.isEmpty() || values.size == 1 && (values[0] as Keyframe).isConstant()
    }

    /**
     * Depth-first search for target that appends entries innermost first as the recursion unwinds.
     * For group G holding group H holding target A, the entry for (H, A) is added and then the one
     * for (G, H), both with index 0. A group whose children is null counts as found and records
     * the caller's index.
     */
    open fun findSource(index: Int, group: SourceGroup, target: Any?): Boolean {
        val children = group.children
        if (children == null) {
            addEntry(index, group, null)
            return true
        }
        val size = children.size
        for (i in 0 until size) {
            val child = children[i]
            if (child is SourceAnchor) {
                if (child == target) {
                    addEntry(0, group, child)
                    return true
                }
            } else {
                if (child !is SourceGroup) {
                    // A child that is neither an anchor nor a group ends the search with false.
                    AppUtils.failWith(child, "Unexpected child source info ")
                    return false
                }
                if (findSource(index, child, target)) {
                    addEntry(0, group, child)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Only index reaches the SourceEntry here, and group and child are not kept; property must be
     * an ArrayList.
     */
    open fun addEntry(index: Int, group: SourceGroup?, child: Any?) {
        val entry = SourceEntry(index, null, null)
        (property as ArrayList<Any?>).add(entry)
    }

    open fun header(name: String?): String {
        // Keys are case-insensitive, so Content-Type and content-type share one entry, and a
        // missing name gives an empty string.
        val value = (property as TreeMap<String?, String?>)[name]
        return value ?: ""
    }

    open fun log(level: Level, message: String?) {
        // The message is shown when the configured level is at or before the message's level in
        // enum order, so messages ranked below the configured level are dropped.
        if ((property as Level).compareTo(level) <= 0) {
            display(level, message)
        }
    }

    open fun offer(key: Poolable?) {
        val pool = property as ArrayDeque<Poolable?>
        // The pool holds at most 20 items, and further offers are dropped.
        if (pool.size < 20) {
            pool.offer(key)
        }
    }

    open fun onSource(index: Int, marker: Any?, group: SourceGroup?, extra: Any?) {
        // Only the EMPTY marker records an entry, with no child, and every other marker is
        // ignored.
        if (marker != SourceMarker.EMPTY) {
            return
        }
        addEntry(index, group, null)
    }

    open fun setHeader(name: String?, value: String?) {
        (property as TreeMap<String?, String?>)[name] = value
    }

    override fun toString(): String {
        // Only kind 0 has a custom form: values [1, 2] print as values=[1, 2], and an empty list
        // prints as an empty string; other kinds use the default.
        when (kind) {
            0 -> {
                val builder = StringBuilder()
                val values = property as List<*>
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    abstract fun handle(message: Message)

    abstract fun display(level: Level, message: String?)

    abstract fun name(): String
}
