/*
 * Thread-view event sending groupName and isLiveSession, the latter as true or false.
 */
package app.analytics3

data class ViewChatThread(val groupName: String, val isLiveSession: Boolean) : MapEventType(
    "view_thread_scr_from_gc_scr",
    mapOf(
        Pair("isLiveSession", isLiveSession.toString()),
        Pair("groupName", groupName)
    )
)
