/*
 * Keeps a ChildNodeRegistry's node collection in step with this node's attachment, adding the node
 * on attach and removing it on detach.
 */
package app.coroutine;

import modifier.ModifierNode;

/** Node that registers itself with its ChildNodeRegistry while attached. */
public final class ObserverNode extends ModifierNode {

    public ChildNodeRegistry owner;

    @Override
    public final void onAttach() {
        // Removing first means a repeated attach leaves one entry, not two; a null owner skips
        // both steps.
        ChildNodeRegistry registry = owner;
        if (registry != null) {
            registry.nodes.remove(this);
        }
        if (registry != null) {
            registry.nodes.add(this);
        }
        owner = registry;
    }

    @Override
    public final void onDetach() {
        ChildNodeRegistry registry = owner;
        if (registry != null) {
            registry.nodes.remove(this);
        }
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
