/*
 * Two static e0_2 values, LeftInset and RightInset, each built from its own ProviderFactory(0)
 * once, when the class is first loaded.
 */
package app.provider;

import b1.e0_2;

public abstract class Defaults {
    public static final e0_2 LeftInset;
    public static final e0_2 RightInset;

    static {
        ProviderFactory source = new ProviderFactory(0);
        LeftInset = new e0_2(source);

        ProviderFactory source2 = new ProviderFactory(0);
        RightInset = new e0_2(source2);
    }
}
