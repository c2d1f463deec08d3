/*
 * Parcelable UI model of one feedback entry; only name and rating are required, and the other
 * fields default to null.
 */
package com.bralador.bralador.ui.views.uidata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class FeedbackUiData(val name: String, val rating: Int, val date: DateTime? = null, val userId: String? = null, val pictureUrl: String? = null, val feedbackText: String? = null) : Parcelable
