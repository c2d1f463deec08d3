/*
 * Takes a p_2 argument and returns the result of h_2.l on it, with a k8.d_2 block built from the
 * stored flag, the stored e1_2 value and the constant 2.
 */
package app.pointer;

import b1.e1_2;

import fc.h_2;

import kotlin.jvm.functions.Function1;

import p1.p_2;

public final class ConfigureFunction implements Function1 {
    public final boolean enabled;
    public final e1_2 content;

    public ConfigureFunction(boolean content, e1_2 state) {
        this.enabled = content;
        this.content = state;
    }

    @Override
    public final Object invoke(Object modifier) {
        p_2 outer = (p_2) modifier;

        // Calling getClass throws NullPointerException on a null argument before the block is
        // built.
        outer.getClass();

        k8.d_2 block = new k8.d_2(enabled, content, 2);

        return h_2.l(outer, block);
    }
}
