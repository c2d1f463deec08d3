/*
 * Holds registered observer nodes and tells each one that a child's layout bounds changed.
 */
package app.coroutine

import app.collection.MutableVector
import app.geometry.LayoutBounds
import app.layout.childCoordinatesChanged

internal class ChildNodeRegistry {
    val nodes = MutableVector<ObserverNode>(arrayOfNulls(16))

    suspend fun dispatch(childBounds: LayoutBounds) {
        val nodes = nodes.content
        // The backing array starts with 16 null slots, so the loop uses the vector's size, not the
        // array length.
        val size = this.nodes.size

        repeat(size) { index ->
            (nodes[index] as ObserverNode).childCoordinatesChanged { childBounds }
        }
    }
}
