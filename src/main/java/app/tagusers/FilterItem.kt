package app.tagusers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A member tagged in a post (in no file of the first commit; written from its callers): the
 * editor's mentions (id, and the user name appended as "@name" to the text) and the tag users
 * screen, which hands them back in a Bundle as Parcelables.
 */
@Parcelize
data class FilterItem(val id: String, val username: String?, val image: String?) : Parcelable
