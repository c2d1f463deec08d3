/*
 * Models deep-link payloads derived from install conversions; one case carries an onboarding room
 * ID.
 */
package com.bralador.bralador.managers.analytics.actors.appsflyer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConversionDeepLinkData {

    @Parcelize
    data class OnBoardingRoom(val roomId: String) : ConversionDeepLinkData(), Parcelable
}
