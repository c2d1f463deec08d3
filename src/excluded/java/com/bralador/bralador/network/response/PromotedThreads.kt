package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Both fields are required and non-null, but threads may still be an empty list.
 */
@Parcelize
data class PromotedThreads(
        @b_2("title") val title: String,
        @b_2("threads") val threads: List<SessionThreads>
) : Parcelable
