/*
 * Builds a slug query with one bound placeholder per slug and runs it on the database through
 * Room. Type 0 counts the matches, and any other type fetches the full rows.
 */
package app.state2

import app.chat.storage.RoomQueryAction
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders

suspend fun IntroStateHolder.slugLookup(stringsSlug: List<String>, type: Int): Any? {
    val query = buildString {
        if (type == 0) {
            append("SELECT COUNT(*) FROM slugs_table WHERE slug IN (")
            // For three slugs this writes IN (?,?,?), and stringsSlug binds to those placeholders
            // in order.
            appendPlaceholders(this, stringsSlug.size)
            append(")")
        } else {
            append("SELECT * FROM slugs_table WHERE slug IN (")
            appendPlaceholders(this, stringsSlug.size)
            append(")")
        }
    }
    // Query kind 2 counts the matching slugs, kind 3 loads the matching rows
    return performSuspending(databaseHolder.database, true, false, RoomQueryAction(query, stringsSlug, if (type == 0) 2 else 3))
}
