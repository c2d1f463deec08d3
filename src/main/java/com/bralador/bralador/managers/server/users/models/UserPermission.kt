package com.bralador.bralador.managers.server.users.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's "permissions" object as the server sends it; no caller reads a member of it yet.
 */
@Parcelize
class UserPermission : Parcelable
