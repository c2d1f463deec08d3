/*
 * Function0 that answers questions about a FocusedBoundsNode's focus, chosen by kind. Kind 0
 * returns the node's cached value. Any other kind works out the bounds of whatever holds focus
 * under the node's focus target. It returns null when the target is detached, has no focus, or no
 * active target can be found.
 */
package app.wiring;

import focus.FocusOwnerImpl;
import focus.FocusStateInfo;
import focus.FocusTargetNode;
import geometry.LayoutBounds;
import kotlin.jvm.functions.Function0;
import modifier.ModifierNode;
import nodes.NodeUtils;
import platform.OwnerView;

public final class FocusLookup implements Function0 {

    public final int kind;
    public final FocusedBoundsNode owner;

    public FocusLookup(FocusedBoundsNode node, int i) {
        this.kind = i;
        this.owner = node;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return owner.cachedValue;
            default: {
                FocusTargetNode target = owner.focusTarget;
                // A detached node is never queried for focus, so the bounds stay null.
                boolean attached = ((ModifierNode) target).node.attached;
                LayoutBounds bounds = null;
                if (attached) {
                    FocusStateInfo focusState = target.getFocusState();
                    if (focusState.getHasFocus()) {
                        if (focusState.isFocused()) {
                            // The node itself is focused, so its bounds are taken with no
                            // reference coordinates.
                            bounds = target.focusBounds(null);
                        } else {
                            // A child holds focus: measure it relative to this node
                            FocusTargetNode active = ((FocusOwnerImpl) ((OwnerView) NodeUtils.requireOwner(target))
                                    .getFocusOwner()).getActiveTarget();
                            // The owner may report no active target, in which case null is
                            // returned even though hasFocus was true.
                            if (active != null) {
                                bounds = active.focusBounds(NodeUtils.requireCoordinates(target));
                            }
                        }
                    }
                }
                return bounds;
            }
        }
    }
}
