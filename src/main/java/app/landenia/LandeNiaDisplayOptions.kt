/*
 * Parcelable display options for a survey prompt: texts, optional image, caption and privacy text,
 * and dismiss and onboarding flags.
 */
package app.landenia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import parcel2.SourceType

@Parcelize
data class LandeNiaDisplayOptions(
    val type: SourceType,
    val title: String,
    val body: String,
    val image: String?,
    val isDismissible: Boolean,
    val surveyId: String,
    val isFromOnBoard: Boolean,
    val caption: String?,
    val privacyText: String?
) : Parcelable
