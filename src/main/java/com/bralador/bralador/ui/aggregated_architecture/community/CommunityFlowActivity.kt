/*
 * Builds this activity's navigation from a single intent flag. onCreate inflates the layout and
 * checks that the nav host container is present, then sets it as content. Only after that does it
 * read the lazily looked-up NavController. It inflates create_post_message_nav_graph, picks the
 * start destination and hands the graph to the controller together with the intent's extras.
 */
package com.bralador.bralador.ui.aggregated_architecture.community

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.theme2.BaseActivity
import com.bralador.bralador.R

class CommunityFlowActivity : BaseActivity() {

    // Built lazily; the first getValue in onCreate creates it.
    // Guess: the lazy value is the nav host's controller (its producer is in no file).
    val navViewModelLazy: Lazy<NavController> = lazy {
        (supportFragmentManager.findFragmentById(R.id.fc_nav_controller_ACF) as NavHostFragment).navController
    }

    override fun onCreate(bundle: Bundle?) {
        // Edge to edge is enabled by BaseActivity.
        super.onCreate(bundle)
        val view: View = layoutInflater.inflate(R.layout.activity_community_flow, null, false)
        val navControllerId = R.id.fc_nav_controller_ACF
        // A layout without the nav host container makes onCreate throw a NullPointerException
        // naming the missing id.
        if (view.findViewById<View>(navControllerId) != null) {
            val rootLayout = view as ConstraintLayout
            setContentView(rootLayout)
            // Example: true starts at fragment_community_feed, while false or an absent extra
            // starts at fragment_create_post_message.
            val booleanExtra = intent.getBooleanExtra("arg_use_community_chat_redesign", false)
            val lazyNavController = navViewModelLazy
            val navGraph = lazyNavController.value.navInflater.inflate(R.navigation.create_post_message_nav_graph)
            if (booleanExtra) {
                navGraph.setStartDestination(R.id.fragment_community_feed)
            } else {
                navGraph.setStartDestination(R.id.fragment_create_post_message)
            }
            val navController = lazyNavController.value
            val extras = intent.extras
            // The extras become the start destination's arguments, and they are null when the
            // intent carries none.
            navController.setGraph(navGraph, extras)
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(navControllerId))
    }
}
