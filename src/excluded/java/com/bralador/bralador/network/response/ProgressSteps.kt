package com.bralador.bralador.network.response

import android.os.Parcelable
import gf.b_2
import kotlinx.parcelize.Parcelize

/**
 * Steps and progress are required, while action and footer may be null. Steps' size is not tied to
 * progress.
 */
@Parcelize
data class ProgressSteps(
        @b_2("steps") val steps: List<Step>,
        @b_2("progress") val progress: Progress,
        @b_2("action") val action: Action?,
        @b_2("footer") val footer: String?
) : Parcelable
