/*
 * Implements many unrelated orderings behind one Comparator, with the branch chosen by the kind
 * given at construction. Each branch casts both arguments to the type its kind expects, so sorting
 * elements of the wrong type throws ClassCastException. Kind 14 builds further instances of this
 * class, kinds 16 and 17, to find each list's maximum before comparing. Several branches swap
 * their operands to sort in descending order.
 */
package app.text

import af.a0_2
import af.y_2
import b1.s0_2
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import app.dispatch2.c1_2
import java.io.File
import java.util.Collections
import o2.f0_2

class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        when (kind) {
            24 -> {
                val indexedItem = left as s7.d_2
                val indexedItem2 = right as s7.d_2
                return Integer.compare(indexedItem.a.b, indexedItem2.a.b)
            }

            23 -> {
                val timestampedRecord = left as qc.a_2
                val timestampedRecord2 = right as qc.a_2
                val timestamp = timestampedRecord.c
                // A null left timestamp sorts first, and a non-null left sorts after a null right.
                // Otherwise the right value is compared to the left, giving newest first. Example:
                // left 100 and right 200 give 1.
                if (timestamp != null) {
                    val otherTimestamp = timestampedRecord2.c
                    return otherTimestamp?.compareTo(timestamp.toLong()) ?: 1
                }
                return -1
            }

            22 -> {
                val record = left as mc.d_2
                val record2 = right as mc.d_2
                val timestamp = record.g
                // Same ordering as kind 23, applied to the g field of mc.d_2.
                if (timestamp != null) {
                    val otherTimestamp = record2.g
                    return otherTimestamp?.compareTo(timestamp.toLong()) ?: 1
                }
                return -1
            }

            21 -> {
                val layoutable = left as f0_2
                val layoutable2 = right as f0_2
                val value = layoutable.S.p.Q
                val otherValue = layoutable2.S.p.Q
                // Ties on the float value fall back to comparing the results of w().
                return if (value == otherValue) {
                    layoutable.w().compareTo(layoutable2.w())
                } else {
                    java.lang.Float.compare(value, otherValue)
                }
            }

            20 -> {
                val record3 = left as mc.d_2
                val record4 = right as mc.d_2
                // The comparison runs only when nc.c_2's class is absent from pc.a_2.a. If the
                // class is present, the pair counts as equal. A thrown error is passed to
                // pc.a_2.a, and the pair also counts as equal.
                if (!pc.a_2.a.contains(nc.c_2::class.java)) {
                    try {
                        val timestamp = record3.g
                        if (timestamp != null) {
                            val otherTimestamp = record4.g
                            return otherTimestamp?.compareTo(timestamp.toLong()) ?: 1
                        }
                        return -1
                    } catch (e: Throwable) {
                        pc.a_2.a(e, nc.c_2::class.java)
                    }
                }
                return 0
            }

            19 -> {
                val range = left as n6.p_2
                val range2 = right as n6.p_2
                return java.lang.Float.compare(range.c, range2.c)
            }

            18 -> {
                val range3 = left as n6.p_2
                val range4 = right as n6.p_2
                // Ascending by a, using the sign of the difference.
                return range3.a - range4.a
            }

            17 -> {
                val item = left as m6.o_2
                val otherItem = right as m6.o_2
                // Only the left item's e, t and f.I flags pick the orderings. u is compared under
                // firstOrdering, then v and u under ordering, and e() gives the result.
                val ordering = if (item.e && item.t) m6.p_2.i else m6.p_2.i.a()
                val firstOrdering = if (item.f.I) m6.p_2.i.a() else m6.p_2.j
                return a0_2.a.b(item.u, otherItem.u, firstOrdering)
                    .b(item.v, otherItem.v, ordering)
                    .b(item.u, otherItem.u, ordering)
                    .e()
            }

            16 -> {
                return m6.o_2.c(left as m6.o_2, right as m6.o_2)
            }

            15 -> {
                val list = left as List<*>
                val otherList = right as List<*>
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return (list[0] as m6.l_2).c(otherList[0] as m6.l_2)
            }

