/*
 * Maps the string conversion types found in attribution data to enum constants and rejects unknown
 * strings.
 */
package com.bralador.bralador.managers.analytics.actors.appsflyer

import java.util.InputMismatchException

enum class ConversionActionType(val strValue: String) {
    ON_BOARDING_ROOM("onboarding_room");

    companion object {
        /**
         * Matching is exact and case-sensitive: "onboarding_room" gives ON_BOARDING_ROOM, while
         * "Onboarding_Room" throws InputMismatchException.
         */
        fun from(value: String): ConversionActionType = values().firstOrNull { it.strValue == value }
            ?: throw InputMismatchException("Can not create enum ConversionActionType.ItemType from String: $value")
    }
}
