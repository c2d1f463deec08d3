@file:JvmName("y_2")

package kotlin.text

import numbers.UnsignedFormat

/** Formats [i], read as an unsigned value, as a hexadecimal string. */
public fun a(i: Int): String = UnsignedFormat.format(checkRadix(16), i.toLong() and 0xffffffffL)

/** Parses [s] as an unsigned byte; throws [NumberFormatException] if it is not a valid one. */
public fun b(s: String): UByte {
    val value = d(s)
    // Values are parsed as UInt first and then range-checked, so "256" fails and "255" parses.
    val result = if (value != null && value <= 255u) value.toUByte() else null
    return result ?: numberFormatError(s)
}

/** Parses [s] as an unsigned int; throws [NumberFormatException] if it is not a valid one. */
public fun c(s: String): UInt = d(s) ?: numberFormatError(s)

/** Parses [s] as a decimal unsigned int, or returns `null` if it is not a valid one. */
public fun d(s: String): UInt? {
    checkRadix(10)

    val length = s.length
    if (length == 0) return null

    // A leading '+' is skipped, while '-' and a lone "+" are rejected because the value is
    // unsigned.
    var result = 0u
    val firstChar = s[0]
    var index: Int
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        index = 0
    }

    // bound checked before multiplying; replaced by the exact limit once it is exceeded
    var limitBeforeMul = 119304647u
    while (index < length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        // Past the first bound, the exact bound is UInt.MAX_VALUE / 10 = 429496729. A second
        // excess means the next multiply would overflow.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 119304647u) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = digit.toUInt() + beforeAdding
        // For example, 429496729 * 10 = 4294967290, and adding 6 wraps to 0. So "4294967296"
        // returns null, while "4294967295" parses.
        if (result < beforeAdding) return null  // overflow
        index++
    }
    return result
}

/** Parses [s] as an unsigned long; throws [NumberFormatException] if it is not a valid one. */
public fun e(s: String): ULong = f(s) ?: numberFormatError(s)

/** Parses [s] as a decimal unsigned long, or returns `null` if it is not a valid one. */
public fun f(s: String): ULong? {
    checkRadix(10)

    val length = s.length
    if (length == 0) return null

    var index = 0
    val firstChar = s[0]
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') return null
    }

    val radix: ULong = 10uL
    var result: ULong = 0uL
    // bound checked before multiplying; replaced by the exact limit once it is exceeded
    var limitBeforeMul: ULong = 512409557603043100uL
    while (index < length) {
        val digit = Character.digit(s[index].code, 10)
        if (digit < 0) return null
        // Past the first bound, the exact bound is ULong.MAX_VALUE / 10 = 1844674407370955161.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != 512409557603043100uL) return null
            limitBeforeMul = ULong.MAX_VALUE / radix
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * radix
        result = beforeAdding + digit.toUInt()
        // Adding the digit can wrap past ULong.MAX_VALUE, and a wrapped sum is smaller than
        // beforeAdding.
        if (result < beforeAdding) return null  // overflow
        index++
    }
    return result
}

/** Parses [s] as an unsigned short; throws [NumberFormatException] if it is not a valid one. */
public fun g(s: String): UShort {
    val value = d(s)
    // "65536" is rejected here even though it fits in a UInt.
    val result = if (value != null && value <= 65535u) value.toUShort() else null
    return result ?: numberFormatError(s)
}
