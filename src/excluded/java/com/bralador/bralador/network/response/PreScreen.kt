package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Only title may be null. Body and privacyText have no default and must always be given.
 */
@Parcelize
data class PreScreen(
        @b_2("title")
        val title: String?,
        @b_2("body")
        val body: String,
        @b_2("privacyText")
        val privacyText: String
) : Parcelable
