/*
 * Links observer nodes to one shared registry. Creating a node sets its owner, and updating moves
 * the node from its old owner's list into the new owner's list.
 */
package app.coroutine

import app.node.ModifierNodeElement

internal class NodeElement(
    val owner: ChildNodeRegistry
) : ModifierNodeElement<ObserverNode>() {
    override fun create() = ObserverNode().also { it.owner = owner }

    override fun update(node: ObserverNode) {
        node.owner?.nodes?.remove(node)
        owner.nodes.add(node)
        node.owner = owner
    }

    /**
     * Two elements are equal when they share the same registry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NodeElement && owner == other.owner
    }

    override fun hashCode(): Int = owner.hashCode()
}
