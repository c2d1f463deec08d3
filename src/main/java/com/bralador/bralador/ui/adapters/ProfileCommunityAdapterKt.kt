@file:JvmName("ProfileCommunityAdapterKt")

package com.bralador.bralador.ui.adapters

import android.view.View

/**
 * A named call for the listener; JvmName fixes the class name Java sees.
 */
fun ((String, View) -> Unit).onClick(journeyId: String, selectedView: View) = this.invoke(journeyId, selectedView)
