package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The registration flow the server picks for a target link or access code. Callers only pass it
 * on; none reads a member of it.
 */
@Parcelize
class RegistrationFlow : Parcelable
