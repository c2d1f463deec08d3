/*
 * A Function2 that, when invoked with a composer, calls StateHolder.renderContent again with its
 * stored owner and content. StateHolder installs it on its recompose scope so that the render can
 * be repeated.
 */
package app.provider;

import b1.o_2;
import b1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RememberedContent implements Function2 {
    public final int index;
    public final StateHolder owner;
    public final Function0 content;

    /**
     * StateHolder passes index 0 when no channel was present and 1 at the normal end, but both
     * indices lead to the same call.
     */
    public RememberedContent(StateHolder owner, Function0 content, int changed, int index) {
        this.index = index;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object id) {
        int key = index;
        o_2 composer2 = (o_2) composer;
        ((Integer) id).intValue();
        switch (key) {
            case 0: {
                // The restart call always passes j_2.E of 7, not the changed value given at
                // construction.
                int flags = j_2.E(7);

                owner.renderContent(content, composer2, flags);

                return Unit.a;
            }

            default: {
                int flags = j_2.E(7);

                owner.renderContent(content, composer2, flags);

                return Unit.a;
            }
        }
    }
}
