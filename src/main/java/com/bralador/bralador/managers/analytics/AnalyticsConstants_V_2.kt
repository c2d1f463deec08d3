/*
 * Declares one top-level constant, CONTEXT, with the value "onboarding".
 */
package com.bralador.bralador.managers.analytics

const val CONTEXT = "onboarding"
