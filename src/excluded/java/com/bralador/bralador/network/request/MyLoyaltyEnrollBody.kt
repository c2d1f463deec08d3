package com.bralador.bralador.network.request

import gf.b_2

/**
 * The source is a required non-null string, unlike the OptionalField bodies.
 */
data class MyLoyaltyEnrollBody(@b_2("source") val source: String)
