package app.profile.avatar

import android.net.Uri
import android.os.Bundle
import app.tagusers.FilterItem

/**
 * What the post editor's screen and fragment call on their view model (in no file of the first
 * commit; written from its callers: CreatePostMessageFragment and the screen's remembered
 * references). The removed tag's type, named TaggedUsers in a reference's descriptor, is the
 * FilterItem that the removal reads.
 */
interface ChatInputActions {
    /** The cropped photo, which is sent in place of the picked one. */
    var initialFile: Uri?

    fun onMessageChange(text: String)

    fun post(forceRefresh: Boolean)

    fun onRemoveTagUsersClicked(user: FilterItem)

    fun onRemoveMediaClicked()

    fun onPhotoBtnClicked()

    fun onCameraBtnClicked()

    fun onTaggedUsersSelected(bundle: Bundle)

    fun onMediaUploaded(url: String)
}
