package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The registration flow object of the client config; callers only pass it on.
 */
@Parcelize
class RegistrationFlow : Parcelable
