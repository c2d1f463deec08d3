/*
 * Extends a modifier chain with a NodeElement bound to the given registry.
 */
package app.coroutine;

import modifier.Modifier2;

public abstract class FlowUtils {
    public static final Modifier2 attachObserver(Modifier2 modifier, ChildNodeRegistry registry) {
        return modifier.then(new NodeElement(registry));
    }
}
