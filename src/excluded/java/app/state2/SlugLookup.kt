package app.state2

import app.chat.storage.RoomQueryAction
import app.util2.AppUtils
import com.bumptech.glide.d_2

suspend fun IntroStateImpl.slugLookup(stringsSlug: List<String>, type: Int): Any? {
    val query = buildString {
        // Only 0 asks for a count. Every other type value loads full rows.
        if (type == 0) {
            append("SELECT COUNT(*) FROM slugs_table WHERE slug IN (")
            // Writes one placeholder per slug, so each entry of stringsSlug binds to exactly one
            // parameter.
            AppUtils.appendPlaceholders(stringsSlug.size, this)
            append(")")
        } else {
            append("SELECT * FROM slugs_table WHERE slug IN (")
            AppUtils.appendPlaceholders(stringsSlug.size, this)
            append(")")
        }
    }
    // Query kind 2 counts the matching slugs, kind 3 loads the matching rows
    return d_2.K(state.database, RoomQueryAction(query, stringsSlug, if (type == 0) 2 else 3), true, false)
}
