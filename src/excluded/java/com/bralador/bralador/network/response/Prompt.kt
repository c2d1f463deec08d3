package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * All four strings are required and non-null, with no defaults.
 */
@Parcelize
data class Prompt(
        @b_2("title") val title: String,
        @b_2("message") val message: String,
        @b_2("approveTitle") val approveTitle: String,
        @b_2("dismissTitle") val dismissTitle: String
) : Parcelable
