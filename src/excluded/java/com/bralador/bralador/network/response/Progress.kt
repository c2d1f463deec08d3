package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Both counts are required. Nothing here keeps completed within total or total above zero.
 */
@Parcelize
data class Progress(
        @b_2("completed") val completed: Int,
        @b_2("total") val total: Int
) : Parcelable
