/*
 * Compose helpers shared by the tests in this package. nodes() finds every Compose root in every
 * window the app has, including sheets and dialogs, and flattens its semantics tree. labels()
 * reads a node's texts and content descriptions. texts() gathers every label on screen, and
 * click() waits for a label and then invokes the click action of the node or of its nearest
 * clickable ancestor.
 */
package com.bralador.bralador.communities

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.bralador.bralador.SignedInStart

/** Clicks the Compose node that shows [label] (its text or description), or its nearest clickable parent. */
internal fun click(label: String) {
    // Labels often appear only after asynchronous loads, so the click waits until some node
    // carries it.
    SignedInStart.runUntil { nodes().any { label in labels(it) } }
    // The first match is taken in window order and then depth-first tree order, so when a label
    // repeats, the node nearer the top is clicked.
    var node: SemanticsNode? = nodes().first { label in labels(it) }
    // Text nodes often carry no click action of their own, so the search climbs the parents. If no
    // ancestor is clickable, node ends as null and the !! below throws.
    while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    // Lets the work the click started run before the caller checks the result.
    SignedInStart.idle()
}

/**
 * A node can carry several texts and several content descriptions; a missing property counts as
 * none.
 */
internal fun labels(node: SemanticsNode): List<String> =
    (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
        (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

/**
 * Every label on screen, in the same order nodes() returns the nodes.
 */
internal fun texts(): List<String> = nodes().flatMap { labels(it) }

/** Every semantics node of every Compose root on every window (the activity, a sheet, a dialog). */
internal fun nodes(): List<SemanticsNode> =
    WindowManagerGlobal.getInstance().windowViews.flatMap { roots(it) }
        .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }

/**
 * Searches the view tree for Compose roots. A root is returned without looking inside it, because
 * its content is reached through semantics.
 */
private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Pre-order walk of the unmerged tree, so texts nested in a merged clickable row still appear as
 * separate nodes.
 */
private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
