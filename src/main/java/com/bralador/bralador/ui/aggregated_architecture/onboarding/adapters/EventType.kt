/*
 * Marks a goal tap as a changed selection (DATA) or as one refused at the limit (THRESHOLD).
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters

enum class EventType {
    THRESHOLD, DATA
}
