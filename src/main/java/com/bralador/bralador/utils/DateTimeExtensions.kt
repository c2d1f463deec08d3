package com.bralador.bralador.utils

import org.joda.time.DateTime

/**
 * Whole days from this date until now, as [daysPastFrom] counts them.
 */
fun DateTime.daysPastFrom(): Int = daysPastFrom(this)
