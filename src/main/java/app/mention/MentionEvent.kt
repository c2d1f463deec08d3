package app.mention

/**
 * What MentionTracker's text watcher (InputTextWatcher kind 0) posts on the events bus: the first
 * typed "@" word not yet known, or null when the text holds none.
 */
interface MentionEvent {
    fun query(mention: String?)
}
