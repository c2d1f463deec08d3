package androidx.room

import android.database.SQLException
import connection.SqlConnection

/** Suspend block whose work is selected by [a]. */
class o1_2(
    private val d: v1_2,
    private val a: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                v1_2.a(d, p1 as SqlConnection)
            }
            else -> {
                val c = p1 as i1_2
                // When c.b() is true the query is skipped and an empty set is returned.
                if (c.b()) return emptySet<String>()
                // SQL errors yield an empty set instead of failing
                try {
                    // Re-enters this class in mode 0, so v1_2.a receives the connection that c.a
                    // supplies.
                    val result = c.a(h1_2.IMMEDIATE, o1_2(d, 0))
                    result as Set<String>
                } catch (e: SQLException) {
                    emptySet<String>()
                }
            }
        }
    }
}