            14 -> {
                val list = left as List<Any>
                val otherList = right as List<Any>
                // Lists rank by their kind-16 maximum, then by size, then by their kind-17
                // maximum. Collections.max throws NoSuchElementException on an empty list.
                return y_2.f(
                    m6.o_2.c(
                        Collections.max(list, SortComparator(16)) as m6.o_2,
                        Collections.max(otherList, SortComparator(16)) as m6.o_2
                    )
                )
                    .a(list.size, otherList.size)
                    .b(
                        Collections.max(list, SortComparator(17)) as m6.o_2,
                        Collections.max(otherList, SortComparator(17)) as m6.o_2,
                        SortComparator(17)
                    )
                    .e()
            }

            13 -> {
                val list = left as List<m6.f_2>
                val otherList = right as List<m6.f_2>
                // Compares the natural maximum of each list. An empty list throws
                // NoSuchElementException.
                return Collections.max(list).c(Collections.max(otherList))
            }

            12 -> {
                val first = left as Int
                val second = right as Int
                val ordering = m6.p_2.i
                // Every pair counts as equal, so a stable sort keeps the input order.
                return 0
            }

            11 -> {
                val first = left as Int
                val second = right as Int
                // -1 sorts before every other value
                var result = -1
                if (first == -1) {
                    if (second == -1) {
                        result = 0
                    }
                } else if (second == -1) {
                    result = 1
                } else {
                    // All other values sort ascending by difference, so 3 against 7 gives -4.
                    result = first - second
                }
                return result
            }

            10 -> {
                val format = left as r5.q_2
                val format2 = right as r5.q_2
                // Descending by t: values 2 and 5 give 5 - 2 = 3, so the first argument sorts
                // after the second.
                return format2.t - format.t
            }

            9 -> {
                val str = left as String
                val str2 = right as String
                return lt.p_2.a(str, str2)
            }

            8 -> {
                val counted = left as l7.d_2
                val counted2 = right as l7.d_2
                val entry2 = counted2.b
                // The operands are swapped, so entries sort in descending order of b.
                return entry2.compareTo(counted.b)
            }

            7 -> {
                val record5 = left as g0.p_2
                val record6 = right as g0.p_2
                return record5.a.compareTo(record6.a)
            }

            6 -> {
                val valueHolder = left as c1_2
                val valueHolder2 = right as c1_2
                // Descending by a, since the operands are swapped.
                return valueHolder2.a.compareTo(valueHolder.a)
            }

            5 -> {
                val bytes = left as ByteArray
                val otherBytes = right as ByteArray
                // Shorter arrays come first. Arrays of equal length compare byte by byte as signed
                // values: [1, 2] against [1, 5] gives -3, and -1 sorts before 1.
                return if (bytes.size == otherBytes.size) {
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        val value2 = otherBytes[index]
                        if (value != value2) {
                            return value - value2
                        }
                    }
                    0
                } else {
                    bytes.size - otherBytes.size
                }
            }

            4 -> {
                // Delegates to CrashlyticsReportPersistence.c. Kind 3 uses its d method instead.
                return CrashlyticsReportPersistence.c(left as File, right as File)
            }

            3 -> {
                return CrashlyticsReportPersistence.d(left as File, right as File)
            }

            2 -> {
                val sortableEntry = left as c6.b_2
                val sortableEntry2 = right as c6.b_2
                // Ascending by c, with ties broken by b.
                val compareTo = Integer.compare(sortableEntry.c, sortableEntry2.c)
                return if (compareTo == 0) {
                    sortableEntry.b.compareTo(sortableEntry2.b)
                } else {
                    compareTo
                }
            }

            1 -> {
                val listItem = left as s0_2
                val listItem2 = right as s0_2
                return listItem.b.compareTo(listItem2.b)
            }

            0 -> {
                val pair = left as kotlin.Pair<*, *>
                val pair2 = right as kotlin.Pair<*, *>
                // Sorts pairs by the span (second minus first), smallest first. Example: (2, 10)
                // against (5, 7) gives 8 - 2 = 6, so the second pair comes first.
                return (pair.second as Number).toInt() - (pair.first as Number).toInt() - (((pair2.second as Number).toInt()) - (pair2.first as Number).toInt())
            }

            else -> {
                val key4 = left as s7.c_2
                val key5 = right as s7.c_2
                // Any kind not matched above compares s7.c_2 entries ascending by their long b
                // field.
                return java.lang.Long.compare(key4.b, key5.b)
            }
        }
    }
}
