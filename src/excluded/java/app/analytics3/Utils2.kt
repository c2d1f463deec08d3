/*
 * Stateless helpers that build strings from strings and numbers, fill maps and a Bundle, combine
 * hash codes, and forward calls to a composer, request, scope or params object. The object keeps
 * no state of its own, so the helpers share nothing and can be called in any order. Builders and
 * maps passed in are changed in place. The builder-returning variants hand back a new builder so
 * the caller can keep appending.
 */
package app.analytics3

import android.os.Bundle
import b1.t_2
import colors.Color2
import fonts.FontMatcher
import keys.ComponentKey
import logging.Logger
import parameters.ComponentParams
import requests.BackendRequest
import scopes.ComponentScope
import typography.FontFamilyHolder
import ui.ComposeUiSetter

/** Shared helpers for building strings, maps, bundles and hash codes. */
object Utils2 {
    /**
     * Appends the four strings to the caller's builder in argument order and returns nothing.
     */
    fun appendFourStrings(sb: StringBuilder, str: String, str2: String, str3: String, str4: String) {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
    }

    /**
     * Subtracts scale first, then multiplies and adds shift; for example value 5, scale 1, offset
     * 2 and shift 3 give (5 - 1) * 2 + 3 = 11.
     */
    fun scaleAndOffset(value: Float, scale: Float, offset: Float, shift: Float): Float =
        (value - scale) * offset + shift

    /**
     * Appends the Color2.format result before str; here the builder comes last in the arguments,
     * unlike the other append helpers.
     */
    fun appendTimestampAndString(value: Long, str: String, sb: StringBuilder) {
        sb.append(Color2.format(value))
        sb.append(str)
    }

    /**
     * Returns the builder's whole content, including anything appended before this call, not just
     * the float and char.
     */
    fun appendFloatAndChar(sb: StringBuilder, value: Float, ch: Char): String {
        sb.append(value)
        sb.append(ch)
        return sb.toString()
    }

    fun appendIntStringIntString(sb: StringBuilder, a: Int, str: String, b: Int, str2: String) {
        sb.append(a)
        sb.append(str)
        sb.append(b)
        sb.append(str2)
    }

    /**
     * Closes the request's session first and only then calls retryAfter on the same request.
     */
    fun resetWithValue(request: BackendRequest, retryAfter: Long) {
        request.session().close()
        request.retryAfter(retryAfter)
    }

    /**
     * Adds the two hashes, then multiplies, and lets Int overflow wrap; value comes first here,
     * unlike the sibling overloads. Example: value 5, hash 10 and mult 31 give (5 + 10) * 31 =
     * 465.
     */
    fun hashCombineInt(value: Int, hash: Int, mult: Int): Int = (value.hashCode() + hash) * mult

    fun hashCombineFloat(hash: Int, value: Float, mult: Int): Int = (hash + value.hashCode()) * mult

    fun hashCombineLong(hash: Int, mult: Int, value: Long): Int = (hash + value.hashCode()) * mult

    fun hashCombineString(hash: Int, mult: Int, value: String): Int =
        (hash + value.hashCode()) * mult

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hash 0, mult 31 and true give
     * 38161.
     */
    fun hashCombineBoolean(hash: Int, mult: Int, value: Boolean): Int =
        (hash + value.hashCode()) * mult

    fun hashCombineObject(hash: Int, mult: Int, value: FontFamilyHolder): Int =
        (hash + value.hashCode()) * mult

    fun newBuilderFromStrings(str: String, str2: String, str3: String, str4: String, str5: String): StringBuilder =
        StringBuilder(str).append(str2).append(str3).append(str4).append(str5)

    fun concatFiveStrings(str: String, s1: String, s2: String, s3: String, s4: String): String =
        StringBuilder(str).append(s1).append(s2).append(s3).append(s4).toString()

    /**
     * If key1 equals key2, value2 overwrites value1 and the map ends up with a single entry.
     */
    fun putTwoInts(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String) {
        map[key1] = value1
        map[key2] = value2
    }

    /**
     * Interleaves the strings and ints as s0, a, s1, b, s2; for example 3, 7, "a", "-", "b" give
     * "a3-7b".
     */
    fun buildStringWithInts(a: Int, b: Int, s0: String, s1: String, s2: String): String =
        StringBuilder(s0).append(a).append(s1).append(b).append(s2).toString()

    /**
     * Uses the same order as buildStringWithInts but returns the open builder for further appends.
     */
    fun newBuilderWithInts(a: Int, b: Int, s0: String, s1: String, s2: String): StringBuilder =
        StringBuilder(s0).append(a).append(s1).append(b).append(s2)

    /** Creates (without throwing) a ClassCastException for a non-null value. */
    fun newClassCastException(value: Any): ClassCastException = ClassCastException()

    /**
     * Calls l0 with group before b with slot and init, both on the same composer.
     */
    fun setupAndBind(group: Int, composer: t_2, slot: Int, init: ComposeUiSetter) {
        composer.l0(group)
        composer.b(slot, init)
    }

    fun resolveByIndex(scope: ComponentScope, params: ComponentParams, type: Class<*>, index: Int): Any? =
        params.get(index, type.kotlin)

    /**
     * Resolves through scope with inner, key and the Kotlin class of type, and may return null.
     */
    fun resolveScoped(
        scope: ComponentScope,
        params: ComponentParams,
        type: Class<*>,
        key: ComponentKey?,
        inner: ComponentParams?
    ): Any? = scope.resolve(inner, key, type.kotlin)

    /**
     * Joins key and value with no separator, so key "count=" and value 4 are logged as "count=4"
     * under tag.
     */
    fun postKeyedValue(value: Int, key: String, tag: String) {
        Logger.log(tag, "$key$value")
    }

    /**
     * Stores flag as "true" or "false"; if the keys are equal, only the flag entry remains.
     */
    fun putStringAndBoolean(map: LinkedHashMap<String, String>, key1: String, value1: String, flag: Boolean, key2: String) {
        map[key1] = value1
        map[key2] = flag.toString()
    }

    /**
     * Returns a new Bundle holding just this one string entry.
     */
    fun newStringBundle(key: String, value: String): Bundle {
        val bundle = Bundle()
        bundle.putString(key, value)
        return bundle
    }

    fun concatStrings(str: String, str2: String): String = StringBuilder(str).append(str2).toString()

    /**
     * Places the int between the two strings, so 4, "n=" and "!" give "n=4!".
     */
    fun buildStringWithInt(a: Int, s0: String, s1: String): String =
        StringBuilder(s0).append(a).append(s1).toString()

    /**
     * Calls a0 first, captures the FontMatcher.match text before calling p with value, and returns
     * that captured text.
     */
    fun setAndFormat(composer: t_2, group: Int, stringResId: Int, placeholder: t_2, value: Boolean): String {
        composer.a0(group)
        val text = FontMatcher.match(placeholder, stringResId)
        composer.p(value)
        return text
    }

    /** Requires [a] and [b] to be non-null, then pairs [first] with [second]. */
    fun makePair(a: String, b: String, first: String, second: String): Pair<String, String> =
        Pair(first, second)
}
