/*
 * Inflates the conversations header layout itself and checks that the header container and its
 * title text view exist before returning the root as the fragment's view. The lookups run in a
 * fixed order, and the first child that is missing ends view creation with an exception naming its
 * resource.
 */
package com.bralador.bralador.ui.aggregated_architecture.tabs.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment

import androidx.viewbinding.ViewBindings

class ConversationsHeaderFragment : BaseFragment(R.layout.conversatios_header_fragment) {

    companion object {
        const val TAG = "ConversationsHeaderFragment"

        fun newInstance() = ConversationsHeaderFragment()
    }

    override fun onCreateView(
        inflate : LayoutInflater,
        group: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        val view: View = inflate.inflate(R.layout.conversatios_header_fragment, group, false)
        var headerContainer: ConstraintLayout?
        var headerTitle: TextView?
        // Tracks the id of the view being looked up, for the error message
        var id =  R.id.cicfBuddyHeaderContainer

        headerContainer = ViewBindings.findChildViewById<View>(view, R.id.cicfBuddyHeaderContainer) as ConstraintLayout?
        if (headerContainer != null) {
            id = R.id.cicfBuddyText

            headerTitle = ViewBindings.findChildViewById<View>(view, R.id.cicfBuddyText) as TextView?
            if (headerTitle != null) {
                return view as FrameLayout
            }
        }
        // Reached only when a lookup returned null, so id names that view; for example, if the
        // container is found but the title is not, the message names cicfBuddyText.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
