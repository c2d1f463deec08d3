/*
 * Mutable response filled by Gson with a total count and a list of users; both start null and stay
 * null when the JSON omits them.
 */
package com.bralador.bralador.managers.server.chat.models.metadata

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.users.models.User
import java.io.Serializable

class UsersMetaData : Serializable {
    @SerializedName("totalCount")
    var totalCount: Int? = null
    @SerializedName("items")
    @JvmField
    var users: List<User?>? = null
}
