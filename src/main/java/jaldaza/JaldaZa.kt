/*
 * An event that carries a community id and, if given, the clicked view.
 */
package jaldaza

import android.view.View

data class JaldaZa(val communityId: String, val clickedTransitionView: View? = null)
